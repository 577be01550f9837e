/*
 * initData reads the extras once. The amount and the message are only displayed; paid and
 * goodsType are kept for the order button. That button opens the order list and tab chosen from
 * the two fields, then finishes this screen.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerPayResultComponent;
import com.lansato.daicangCityUser.mvp.contract.PayResultContract;
import com.lansato.daicangCityUser.mvp.presenter.PayResultPresenter;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCircleActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderHMActivity;

/**
 * Says how a payment ended (opened by ConfirmPayActivity with the payment's answer) and leads to
 * the orders: paid mall orders to "待发货" (tab 2), unpaid orders to "待付款" (tab 1), paid
 * local-merchant orders to all orders.
 */
public class PayResultActivity extends BaseActivity<PayResultPresenter> implements PayResultContract.View {

    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;

    /**
     * false when the extra is missing, so an incomplete start is shown as not paid.
     */
    private boolean paid;
    private String goodsType;

    /** goodsType is "MALL_TYPE" or "CIRCLE_TYPE"; message is the line shown under the result. */
    public static void start(Context context, boolean paid, double payMoney, String goodsType, String message) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("paid", paid);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("支付结果");
        paid = getIntent().getBooleanExtra("paid", false);
        goodsType = getIntent().getStringExtra("goodsType");
        tvPayResult.setText(paid ? "支付成功" : "支付未完成");
        // Same %s formatting as the pay screen, e.g. 12.5 shows as ￥12.5.
        tvPayMoney.setText(String.format("￥%s", getIntent().getDoubleExtra("payMoney", 0)));
        tvPayDesc.setText(getIntent().getStringExtra("message"));
    }

    @OnClick(R.id.btn_look_order)
    public void onLookOrder() {
        // Only "CIRCLE_TYPE" opens the local-merchant list; any other or null value goes to the
        // mall list. E.g. a paid CIRCLE_TYPE order opens OrderCircleActivity at tab 0, and an
        // unpaid MALL_TYPE order opens OrderHMActivity at tab 1.
        if ("CIRCLE_TYPE".equals(goodsType)) {
            OrderCircleActivity.start(this, paid ? 0 : 1);
        } else {
            OrderHMActivity.start(this, paid ? 2 : 1);
        }
        // Finished after opening the order list, so going back from it skips this screen.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
