/*
 * Binds each cart entry as a display-only row. The row shows a rounded, center-cropped goods image
 * plus name, unit price, quantity and SKU text, all read from ShoppingCarData.ListBean.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SubmitOrderCarAdapter extends BaseQuickAdapter<ShoppingCarData.ListBean, BaseViewHolder> {
    public SubmitOrderCarAdapter(int layoutResId, @Nullable List<ShoppingCarData.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShoppingCarData.ListBean item) {

        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        ImageLoader imageLoader = appComponent.imageLoader();
        ImageView imageView = helper.getView(R.id.iv_produce_pic);
        // GlideRoundTransform with radius 8 is applied along with center crop; the same drawable
        // covers both loading and failure.
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .isCenterCrop(true)
                .url(item.getOrderCatGoodsImage())
                .transformation(new GlideRoundTransform(mContext,8))
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(imageView)
                .build());

        // Price takes a ￥ prefix and quantity reads as X followed by the count, e.g. X2.
        // Concatenating the SKU with an empty string turns whatever getOrderCatSku returns into
        // text, so a null shows as the word null instead of throwing.
        helper.setText(R.id.tv_produce_name, item.getTdmGoodName())
                .setText(R.id.tv_price, "￥" + item.getOrderCatGoodsPrice())
                .setText(R.id.tv_produce_num, "X" + item.getOrderCatGoodsNum())
                .setText(R.id.tv_produce_style, item.getOrderCatSku() + "");
    }
}
