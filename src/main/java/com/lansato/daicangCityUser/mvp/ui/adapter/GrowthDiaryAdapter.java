/*
 * Binds diary posts to rows with a circular avatar, author, time, content, view, comment and like
 * counts, a like icon, and a three-column grid of attached pictures. Like taps on the count or the
 * icon go to the host as child clicks. A tap on a grid picture opens PhotoActivity at that
 * picture's index. Each bind builds a fresh picture adapter, so the grid always matches the
 * current item.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.lansato.daicangCityUser.mvp.ui.activity.PhotoActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class GrowthDiaryAdapter extends BaseQuickAdapter<ForumDetail, BaseViewHolder> {

    public GrowthDiaryAdapter(int layoutResId, @Nullable List<ForumDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForumDetail item) {
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder().isCenterCrop(true).isCircle(true).url(item.getUserHead()).errorPic(R.drawable.hct).placeholder(R.drawable.hct).imageView(helper.getView(R.id.iv_user_avatra)).build());

        helper.setText(R.id.tv_user_name, item.getUsername())
                .setText(R.id.tv_time, item.getCirclePublishTime())
                .setText(R.id.tv_content, item.getCircleContent())
                .setText(R.id.tv_look_num, String.valueOf(item.getCircleBrowseNum()))
                .setText(R.id.tv_pl_num, String.valueOf(item.getCircleCommentNum()))
                .setText(R.id.tv_dz_num, String.valueOf(item.getCircleGoodNum()))
                .addOnClickListener(R.id.tv_dz_num, R.id.imageView7);
        ImageView imageViewGood = helper.getView(R.id.imageView7);
        // The icon is set in both branches so a recycled row never keeps the previous post's like
        // state.
        if (item.isIsGood()) {
            imageViewGood.setImageResource(R.drawable.dzzd);
        } else {
            imageViewGood.setImageResource(R.drawable.lt_dz);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView2);
        if (item.getCircleImages() != null && item.getCircleImages().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and a three-column GridLayoutManager are made on every bind. For
            // example, a post with 5 pictures fills one row of 3 and a second row of 2.
            OnePictureAdapter adapter = new OnePictureAdapter(R.layout.item_one_picture, item.getCircleImages());

            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(manager);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The image list is cast to ArrayList, so it must be one. The position is the
                    // tapped picture's index in that list; tapping the fourth picture passes 3.
                    PhotoActivity.start(mContext, (ArrayList<String>) item.getCircleImages(), position);
                }
            });
        } else {
            // Hiding the grid keeps a recycled row from showing another post's pictures.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
