/*
 * Shows collected goods with a rounded picture, name and price, plus a per-row select marker. The
 * marker appears only in an edit mode held in isShow, and setIsShow switches that mode and rebinds
 * every row. The tick comes from each item's isSelect flag, so changing a tick needs the flag
 * changed and the row rebound.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.mvp.model.entity.CollectionDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionDetail, BaseViewHolder> {

    /**
     * Edit-mode flag. It is false by default, so markers start hidden.
     */
    private boolean isShow;

    public CollectionAdapter(int layoutResId, @Nullable List<CollectionDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectionDetail item) {
        // Loads through the app component's image loader with center crop, a rounded transform
        // built with 8, and hct as both placeholder and error image.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder().url(item.getTdmGoodPicture())
                        .isCenterCrop(true)
                        .transformation(new GlideRoundTransform(mContext, 8))
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(helper.getView(R.id.iv_produce_pic))
                        .build());

        helper.setText(R.id.tv_produce_name, item.getTdmGoodName())
                .setText(R.id.tv_produce_price, "￥" + item.getTdmGoodPrice());

        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (isShow) {

            ivSelect.setVisibility(View.VISIBLE);

            if (item.isSelect()) {
                ivSelect.setImageResource(R.drawable.right_circle);
            } else {
                ivSelect.setImageResource(R.drawable.dx_wxz);
            }

        } else {
            ivSelect.setVisibility(View.GONE);
        }


        // Registered even while the marker is gone. A gone view cannot be tapped, so the child
        // click only fires in edit mode.
        helper.addOnClickListener(R.id.iv_select);
    }


    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
        // A full rebind lets every visible row show or hide its marker at once.
        notifyDataSetChanged();
    }


    public boolean getIsShow() {
        return isShow;
    }
}
