/*
 * Binds one goods line inside the nested list that OrderHMAdapter builds for each order. Each line
 * shows a picture with rounded corners, the name, the unit price, the quantity, an optional SKU
 * text and an after-sales status. The line total comes from AppUtils.countMoney applied to the
 * price and quantity strings with the "*" operator, and only the amount after the three-character
 * prefix is coloured.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.mvp.model.entity.OrderHMDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class OrderHMItemAdapter extends BaseQuickAdapter<OrderHMDetail.DetailsBean, BaseViewHolder> {
    public OrderHMItemAdapter(int layoutResId, @Nullable List<OrderHMDetail.DetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderHMDetail.DetailsBean item) {
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(item.getOrderDetailsGoodPicture())
                        .transformation(new GlideRoundTransform(mContext, 8))
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView((ImageView) helper.getView(R.id.iv_produce_pic))
                        .build());
        // Price and quantity are converted to strings once, so the same text is both displayed and
        // passed to AppUtils.countMoney.
        String goodPrice = String.valueOf(item.getOrderDetailsGoodFinalprice());
        String goodNum = String.valueOf(item.getOrderDetailsGoodBuyNum());
        SpannableString spannableString = new SpannableString("合计：" + AppUtils.countMoney(goodPrice, goodNum, "*"));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        // Offset 3 skips the three characters of the 合计： prefix, so only the amount is coloured.
        // For example, if the amount reads 12.00, the string has length 8 and indices 3 to 7 take
        // the colour.
        spannableString.setSpan(colorSpan, 3, spannableString.length(), Spanned.SPAN_MARK_MARK);
        TextView tvShouHouStatus = helper.getView(R.id.tv_shouhou_status);
        // INVISIBLE rather than GONE keeps the status view's space, so rows with and without a
        // return status keep the same layout.
        if (item.getOrderDetailsGoodReturnStatus().equals("MALL_NOT_RETURN_ORDER")) {
            tvShouHouStatus.setVisibility(View.INVISIBLE);
        } else {
            tvShouHouStatus.setVisibility(View.VISIBLE);
            tvShouHouStatus.setText(item.getOrderDetailsGoodReturnStatusCn());
        }
        // setGone hides the SKU view when the value is null or empty and shows it otherwise.
        helper.setGone(R.id.tv_good_type, !TextUtils.isEmpty(item.getOrderDetailsGoodSkuValue()));
        helper.setText(R.id.tv_good_type, item.getOrderDetailsGoodSkuValue());
        TextView tvTotal = helper.getView(R.id.tv_total_money);
        tvTotal.setText(spannableString);
        helper.setText(R.id.tv_produce_name, item.getOrderDetailsGoodName())
                .setText(R.id.tv_produce_price, "￥" + goodPrice)
                .setText(R.id.tv_num, "X" + goodNum);
    }
}
