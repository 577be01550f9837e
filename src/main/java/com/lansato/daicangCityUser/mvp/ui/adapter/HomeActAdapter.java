/*
 * Fills each promotional tile with the drawable held by the item and its price prefixed with ￥.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.DeadData;

import java.util.List;

public class HomeActAdapter extends BaseQuickAdapter<DeadData, BaseViewHolder> {

    public HomeActAdapter(int layoutResId, @Nullable List<DeadData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeadData item) {
        helper.setImageDrawable(R.id.iv_home_middle, item.getDrawable());
        // tv_real_price and tv_price both receive the same getPrice value, so the two views always
        // show identical text.
        helper.setText(R.id.tv_real_price, "￥" + item.getPrice())
                .setText(R.id.tv_price, "￥" + item.getPrice());

    }
}
