/*
 * Lets the user type an amount to pay a shop, shows the nectar deducted and earned and the amount
 * actually due, then submits an order and pays it through Alipay or WeChat. Shop data arrives
 * through the "storeData" extra set by startToAct and is read in initData. The pay button calls
 * the presenter's submitOrder, whose success arrives in initSubmitResult. That method asks the
 * presenter for Alipay or WeChat payment data depending on the checked box. The Alipay reply runs
 * payThread, and its outcome comes back through mHandler, which closes the screen.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerCustomPayComponent;
import com.lansato.daicangCityUser.mvp.contract.CustomPayContract;
import com.lansato.daicangCityUser.mvp.model.WXPayData;
import com.lansato.daicangCityUser.mvp.model.entity.AuthResult;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ShopDetailData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.lansato.daicangCityUser.mvp.presenter.CustomPayPresenter;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderCircleActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class CustomPayActivity extends BaseActivity<CustomPayPresenter> implements CustomPayContract.View {

    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.checkbox_zfb)
    CheckBox checkboxZfb;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_type_pay)
    TextView tvTypePay;
    @BindView(R.id.tv_type_pay_num)
    TextView tvTypePayNum;
    @BindView(R.id.tv_type_get)
    TextView tvTypeGet;
    @BindView(R.id.tv_type_get_num)
    TextView tvTypeGetNum;
    /**
     * Merchant id from the shop data; sent as "merchantId" when the order is submitted.
     */
    private String shopId;
    /**
     * Scaled by 0.1 in afterTextChanged to get the rate of nectar returned on the amount actually
     * paid.
     */
    private int serviceCharge;
    /**
     * Scaled by 0.01 in afterTextChanged to get the share of the typed amount that nectar covers.
     */
    private int honeyProportion;
    private String huamidikou;
    /**
     * Amount due after the nectar deduction; recomputed on every edit of the amount field.
     */
    private String realMoney;
    /**
     * Payment string from the server; initALiPayResult must set it before payThread starts,
     * because payRunnable reads it.
     */
    private String orderInfo;
    /**
     * Four-decimal form of the deducted nectar; this value, not the display string huamidikou,
     * goes into the submitted order.
     */
    private double huamidikouDouble;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Calls Alipay's payV2 off the main thread, because PayTask blocks while the payment runs. It
     * then posts the result map to mHandler, so the outcome is handled there rather than on this
     * worker thread.
     */
    final Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(CustomPayActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    Thread payThread = new Thread(payRunnable);

    /**
     * Receives the Alipay result from payRunnable and acts on the result status.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    // Status "6001" shows a cancel toast and "9000" opens the order list with
                    // argument 3. Any other status shows nothing, but every SDK_PAY_FLAG message
                    // still finishes the activity.
                    if (authResult.getResultStatus().equals("6001")) {
                        ArmsUtils.makeText(getApplicationContext(), "支付已取消");
                    } else if (authResult.getResultStatus().equals("9000")) {
                        OrderCircleActivity.start(CustomPayActivity.this,3);
                        // 判断resultStatus 为9000则代表支付成功
                        ArmsUtils.makeText(getApplicationContext(), "支付成功");
                    }
                    finish();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_custom_pay; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Keeps the WeChat and Alipay boxes mutually exclusive: the tapped box is forced on and the
     * other off, so tapping a checked box cannot clear it. initSubmitResult relies on exactly one
     * box being on.
     */
    @OnClick({R.id.checkbox_wx, R.id.checkbox_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_wx:
                checkboxWx.setChecked(true);
                checkboxZfb.setChecked(false);
                break;
            case R.id.checkbox_zfb:
                checkboxZfb.setChecked(true);
                checkboxWx.setChecked(false);
                break;
            default:
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.custom_pay));
        // Requires the "storeData" extra from startToAct; without it storeData is null and the
        // next line throws.
        ShopDetailData storeData = getIntent().getParcelableExtra("storeData");
        String shopName = storeData.getTmcName();
        shopId = storeData.getTmcMerchantId();
        serviceCharge = storeData.getTmcServiceCharge();
        honeyProportion = storeData.getTmcHoneyProportion();
        String topName = String.format("正在向 %s 付款", shopName);
        SpannableString spannableString = new SpannableString(topName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        // Colours from index 4, just after the three-character prefix and its space, up to the
        // last two characters. That covers the shop name and the space after it.
        spannableString.setSpan(colorSpan, 4, spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvName.setText(spannableString);
        // WeChat is the default payment choice.
        checkboxWx.setChecked(true);
        tvTypePay.setText("本次付款可抵扣花蜜：");
        tvTypeGet.setText("本次付款将获得花蜜：");
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each change; AppUtils adjusts the field's money input here before
                // afterTextChanged recomputes the totals.
                AppUtils.moneyEditSetting(s, etInputMoney);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String money = etInputMoney.getText().toString().trim();
                // An empty field counts as 0, so clearing the input resets every figure to zero
                // instead of failing the calculation.
                if (TextUtils.isEmpty(money)) {
                    money = "0";
                }
                // Only warns on inputs of nine or more characters; the figures below are still
                // computed and shown.
                if (money.length() >= 9) {
                    ArmsUtils.makeText(getApplication(), "输入金额过大，请重新输入");
                }
                // If countMoney applies the operator it is given, honeyProportion 20,
                // serviceCharge 5 and input 100 trace as follows. The rate is 20*0.01=0.2, so
                // huamidikou is 100*0.2=20. The payable share is 1-0.2=0.8, so realMoney is
                // 100*0.8=80. The return rate is 5*0.1=0.5, so returnHM is 80*0.5=40.
                String tdmGoodNectar = AppUtils.countMoney(String.valueOf(honeyProportion), String.valueOf(0.01), "*");
                huamidikou = AppUtils.countMoney(money, tdmGoodNectar, "*");//抵扣的花蜜
                String tdmGoodNectarDouble = String.valueOf(AppUtils.countMoney(String.valueOf(honeyProportion), String.valueOf(0.01), "*",4));
                huamidikouDouble = AppUtils.countMoney(money, tdmGoodNectarDouble, "*",4);//抵扣的花蜜
                String tdmPayNectar = AppUtils.countMoney(String.valueOf(1), tdmGoodNectar, "-");
                realMoney = AppUtils.countMoney(money, tdmPayNectar, "*");//实际付款的钱
                String tdmReturnNectar = AppUtils.countMoney(String.valueOf(serviceCharge), String.valueOf(0.1), "*");
                String returnHM = AppUtils.countMoney(realMoney, tdmReturnNectar, "*");//实际返回的花蜜
                tvTypePayNum.setText(String.format("%s粒", huamidikou));
                tvTypeGetNum.setText(String.format("%s粒", returnHM));
                tvRealMoney.setText(String.format("￥%s", realMoney));
                String sumMoney = String.format("实付金额:￥%s", realMoney);
                SpannableString spannableString = new SpannableString(sumMoney);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e92a49"));
                // Index 5 skips "实付金额:", so the currency sign and the amount are coloured.
                spannableString.setSpan(colorSpan, 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSumMoney.setText(spannableString);
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks submission only when the field is empty; the nectar value sent is
                // whatever the last edit computed.
                if (TextUtils.isEmpty(AppUtils.getTextViewStr(etInputMoney))) {
                    ArmsUtils.makeText(getApplicationContext(), "请输入付款金额");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("orderPostscript", "");
                map.put("orderIntegralSum", huamidikouDouble);
                map.put("merchantId", shopId);
                mPresenter.submitOrder(map);
            }
        });
    }

    @Override
    public void initSubmitResult(SubmitOrderDetail result) {
        ArmsUtils.makeText(getApplicationContext(), "提交订单成功");
        SharedPreferencesUtil.putData("PAYTYPE", 4);
        if (checkboxZfb.isChecked()) {//支付宝支付
            zfbToPay(result.getOrderId());
        } else if (checkboxWx.isChecked()) {//微信支付
            wxtoPay(result.getOrderId());
        }
    }

    private void zfbToPay(String orderId) {
        mPresenter.getALiPayData(orderId, "CIRCLE_TYPE");
    }

    @Override
    public void initALiPayResult(BaseData<String> data) {
        // Only code "200" starts the Alipay thread; any other code shows the server message and
        // nothing is paid.
        if (data.getCode().equals("200")) {
            orderInfo = data.getData();
            payThread.start();
        } else {
            ArmsUtils.makeText(getApplicationContext(), data.getMsg());
        }
    }

    private void wxtoPay(String orderId) {
        mPresenter.getWXPayData(orderId, "CIRCLE_TYPE");
    }

    @Override
    public void initWXPayResult(BaseData<String> data) {
        // On code "200" the JSON data is parsed into WXPayData and each field is copied into a
        // PayReq sent to WeChat. The timestamp is converted to a string. The result of this
        // payment is not handled in this class.
        if (data.getCode().equals("200")) {
            Gson gson = new Gson();
            WXPayData wxPayData = gson.fromJson(data.getData(), WXPayData.class);
            IWXAPI wxapi;
            String appid = "YOUR_WECHAT_APP_ID";
            wxapi = WXAPIFactory.createWXAPI(this, appid);
            wxapi.registerApp(appid);
            PayReq payReq = new PayReq();
            payReq.appId = wxPayData.getAppid();
            payReq.partnerId = wxPayData.getPartnerid();
            payReq.prepayId = wxPayData.getPrepayid();
            payReq.packageValue = wxPayData.getPackageX();
            payReq.nonceStr = wxPayData.getNoncestr();
            payReq.timeStamp = wxPayData.getTimestamp() + "";
            payReq.sign = wxPayData.getSign();
            wxapi.sendReq(payReq);
        } else {
            ArmsUtils.makeText(getApplicationContext(), data.getMsg());
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then inject sets
        // mPresenter through CustomPayActivity_MembersInjector.
        DaggerCustomPayComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * The only shown way to supply the "storeData" extra that initData needs.
     */
    public static void startToAct(Context context, ShopDetailData data) {
        Intent intent = new Intent(context, CustomPayActivity.class);
        intent.putExtra("storeData", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the checkbox click handlers through
        // CustomPayActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
