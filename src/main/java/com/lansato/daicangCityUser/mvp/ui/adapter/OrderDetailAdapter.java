/*
 * Binds each OrdersBean of an order detail into a row chosen by the caller, with the good's
 * rounded picture, name, final price, quantity and SKU value.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.mvp.model.entity.OrderDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetail.OrdersBean, BaseViewHolder> {
    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDetail.OrdersBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderDetail.OrdersBean item) {
        // Loaded through the app's shared image loader, center-cropped with corners rounded by 8,
        // with the same drawable as both placeholder and error image.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getOrderDetailsGoodPicture())
                        .isCenterCrop(true)
                        .transformation(new GlideRoundTransform(mContext, 8))
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(helper.getView(R.id.iv_produce_pic))
                        .build());

        // Shows the final price, not a listed price, after the yuan sign; a quantity of 3 shows as
        // "X3".
        helper.setText(R.id.tv_produce_name, item.getOrderDetailsGoodName())
                .setText(R.id.tv_price, "￥" + item.getOrderDetailsGoodFinalprice())
                .setText(R.id.tv_produce_num, "X" + item.getOrderDetailsGoodBuyNum());
        // The SKU line is shown only when the SKU value is non-empty, and its text is set even
        // when hidden, so a recycled row does not reuse the previous good's SKU.
        helper.setGone(R.id.tv_good_type, !TextUtils.isEmpty(item.getOrderDetailsGoodSkuValue()));
        helper.setText(R.id.tv_good_type, item.getOrderDetailsGoodSkuValue());

    }
}
