package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;

import java.util.List;

/**
 * The values of one SKU group (SkuAdapter's inner list in PopShopingCartView): a tag per value,
 * green when picked, grey text when it cannot be picked (isTrue: no SKU uses it; !isHave: it does
 * not combine with the other picks). A tap reaches SkuAdapter's OnItemChildClickListener.
 */
public class SkusAdapter extends BaseQuickAdapter<SKUDetail.SkusBean.ValuesBean, BaseViewHolder> {
    public SkusAdapter(int layoutResId, @Nullable List<SKUDetail.SkusBean.ValuesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SKUDetail.SkusBean.ValuesBean item) {
        helper.setText(R.id.tv_sku_value, item.getValue());
        if (item.isSelect()) {
            helper.setBackgroundRes(R.id.tv_sku_value, R.drawable.ll_back_shape_5dp_green)
                    .setTextColor(R.id.tv_sku_value, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.tv_sku_value, R.drawable.ll_back_shape_5dp_gray)
                    .setTextColor(R.id.tv_sku_value, item.isTrue() || !item.isHave()
                            ? Color.parseColor("#BBBBBB") : Color.parseColor("#333333"));
        }
        helper.addOnClickListener(R.id.tv_sku_value);
    }
}
