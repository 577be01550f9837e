/*
 * Binds forum posts to rows showing the first attached picture, a title and a publish time. Posts
 * whose content text mentions video get a play icon.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ForumListAdapter extends BaseQuickAdapter<ForumDetail, BaseViewHolder> {


    public ForumListAdapter(int layoutResId, @Nullable List<ForumDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForumDetail item) {

        // A null or empty image list still issues a load into iv_forum_detail, carrying only the
        // placeholder and rounded transform. The view therefore gets a fresh request on every
        // bind.
        if (item.getCircleImages() == null || item.getCircleImages().size() == 0) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl.builder()
                            .url("")
                            .transformation(new GlideRoundTransform(mContext, 8))
                            .placeholder(R.drawable.hct)
                            .imageView(helper.getView(R.id.iv_forum_detail))
                            .build());
        } else {
            // Only index 0 of the image list is shown, center-cropped and rounded, with hct as
            // placeholder and error image.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl.builder().url(item.getCircleImages().get(0))
                            .isCenterCrop(true)
                            .transformation(new GlideRoundTransform(mContext, 8))
                            .errorPic(R.drawable.hct)
                            .placeholder(R.drawable.hct)
                            .imageView(helper.getView(R.id.iv_forum_detail))
                            .build());
        }







        // A plain substring test on the content text, which must be non-null. setVisible makes the
        // icon invisible rather than gone, so its space is kept.
        helper.setVisible(R.id.iv_video_play, item.getCircleContentText().contains("video"));
        helper.setText(R.id.tv_forum_title, item.getCircleTitle())
                .setText(R.id.tv_forum_time, item.getCirclePublishTime());


    }


}
