/*
 * Binds trade listings with order number, publish time and a summary line. Only when constructed
 * with TRADE_TYPE_BUYER does it also drive a payment-method row and its three icons from the
 * listing's payment ids.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;

import java.util.List;

public class TradingHallListAdapter extends BaseQuickAdapter<TradingHallBean, BaseViewHolder> {

    /**
     * Set to 1 when the constructor receives TRADE_TYPE_BUYER; any other string, including null,
     * leaves it at 0.
     */
    private int type;

    public TradingHallListAdapter(@Nullable List<TradingHallBean> data, String stockTradeType) {
        super(R.layout.item_trading_hall_list, data);
        if("TRADE_TYPE_BUYER".equals(stockTradeType)){
            type = 1;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TradingHallBean item) {
        // Trade type 1 reads as the buyer's name followed by 求购, and every other type as the
        // seller's name followed by 出售. The total comes from AppUtils.countMoney, given quantity,
        // then price, then the * operator, all as strings.
        holder.setText(R.id.tv_code, "单号：" + item.getStockTradeSequence())
                .setText(R.id.tv_time, item.getPublishTime())
                .setText(R.id.tv_content, "ID:" + (item.getStockTradeType() != 1 ? (item.getSellerVirtualName() + " 出售") : (item.getBuyerVirtualName() + " 求购")) + item.getStockTradeNum() +
                        "BH，单价" + item.getStockTradePrice() + "元，总价" + AppUtils.countMoney(item.getStockTradeNum() + "", item.getStockTradePrice() + "","*") + "元");

        if(type == 1){
            // The row flag is true when at least one payment id is non-empty, and each icon's flag
            // follows its own id. TextUtils.isEmpty treats null and empty text alike.
            holder.setGone(R.id.ll_pay_type,!TextUtils.isEmpty(item.getStockTradeWeixinId()) || !TextUtils.isEmpty(item.getStockTradeAlipayId()) || !TextUtils.isEmpty(item.getStockTradeBankId()))
                    .setGone(R.id.iv_wx,!TextUtils.isEmpty(item.getStockTradeWeixinId()))
                    .setGone(R.id.iv_zfb,!TextUtils.isEmpty(item.getStockTradeAlipayId()))
                    .setGone(R.id.iv_yhk,!TextUtils.isEmpty(item.getStockTradeBankId()));
        }else{
            holder.setGone(R.id.ll_pay_type,false);
        }
    }
}
