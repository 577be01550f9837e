/*
 * Binds trade orders as rows with number, time and a line giving direction, quantity, unit price
 * and total. The payment-type row is always given a false flag.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;

import java.util.List;

public class TradingOrderListAdapter extends BaseQuickAdapter<TradingOrderBean, BaseViewHolder> {
    public TradingOrderListAdapter(int layoutResId, @Nullable List<TradingOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TradingOrderBean item) {
        // 买入 is shown when userId is non-null and differs from the seller id; a null userId or a
        // matching id yields 卖出. Here countMoney receives price before quantity.
        holder.setGone(R.id.ll_pay_type,false)
                .setText(R.id.tv_code,"单号："+item.getStockTradeSequence())
                .setText(R.id.tv_time,item.getPublishTime())
                .setText(R.id.tv_content,(item.getUserId()!=null && !item.getUserId().equals(item.getStockTradeSellerId())?"买入":"卖出")+item.getStockTradeNum()+"BH，单价"+item.getStockTradePrice()+"元，总价"+ AppUtils.countMoney(item.getStockTradePrice()+"",item.getStockTradeNum()+"","*")+"元");
    }
}
