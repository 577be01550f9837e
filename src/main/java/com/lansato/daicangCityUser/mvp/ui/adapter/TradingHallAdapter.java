/*
 * Binds trading-hall entries from CommonBean as rows with an icon, name, range text and a divider
 * whose visibility depends on whether the row is first.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.CommonBean;

import java.util.List;

public class TradingHallAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    public TradingHallAdapter(int layoutResId, @Nullable List<CommonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommonBean item) {
        // The divider flag is true only at layout position 0. getId is passed straight to
        // setImageResource, so it must hold a drawable resource id.
        holder.setGone(R.id.line, holder.getLayoutPosition() == 0)
                .setImageResource(R.id.iv_type, item.getId())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_range, item.getContent());
    }
}
