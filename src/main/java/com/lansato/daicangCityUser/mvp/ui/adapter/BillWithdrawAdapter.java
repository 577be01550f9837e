/*
 * Binds withdrawal records to rows of status text, apply time and amount. A failure-reason line is
 * added only when the audit status is APPLY_FAILED.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.BillWithdrawBean;

import java.util.List;

public class BillWithdrawAdapter extends BaseQuickAdapter<BillWithdrawBean, BaseViewHolder> {

    public BillWithdrawAdapter(int layoutResId, @Nullable List<BillWithdrawBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BillWithdrawBean item) {
        holder.setText(R.id.tv_status, item.getProfitToCashAuditStatusCn())
                .setText(R.id.tv_time, item.getProfitToCashApplyTime())
                .setText(R.id.tv_money, "" + item.getProfitToCashMoney());
        // The status must be non-null because equals is called on it. Both branches set tv_reason
        // so that a recycled row cannot keep a reason from a previous failed record.
        if (item.getProfitToCashAuditStatus().equals("APPLY_FAILED")) {
            String data;
            // A null or empty message falls back to 无, so the reason label never ends blank.
            if (TextUtils.isEmpty(item.getProfitToCashFailMsg())) {
                data = "无";
            } else {
                data = item.getProfitToCashFailMsg();
            }
            holder.setText(R.id.tv_reason, "失败原因：" + data);
            holder.setVisible(R.id.tv_reason, true);
        } else {
            holder.setGone(R.id.tv_reason,false);
        }
    }
}
