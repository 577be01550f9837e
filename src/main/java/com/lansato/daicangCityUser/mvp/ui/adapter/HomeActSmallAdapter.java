/*
 * Fills each small promotional tile with the item's drawable and its price prefixed with ￥. Unlike
 * HomeActAdapter, it has a single price view and no other text.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.DeadData;

import java.util.List;

public class HomeActSmallAdapter extends BaseQuickAdapter<DeadData, BaseViewHolder> {

    public HomeActSmallAdapter(int layoutResId, @Nullable List<DeadData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeadData item) {
        helper.setImageDrawable(R.id.iv_home_small, item.getDrawable());
        // The price goes in unformatted, exactly as getPrice returns it.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
    }
}
