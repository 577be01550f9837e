/*
 * Binds custom order entries to rows holding a shop picture, a goods picture and the shop name.
 * Both pictures come from the app-wide image loader.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.CustomOrderDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CustomOrderAdapter extends BaseQuickAdapter<CustomOrderDetail, BaseViewHolder> {
    public CustomOrderAdapter(int layoutResId, @Nullable List<CustomOrderDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomOrderDetail item) {
        // Both loads use center crop and hct as placeholder and error image. They differ only in
        // source URL and target view, so a failed load in either view shows hct.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .isCenterCrop(true)
                        .url(item.getShopPic()).errorPic(R.drawable.hct).placeholder(R.drawable.hct)
                        .imageView(helper.getView(R.id.iv_shop_pic))
                        .build());

        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .isCenterCrop(true)
                        .url(item.getGoodPic()).errorPic(R.drawable.hct).placeholder(R.drawable.hct)
                        .imageView(helper.getView(R.id.iv_commodity_pic))
                        .build());
        // Only the shop name is set as text. No other field of the item is written to this row.
        helper.setText(R.id.tv_shop_name, item.getShopName());
    }

}
