/*
 * Shows a list of image URL strings, loading each one into iv_one_pic of a row layout chosen by
 * the caller.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class OnePictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OnePictureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The app's shared image loader center-crops each picture and rounds its corners by 6; the
        // same drawable serves as the placeholder and as the fallback when a load fails, so a bad
        // URL still leaves the cell filled.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(mContext, ImageConfigImpl.builder()
                        .url(item)
                        .isCenterCrop(true)
                        .transformation(new GlideRoundTransform(mContext, 6))
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(helper.getView(R.id.iv_one_pic))
                        .build());

    }

}
