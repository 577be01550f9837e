/*
 * Binds award records with the same row layout as ProfitListAdapter, but the label is fixed to
 * 庆贺金分润 and the row shows the award time and the summed award money.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.QingheListData;

import java.util.List;

public class QingheListAdapter extends BaseQuickAdapter<QingheListData, BaseViewHolder> {
    public QingheListAdapter(int layoutResId, @Nullable List<QingheListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QingheListData item) {
        // The divider is hidden only for the first row. The amount is turned into a string by
        // concatenation before AppUtils.formatMoney4 formats it.
        helper.setGone(R.id.line, helper.getLayoutPosition() > 0)
                .setText(R.id.tv_status, "庆贺金分润")
                .setText(R.id.tv_time, item.getAwardGetTime())
                .setText(R.id.tv_money, AppUtils.formatMoney4(item.getAwardMoneySum() + ""));
    }
}
