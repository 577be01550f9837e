/*
 * Binds each ReviewListDetail into a row layout chosen by the caller, showing the good's picture,
 * name and evaluation time, and exposes a look button to the host screen.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.mvp.model.entity.ReviewListDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class MyReviewAdapter extends BaseQuickAdapter<ReviewListDetail, BaseViewHolder> {

    public MyReviewAdapter(int layoutResId,@Nullable List<ReviewListDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReviewListDetail item) {

        // The picture loads asynchronously through the app's shared image loader, center-cropped
        // with corners rounded by 8, and the same drawable appears while loading and on failure.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getGoodPicture())
                        .isCenterCrop(true)
                        .transformation(new GlideRoundTransform(mContext, 8))
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(helper.getView(R.id.iv_produce_pic))
                        .build());

        helper.setText(R.id.tv_produce_name,item.getGoodName())
                .setText(R.id.tv_time,item.getOrderEvaluateTime());
        // Registers btn_look as a child view, so its taps go to the adapter's item child click
        // listener instead of being handled here.
        helper.addOnClickListener(R.id.btn_look);

    }
}
