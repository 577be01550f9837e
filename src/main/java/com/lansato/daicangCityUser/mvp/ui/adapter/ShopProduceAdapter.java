/*
 * Binds each product to a list row with its picture, name, appointment note, price and sales
 * count. It also builds a nectar line from two rates passed to the constructor. tmcHoneyProportion
 * is a percentage of the price that nectar can cover. tmcServiceCharge, scaled by 0.1, sets how
 * much nectar is earned back on the part still paid in money. The two numbers in that line are
 * recoloured. The buy button is registered as a child click target, so purchases are handled by
 * whoever listens on the adapter.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.ShopProduceData;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ShopProduceAdapter extends BaseQuickAdapter<ShopProduceData, BaseViewHolder> {
    /**
     * Service-charge rate; multiplied by 0.1 to get the nectar return rate.
     */
    private  int tmcServiceCharge;
    /**
     * Nectar share of the price as a percentage; multiplied by 0.01 to get a fraction.
     */
    private  int tmcHoneyProportion;
    public ShopProduceAdapter(int layoutResId, @Nullable List<ShopProduceData> data, int tmcServiceCharge,
                              int tmcHoneyProportion) {
        super(layoutResId, data);
        this.tmcServiceCharge=tmcServiceCharge;
        this.tmcHoneyProportion=tmcHoneyProportion;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopProduceData item) {
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .isCenterCrop(true)
                .url(item.getTdmGoodPicture())
                .transformation(new GlideRoundTransform(mContext, 8))
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(helper.getView(R.id.iv_produce_pic))
                .build());
        // Multiplying by "1" runs the price through countMoney, so later steps work on
        // countMoney's own output.
        String money = AppUtils.countMoney(String.valueOf(item.getTdmGoodFinalprice()),"1","*");
        String  tdmGoodNectar = AppUtils.countMoney(String.valueOf(tmcHoneyProportion),String.valueOf(0.01),"*");
        // Worked example: with price 100 and proportion 20, the fraction is 0.2 and the deduction
        // is 20, before any rounding countMoney applies.
        String  huamidikou = AppUtils.countMoney(money,tdmGoodNectar,"*");//花蜜抵扣金额

        String tdmPayNectar = AppUtils.countMoney(String.valueOf(1),tdmGoodNectar,"-");
        // Continuing the example: 1 − 0.2 = 0.8, so 80 is still paid in money.
        String  realMoney = AppUtils.countMoney(money,tdmPayNectar,"*");

        String tdmReturnNectar = AppUtils.countMoney(String.valueOf(tmcServiceCharge),String.valueOf(0.1),"*");
        // With a service charge of 5, the rate is 0.5, so 80 × 0.5 gives 40 nectar returned.
        String returnHM = AppUtils.countMoney(realMoney,tdmReturnNectar,"*");

        String hmNum="可用花蜜抵扣￥"+huamidikou+"，并可获得花蜜"+returnHM+"粒";
        SpannableString spannableString =new SpannableString(hmNum);
        ForegroundColorSpan colorSpan =new ForegroundColorSpan(Color.parseColor("#f02a50"));
        // Offset 7 is the length of the fixed prefix 可用花蜜抵扣￥, so this span covers exactly the
        // deduction amount.
        spannableString.setSpan(colorSpan,7,7+huamidikou.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan nectarColorSpan =new ForegroundColorSpan(Color.parseColor("#f02a50"));
        // The start skips the prefix, the amount and the 7-character text ，并可获得花蜜; the end stops
        // one short so the final 粒 stays uncoloured.
        spannableString.setSpan(nectarColorSpan,7+7+huamidikou.length(),hmNum.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        // Both price views show the same final price, and the appointment flag chooses between the
        // two notes.
        helper.setText(R.id.tv_produce_name, item.getTdmGoodName())
                .setText(R.id.tv_time, item.isTdmAppointment() ? "需预约" : "不用预约")
                .setText(R.id.tv_real_price, "￥" +item.getTdmGoodFinalprice())
                .setText(R.id.tv_price, "￥" +item.getTdmGoodFinalprice())
                .setText(R.id.tv_selled, "已售" + item.getTdmGoodSalesVolume())
                .setText(R.id.tv_hm_num,spannableString);
        // Clicks on tv_buy go to the adapter's item-child click listener, not to the item click.
        helper.addOnClickListener(R.id.tv_buy);

    }

}
