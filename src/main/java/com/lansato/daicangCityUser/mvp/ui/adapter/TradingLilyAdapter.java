/*
 * Binds cards from CommonBean with an icon, title, button text, and lines for hashrate, cycle in
 * days and output ratio. Button taps are reported as item-child clicks.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.mvp.model.entity.CommonBean;

import java.util.List;

public class TradingLilyAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    public TradingLilyAdapter(@Nullable List<CommonBean> data) {
        super(R.layout.item_trading_lily, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommonBean item) {
        // The divider flag is true for every row except position 0. getId must be a drawable
        // resource id, since it feeds setImageResource.
        holder.setGone(R.id.line, holder.getLayoutPosition() != 0)
                .setImageResource(R.id.iv_type, item.getId())
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.btn, item.getDescr())
                .setText(R.id.tv_hashrate,"算力："+item.getHashrate())
                .setText(R.id.tv_cycle,"运算周期："+item.getCycle()+"天")
                .setText(R.id.tv_output,"产出倍率："+item.getRatio()+"倍");
        // Registers btn so taps on it reach the adapter's OnItemChildClickListener rather than the
        // row's item click.
        holder.addOnClickListener(R.id.btn);
    }
}
