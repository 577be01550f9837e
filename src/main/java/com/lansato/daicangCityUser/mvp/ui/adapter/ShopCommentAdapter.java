/*
 * Binds each shop comment to a list row: a round avatar, the commenter's name, the text and the
 * time, plus one grade shown both as text and on a RatingBar. The evaluation type picks which
 * grade is used. Each row also fills its own nested three-column grid of review images through
 * OnePictureAdapter. Tapping an image opens PhotoActivity with the item's full image list,
 * starting at the tapped index.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.ShopCommentData;
import com.lansato.daicangCityUser.mvp.ui.activity.PhotoActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseQuickAdapter<ShopCommentData, BaseViewHolder> {

    public ShopCommentAdapter(int layoutResId, @Nullable List<ShopCommentData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopCommentData item) {
        // R.drawable.hct is shown while the avatar loads and again if loading fails.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .isCenterCrop(true)
                .url(item.getUserHead())
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .isCircle(true)
                .imageView(helper.getView(R.id.iv_user_avatar))
                .build());
        helper.setText(R.id.tv_user_name, item.getUserName())
                .setText(R.id.tv_content, item.getOrderEvaluateContent())
                .setText(R.id.tv_time,item.getOrderEvaluateTime())
                .setText(R.id.tv_score, item.getOrderEvaluateType() == 0 ? item.getOrderEvaluateServeGrade()+"分" : item
                        .getOrderEvaluateServeCircleGrade()+"分");
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
        // The bar uses the same type rule as the score text, so the stars and the number always
        // agree.
        ratingBar.setRating(item.getOrderEvaluateType()==0?item.getOrderEvaluateServeGrade():item
                .getOrderEvaluateServeCircleGrade());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A new adapter and grid are built on every bind, so a recycled row never keeps the images
        // of the item it showed before.
        OnePictureAdapter adapter = new OnePictureAdapter(R.layout.item_one_picture,
                item.getOrderEvaluateImage());
        GridLayoutManager manager =new GridLayoutManager(mContext, 3);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The image list is cast to ArrayList for PhotoActivity.start, and position is the
                // tapped cell's index, so the viewer opens at that picture.
                PhotoActivity.start(mContext,(ArrayList<String>)item.getOrderEvaluateImage(), position);
            }
        });
    }

}
