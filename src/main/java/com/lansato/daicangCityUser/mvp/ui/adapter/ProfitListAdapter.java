/*
 * Binds profit-share records to rows that show a type label, the time and an amount formatted by
 * AppUtils.formatMoney4.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.ProfitListData;

import java.util.List;

public class ProfitListAdapter extends BaseQuickAdapter<ProfitListData, BaseViewHolder> {
    public ProfitListAdapter(int layoutResId, @Nullable List<ProfitListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProfitListData item) {
        // The divider is shown for every row except the one at layout position 0. Type 1 reads
        // 商圈分润 and any other value reads 合伙人分润. The amount is turned into a string by
        // concatenation before formatting.
        helper.setGone(R.id.line, helper.getLayoutPosition() > 0)
                .setText(R.id.tv_status, item.getProfitConsumeType() == 1 ? "商圈分润" : "合伙人分润")
                .setText(R.id.tv_time, item.getProfitConsumeTime())
                .setText(R.id.tv_money, AppUtils.formatMoney4(item.getProfitConsumeMoney() + ""));
    }
}
