/*
 * initData reads the starting extras into fields once and preselects WeChat Pay. The pay button
 * asks the presenter for Alipay or WeChat data, depending on the checked box. The presenter
 * answers through initALiPayResult or initWXPayResult, and both require server code "200".
 * Otherwise they show the server's message and leave the screen open for another try. The Alipay
 * path blocks on a worker thread, then posts back, opens the result screen and finishes. The
 * WeChat path ends once the request is handed over and leaves this screen open.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerConfirmPayComponent;
import com.lansato.daicangCityUser.mvp.contract.ConfirmPayContract;
import com.lansato.daicangCityUser.mvp.model.WXPayData;
import com.lansato.daicangCityUser.mvp.model.entity.AuthResult;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.presenter.ConfirmPayPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Pays a submitted order (mall or local-merchant order) with WeChat Pay or Alipay. Opened by
 * startToAct from the order forms and the order lists, with the amount, the order id (or order
 * number), the payment deadline and the goods type ("MALL_TYPE" or "CIRCLE_TYPE"). The server
 * gives the payment data; WeChat Pay is handed to the WeChat app (its answer comes back to
 * WXPayEntryActivity with the amount in extData), Alipay's answer opens PayResultActivity.
 */
public class ConfirmPayActivity extends BaseActivity<ConfirmPayPresenter> implements ConfirmPayContract.View {

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.checkbox_zfb)
    CheckBox checkboxZfb;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Shown in the header, passed to PayResultActivity and sent inside the WeChat request; it is 0
     * when the extra is missing.
     */
    private double payMoney;
    private String orderId;
    /**
     * Sent to the presenter with the order id and passed on to PayResultActivity, which picks the
     * order list by it.
     */
    private String goodsType;

    /**
     * endTime is only displayed; it is never sent to the server or passed on.
     */
    public static void startToAct(Context context, double payMoney, String orderId, String endTime, String goodsType) {
        Intent intent = new Intent(context, ConfirmPayActivity.class);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("orderId", orderId);
        intent.putExtra("endTime", endTime);
        intent.putExtra("goodsType", goodsType);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerConfirmPayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_confirm_pay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("确认支付");
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        orderId = getIntent().getStringExtra("orderId");
        goodsType = getIntent().getStringExtra("goodsType");
        String endTime = getIntent().getStringExtra("endTime");
        // %s prints the double's Double.toString text, e.g. 12.5 shows as ￥12.5 and 12 as ￥12.0.
        tvPayMoney.setText(String.format("￥%s", payMoney));
        // A missing or empty deadline leaves the line blank rather than printing "null".
        tvEndTime.setText(TextUtils.isEmpty(endTime) ? "" : String.format("请在%s前完成支付", endTime));
        // WeChat Pay is the default; onViewClicked keeps exactly one of the two boxes checked from
        // then on.
        checkboxWx.setChecked(true);
        checkboxZfb.setChecked(false);
    }

    @OnClick({R.id.checkbox_wx, R.id.checkbox_zfb, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each branch sets both boxes, so tapping an already checked box keeps it checked
            // instead of leaving neither selected.
            case R.id.checkbox_wx:
                checkboxWx.setChecked(true);
                checkboxZfb.setChecked(false);
                break;
            case R.id.checkbox_zfb:
                checkboxZfb.setChecked(true);
                checkboxWx.setChecked(false);
                break;
            case R.id.tv_pay:
                // Any state other than Alipay checked falls back to WeChat Pay.
                if (checkboxZfb.isChecked()) {
                    mPresenter.getALiPayData(orderId, goodsType);
                } else {
                    mPresenter.getWXPayData(orderId, goodsType);
                }
                break;
            default:
        }
    }

    /** Runs Alipay's PayTask on a worker thread (it blocks) and shows its answer on the main thread. */
    @Override
    public void initALiPayResult(BaseData<String> data) {
        // Only code "200" carries usable order info; for any other code the server's message is
        // shown and nothing is paid.
        if (!"200".equals(data.getCode())) {
            ArmsUtils.makeText(getApplicationContext(), data.getMsg());
            return;
        }
        String orderInfo = data.getData();
        Handler main = new Handler(Looper.getMainLooper());
        // payV2 waits until the user is done in Alipay's UI, so it must not run on the main
        // thread. Its answer is posted back through the main-looper Handler, so onAliPayAnswer
        // opens the result screen and calls finish() on the UI thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(ConfirmPayActivity.this).payV2(orderInfo, true);
            main.post(() -> onAliPayAnswer(new AuthResult(result, true)));
        }).start();
    }

    private void onAliPayAnswer(AuthResult result) {
        // Every answer opens PayResultActivity: 9000 as paid, 6001 as cancelled and anything else
        // as not completed. Both unpaid cases are handled the same way there.
        if ("9000".equals(result.getResultStatus())) {
            PayResultActivity.start(this, true, payMoney, goodsType, "支付成功");
        } else if ("6001".equals(result.getResultStatus())) {
            PayResultActivity.start(this, false, payMoney, goodsType, "支付已取消，订单未支付");
        } else {
            PayResultActivity.start(this, false, payMoney, goodsType, "支付未完成，订单未支付");
        }
        // The pay screen closes after every Alipay answer, so going back from the result screen
        // skips it.
        finish();
    }

    /** Hands the server's WeChat Pay parameters to the WeChat app through the WeChat SDK. */
    @Override
    public void initWXPayResult(BaseData<String> data) {
        if (!"200".equals(data.getCode())) {
            ArmsUtils.makeText(getApplicationContext(), data.getMsg());
            return;
        }
        // data.getData() is a JSON string with the WeChat prepay fields, parsed here into
        // WXPayData.
        WXPayData wxPayData = new Gson().fromJson(data.getData(), WXPayData.class);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, wxPayData.getAppid());
        // The SDK is created and registered with the app id from the server's answer, not with a
        // value built into the screen.
        wxapi.registerApp(wxPayData.getAppid());
        // Checked before the request is built; without WeChat the order stays unpaid and this
        // screen stays open.
        if (!wxapi.isWXAppInstalled()) {
            ArmsUtils.makeText(getApplicationContext(), "未安装微信，无法使用微信支付，订单未支付");
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = wxPayData.getAppid();
        payReq.partnerId = wxPayData.getPartnerid();
        payReq.prepayId = wxPayData.getPrepayid();
        payReq.packageValue = wxPayData.getPackageX();
        payReq.nonceStr = wxPayData.getNoncestr();
        payReq.timeStamp = wxPayData.getTimestamp();
        payReq.sign = wxPayData.getSign();
        // String.valueOf gives the same number text as the header, e.g. 12.5 becomes "12.5".
        payReq.extData = String.valueOf(payMoney);
        // sendReq only tells whether the request could be handed to WeChat. The payment's outcome
        // arrives later outside this activity, which is not finished here.
        if (!wxapi.sendReq(payReq)) {
            ArmsUtils.makeText(getApplicationContext(), "无法打开微信支付，订单未支付");
        }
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
