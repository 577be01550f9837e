/*
 * Binds store rows: a rounded, center-cropped cover image, name, category, address, distance and a
 * deduction-percentage line. The grade is shown both as text and as RatingBar stars. Item ids are
 * simply adapter positions.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.mvp.model.entity.StoreListDetail;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreListDetail, BaseViewHolder> {
    public StoreListAdapter(int layoutResId, @Nullable List<StoreListDetail> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreListDetail item) {

        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        ImageLoader imageLoader = appComponent.imageLoader();
        ImageView imageView = helper.getView(R.id.iv_store_pic);
        // Loaded with a GlideRoundTransform of radius 8 plus center crop, using the same drawable
        // as placeholder and error image.
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getTmcImageShow())
                .transformation(new GlideRoundTransform(mContext,8))
                .isCenterCrop(true)
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(imageView)
                .build());
        // String.valueOf renders the proportion as its own type prints it, and that text goes
        // straight before the % sign, so a value of 10 ends the line with 10%.
        String fanHuan = String.valueOf(item.getTmcHoneyProportion());
        helper.setText(R.id.tv_store_name, item.getTmcName())
                .setText(R.id.tv_store_category, item.getTmcType())
                .setText(R.id.tv_location_name, item.getTmcAddress())
                .setText(R.id.tv_dikou,"本店可用花蜜抵扣"+fanHuan+"%")
                .setText(R.id.tv_far,item.getDistance())
                .setText(R.id.tv_score,item.getTmcGrade() + "分");
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The same grade feeds the stars after a cast to float; the RatingBar's own star count and
        // step decide how it is drawn.
        ratingBar.setRating((float) item.getTmcGrade());
    }

    /**
     * Ids equal the position, so an item's id changes whenever rows are inserted or removed before
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
