/*
 * Shows bill entries as rows of status message, time and formatted amount. One adapter-wide sign
 * prefix, set through setInOrOut, is placed before every row's amount.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.BillLilyBean;

import java.util.List;

public class BillLilyAdapter extends BaseQuickAdapter<BillLilyBean, BaseViewHolder> {

    /**
     * Sign prefix for all amounts. It stays empty until setInOrOut is called, so rows bound before
     * then show no sign.
     */
    private String str = "";

    public BillLilyAdapter(int layoutResId, @Nullable List<BillLilyBean> data) {
        super(layoutResId, data);
    }

    /**
     * true gives "+" and false gives "-". Rows already on screen are not rebound, so call this
     * before the data is set or refresh afterwards.
     */
    public void setInOrOut(boolean inOrOut) {
        if (inOrOut) {
            str = "+";
        } else {
            str = "-";
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BillLilyBean item) {
        holder.setText(R.id.tv_status, item.getStockLogMessage())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_money, str + AppUtils.formatMoney4("" + item.getStockLogNum()));
    }
}
