/*
 * Order confirmation screen for a single product. startToAct packs the product details, the
 * merchant's service charge and honey proportion, an optional price override and the SKU id into
 * extras. initData reads them and fills the product header, then countMoney derives subtotal,
 * maximum honey deduction, amount payable and honey reward from price times quantity. The minus
 * and plus buttons change the quantity and rerun countMoney. The text watcher on the deduction
 * field caps the entry at the maximum and recomputes the payable total from money and huamidikou,
 * which countMoney must have set first. Pay sends the order map to the presenter, and
 * initSubmitResult moves on to ConfirmPayActivity and closes this screen.
 */
package com.lansato.daicangCityUser.mvp.ui.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerSubmitOrderComponent;
import com.lansato.daicangCityUser.mvp.contract.SubmitOrderContract;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SKUDetail;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.lansato.daicangCityUser.mvp.presenter.SubmitOrderPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter> implements SubmitOrderContract.View {

    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_need_appointment)
    TextView tvNeedAppointment;
    @BindView(R.id.iv_js)
    ImageView ivJs;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_zj)
    ImageView ivZj;
    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;
    @BindView(R.id.et_type_num)
    EditText etTypeNum;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_huami_num)
    TextView tvHuamiNum;

    /**
     * Required: initData dereferences it without a null check, so the activity must be started
     * with a non-null "details" extra.
     */
    private ProductDetails details;
    /**
     * Multiplied by 0.1 in countMoney to get the honey reward rate per unit paid; 0 when the extra
     * is missing.
     */
    private int tmcServiceCharge;
    /**
     * Multiplied by 0.01 in countMoney, so it acts as a percentage of the subtotal that honey may
     * cover; 0 when missing.
     */
    private int tmcHoneyProportion;
    /**
     * Optional price override; when null or empty, countMoney falls back to the product's final
     * price.
     */
    private String goodPrice;
    /**
     * Subtotal (price times quantity) as a string, reused by the deduction watcher as the base to
     * subtract from.
     */
    private String money;
    /**
     * Maximum honey deduction for the current quantity; the watcher parses it on every edit and
     * uses it as the cap.
     */
    private String huamidikou;
    private double huamidikouDouble;
    private String realMoney;
    private int goodSkuId;

    public static void startToAct(Context context, ProductDetails details, int tmcServiceCharge, int tmcHoneyProportion, String goodPrice, int goodSkuId) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("details", details);
        intent.putExtra("tmcServiceCharge", tmcServiceCharge);
        intent.putExtra("tmcHoneyProportion", tmcHoneyProportion);
        intent.putExtra("goodPrice", goodPrice);
        intent.putExtra("goodSkuId", goodSkuId);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("提交订单");
        // Reads all extras before the first countMoney call, because that method uses them.
        details = getIntent().getParcelableExtra("details");
        tmcServiceCharge = getIntent().getIntExtra("tmcServiceCharge", 0);
        tmcHoneyProportion = getIntent().getIntExtra("tmcHoneyProportion", 0);
        goodPrice = getIntent().getStringExtra("goodPrice");
        goodSkuId = getIntent().getIntExtra("goodSkuId", 0);
        // Shows only the first picture; with a null or empty picture list the fallback drawable is
        // set directly.
        if (details.getTdmGoodPicture() != null && details.getTdmGoodPicture().size() > 0) {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                    .loadImage(this, ImageConfigImpl
                            .builder()
                            .isCenterCrop(true)
                            .url(details.getTdmGoodPicture().get(0))
                            .errorPic(R.drawable.hct)
                            .placeholder(R.drawable.hct)
                            .imageView(ivPay)
                            .build());
        } else {
            ivPay.setImageResource(R.drawable.hct);
        }
        tvName.setText(details.getTdmGoodName());
        tvNeedAppointment.setText(details.isTdmAppointment() ? "需预约" : "无需预约");
        // Quantity always restarts at 1; tvNum's text is the only store of the quantity and is
        // parsed back on each change.
        tvNum.setText("1");
        // Called before the text watcher is registered, so this first setText of the deduction
        // field does not trigger it.
        countMoney();
        // The minus button refuses to go below 1 and shows a toast instead.
        ivJs.setOnClickListener(view -> {
            int num = Integer.valueOf(tvNum.getText().toString());
            if (num <= 1) {
                ArmsUtils.makeText(getApplication(), "商品数量不能小于1");
                return;
            }
            tvNum.setText(String.valueOf(num - 1));
            countMoney();
        });
        // The plus button has no upper limit here.
        ivZj.setOnClickListener(view -> {
            int num = Integer.valueOf(tvNum.getText().toString());
            tvNum.setText(String.valueOf(num + 1));
            countMoney();
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderIntegralSum is the honey amount typed in the deduction field, 0 when empty.
                // goodsNum is parsed from tvNum. An entry Double.valueOf cannot parse throws
                // NumberFormatException.
                Map<String, Object> map = new HashMap<>();
                map.put("orderPostscript", "");
                String typedNum = etTypeNum.getText().toString();
                map.put("orderIntegralSum", TextUtils.isEmpty(typedNum) ? 0 : Double.valueOf(typedNum));
                map.put("goodsId", details.getTdmGoodId());
                map.put("goodsSkuId", goodSkuId);
                map.put("goodsSkuValue", "");
                map.put("goodsNum", Integer.valueOf(tvNum.getText().toString()));
                mPresenter.submitOrder(map);
            }
        });
        etTypeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                AppUtils.moneyEditSetting(s, etTypeNum);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example with a cap of 4 and subtotal 20: typing 5 resets the text to "4" and
                // returns; that setText runs this watcher again, and 4 is not above 4, so the
                // payable becomes 20 minus 4. The return relies on that second pass.
                double dikouNum = Double.valueOf(huamidikou);
                String inputNumStr = etTypeNum.getText().toString();
                double inputNum = 0;
                if (!TextUtils.isEmpty(inputNumStr))
                    inputNum = Double.valueOf(inputNumStr);
                if (inputNum > dikouNum) {
                    etTypeNum.setText(huamidikou);
                    return;
                } else {
                    // The payable here is the subtotal minus the typed honey; with the full
                    // deduction it matches realMoney from countMoney.
                    String newMoney = AppUtils.countMoney(money, inputNum + "", "-");
                    tvRealMoney.setText("￥" + newMoney);
                    setSumMoneyText(newMoney);

                }
            }
        });
    }

    @Override
    public void initSubmitResult(SubmitOrderDetail result) {
        ArmsUtils.makeText(getApplicationContext(), "提交订单成功");
        ConfirmPayActivity.startToAct(this, result.getPayMoney(), result.getOrderId(), result.getEndDateTime(), "CIRCLE_TYPE");
        SharedPreferencesUtil.putData("PAYTYPE", 5);
        finish();
    }

    private void countMoney() {
        // Recomputes everything from the current price and tvNum. Example with price 10, quantity
        // 2, proportion 20 and service charge 5, using the operator AppUtils.countMoney is given:
        // money 20, rate 0.2, huamidikou 4, pay share 0.8, realMoney 16, reward rate 0.5, returnHM
        // 8.
        String goodPrice = String.valueOf(details.getTdmGoodFinalprice());
        if (!TextUtils.isEmpty(this.goodPrice))
            goodPrice = this.goodPrice;
        tvPrice.setText("￥" + goodPrice);
        String count = tvNum.getText().toString();

        money = AppUtils.countMoney(goodPrice, count, "*");

        String tdmGoodNectar = AppUtils.countMoney(String.valueOf(tmcHoneyProportion), String.valueOf(0.01), "*");

        huamidikou = AppUtils.countMoney(money, tdmGoodNectar, "*");
        // Four-digit variant of the same deduction product, kept as a double in huamidikouDouble.
        String moneyDouble = String.valueOf(AppUtils.countMoney(goodPrice, count, "*", 4));
        String tdmGoodNectarDouble = String.valueOf(AppUtils.countMoney(String.valueOf(tmcHoneyProportion), String.valueOf(0.01), "*", 4));
        huamidikouDouble = AppUtils.countMoney(moneyDouble, tdmGoodNectarDouble, "*", 4);//花蜜抵扣

        String tdmPayNectar = AppUtils.countMoney(String.valueOf(1), tdmGoodNectar, "-");

        realMoney = AppUtils.countMoney(money, tdmPayNectar, "*");//实付

        String tdmReturnNectar = AppUtils.countMoney(String.valueOf(tmcServiceCharge), String.valueOf(0.1), "*");

        String returnHM = AppUtils.countMoney(realMoney, tdmReturnNectar, "*");
        tvSubtotal.setText("￥" + money);
        tvRealMoney.setText("￥" + realMoney);
        setSumMoneyText(realMoney);
        // After the first call this setText runs the text watcher, which rewrites tvRealMoney and
        // the sum text from money minus the new maximum.
        etTypeNum.setText(huamidikou);
        setHuamiNumText(returnHM);
    }

    private void setSumMoneyText(String money) {
        // The span starts at index 5, after the five-character label, so only the currency sign
        // and amount are coloured.
        SpannableString spannableString = new SpannableString(String.format("实付金额:￥%s", money));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        spannableString.setSpan(span, 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSumMoney.setText(spannableString);
    }

    private void setHuamiNumText(String returnHM) {
        String huamiNum = "您本次消费将获得" + returnHM + "粒花蜜";
        SpannableString spannableString = new SpannableString(huamiNum);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        // Colours only returnHM: the fixed prefix has 8 characters and the suffix 3. For returnHM
        // "8" the text has 12 characters and the span covers index 8 up to 9.
        spannableString.setSpan(span, 8, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHuamiNum.setText(spannableString);
    }

    @Override
    public void initProduceSKU(SKUDetail data) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which the pay button uses in submitOrder.
        DaggerSubmitOrderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_submit_order;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after super.onCreate has run.
        ButterKnife.bind(this);
    }

}
