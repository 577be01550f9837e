/*
 * Binds each OrderCircleDetail into an order card with the merchant, the ordered good, its price
 * and quantity, and a coloured total. The order status string picks the status label and decides
 * which of the cancel and confirm buttons appear and what they say. Taps on those buttons, the
 * shop name and include16 are not handled here; they go to the host's item child click listener
 * with the view id and position.
 */
package com.lansato.daicangCityUser.mvp.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.mvp.model.entity.OrderCircleDetail;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class OrderCircleAdapter extends BaseQuickAdapter<OrderCircleDetail, BaseViewHolder> {

    public OrderCircleAdapter(int layoutResId, @Nullable List<OrderCircleDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderCircleDetail item) {


        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getMerchantLogo())
                        .isCenterCrop(true)
                        .isCircle(true)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(helper.getView(R.id.iv_shop_pic))
                        .build());


        // Forced visible on every bind, so a recycled row never keeps a hidden state.
        helper.getView(R.id.tv_order_type).setVisibility(View.VISIBLE);

        // These texts are defaults: each known status below replaces the label, and any button
        // text it leaves alone belongs to a button it hides, so only an unmatched status shows the
        // raw status code and the localised status on both buttons.
        helper.setText(R.id.tv_shop_name, item.getMerchantName())
                .setText(R.id.tv_order_type, item.getOrderCircleStatus())
                .setText(R.id.btn_cancel,item.getOrderCircleStatusCn())
                .setText(R.id.btn_confirm,item.getOrderCircleStatusCn())
        ;

        TextView tvType = helper.getView(R.id.tv_order_type);
        TextView btnCancel = helper.getView(R.id.btn_cancel);
        TextView btnConfirm = helper.getView(R.id.btn_confirm);

        // The same btn_confirm carries a different action text for each status, set below.
        helper.addOnClickListener(R.id.btn_cancel,R.id.btn_confirm,R.id.tv_shop_name,R.id.include16);


        // Every branch sets the visibility of both buttons, because the row view is reused across
        // orders with different statuses. Only CIRCLE_STAY_PAYMENT shows both buttons, the
        // waiting-to-use and waiting-for-evaluation states show only confirm, and the other three
        // hide both.
        if (item.getOrderCircleStatus().equals("CIRCLE_STAY_PAYMENT")) {
            tvType.setText("待付款");
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("取消订单");
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText("支付");
        } else if (item.getOrderCircleStatus().equals("CIRCLE_STAY_USED")) {//待消费;
            tvType.setText("待消费");
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText("查看券码");
        } else if (item.getOrderCircleStatus().equals("CIRCLE_STAY_EVALUATE")) { //待评价
            tvType.setText("待评价");
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText("评价晒单");
        } else if (item.getOrderCircleStatus().equals("CIRCLE_HAVE_EVALUATED")) { //已评价;
            tvType.setText("已评价");
            btnCancel.setVisibility(View.GONE);
            btnCancel.setText("删除");
            btnConfirm.setVisibility(View.GONE);
        } else if (item.getOrderCircleStatus().equals("CIRCLE_CANCLE_ORDER")) {//取消
            tvType.setText("取消");
            btnCancel.setVisibility(View.GONE);
            btnCancel.setText("删除");
            btnConfirm.setVisibility(View.GONE);
        } else if (item.getOrderCircleStatus().equals("CIRCLE_RETURN_ORDER")) { //退货/售后
            tvType.setText("退货/售后");
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
        }


        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(mContext, ImageConfigImpl.builder()
                        .url(item.getOrderDetailsGoodPicture())
                        .isCenterCrop(true)
                        .transformation(new GlideRoundTransform(mContext, 8))
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(helper.getView(R.id.iv_produce_pic))
                        .build());


        // The span starts at index 3, so it skips the three-character label and colour the
        // currency sign and amount; an actual price of 12.5 gives an 8-character string spanned
        // from 3 to 8.
        String info = "合计：￥";
        SpannableString spannableString = new SpannableString(info + item.getOrderCircleActualPrice());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        spannableString.setSpan(foregroundColorSpan, 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tvTotal = helper.getView(R.id.tv_total_money);
        tvTotal.setText(spannableString);

        // The unit price is the good's listed price, while the total above uses the order's actual
        // price; a quantity of 2 shows as "X2".
        String price = String.valueOf(item.getOrderDetailsGoodPrice());
        String num = String.valueOf(item.getOrderDetailsGoodBuyNum());
        helper.setText(R.id.tv_produce_name, item.getOrderDetailsGoodName())
                .setText(R.id.tv_produce_price, "￥" + price)
                .setText(R.id.tv_num, "X" + num);


    }
}
