/*
 * Binds store category cells sized so four fit across the screen. Each cell shows its name and a
 * center-cropped photo loaded through the app component's image loader.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.StoreCategoryDetail;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class StoreCateListAdapter extends BaseQuickAdapter<StoreCategoryDetail, BaseViewHolder> {
    public StoreCateListAdapter(int layoutResId, List<StoreCategoryDetail> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreCategoryDetail item) {

        // The cast assumes ll_store_cate sits in a FrameLayout; under any other parent layout this
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) helper.getView(R.id.ll_store_cate).getLayoutParams();
        // Width is (screen width − 16dp) / 4. On a 1080px screen at density 3 that is (1080 − 48)
        // / 4 = 258px.
        layoutParams.width = (ArmsUtils.getScreenWidth(mContext) - ArmsUtils.dip2px(mContext, 16)) / 4;

        helper.setText(R.id.tv_store_name, item.getCaName());

        helper.getView(R.id.iv_store_pic);
        ImageView imageView = helper.getView(R.id.iv_store_pic);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        ImageLoader imageLoader = appComponent.imageLoader();

        // One drawable serves both as the placeholder while loading and as the image shown when
        // the load fails.
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getCaPhoto())
                .isCenterCrop(true)
                .errorPic(R.drawable.sq_more)
                .placeholder(R.drawable.sq_more)
                .imageView(imageView)
                .build()
        );
    }
}
