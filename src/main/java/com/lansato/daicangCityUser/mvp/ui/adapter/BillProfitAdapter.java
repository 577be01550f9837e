/*
 * Binds profit entries to rows of description, time and formatted amount with no sign prefix. The
 * divider is hidden on the first row.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.BillProfitBean;

import java.util.List;

public class BillProfitAdapter extends BaseQuickAdapter<BillProfitBean, BaseViewHolder> {

    public BillProfitAdapter(int layoutResId, @Nullable List<BillProfitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BillProfitBean item) {
        // setGone shows the line view only when the layout position is above 0. Position 0 has no
        // divider and positions 1 onward have one. Recycled holders get the right state because it
        // is set on every bind.
        holder.setGone(R.id.line, holder.getLayoutPosition() > 0)
                .setText(R.id.tv_status, item.getCn())
                .setText(R.id.tv_time, item.getProfitTime())
                .setText(R.id.tv_money, AppUtils.formatMoney4("" + item.getProfitToAccountNum()));
    }
}
