/*
 * Binds each LilyIncomeBean into an item_lily_income row that shows its benefit time and value.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.LilyIncomeBean;

import java.util.List;

public class LilyIncomeAdapter extends BaseQuickAdapter<LilyIncomeBean, BaseViewHolder> {

    public LilyIncomeAdapter(@Nullable List<LilyIncomeBean> data) {
        super(R.layout.item_lily_income, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LilyIncomeBean item) {

        // The line view is shown for every row after the first and hidden at position 0; the value
        // gets a leading "+", so 3.5 shows "+3.5".
        holder.setGone(R.id.line, holder.getLayoutPosition() > 0)
                .setText(R.id.tv_time, item.getMachineBenefitTime())
                .setText(R.id.tv_income, "+" + item.getMachineBenefitValue());

    }
}
