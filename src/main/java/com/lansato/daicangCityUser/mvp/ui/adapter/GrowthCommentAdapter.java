/*
 * Binds each comment to a row with a circular avatar, the commenter's name, the comment time and
 * the comment text.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthCommentData;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class GrowthCommentAdapter extends BaseQuickAdapter<GrowthCommentData, BaseViewHolder> {

    public GrowthCommentAdapter(int layoutResId, @Nullable List<GrowthCommentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GrowthCommentData item) {
        // The avatar is center-cropped and made circular by the image loader, with hct shown while
        // loading and when the load fails.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder().isCenterCrop(true).isCircle(true).url(item.getUserHead()).errorPic(R.drawable.hct).placeholder(R.drawable.hct).imageView(helper.getView(R.id.iv_user_avatar)).build());

        // No formatting is applied to the time or the content. They appear exactly as the entity
        // returns them.
        helper.setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_time, item.getCommentTime())
                .setText(R.id.tv_content, item.getCommentContent());


    }
}
