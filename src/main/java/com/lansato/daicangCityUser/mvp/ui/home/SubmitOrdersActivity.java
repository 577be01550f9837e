/*
 * Shows an order confirmation screen for one product and submits the order. initData reads the
 * product, quantity, SKU and price from the launching Intent and fills the views. It computes the
 * goods total and the most nectar (花蜜) that may be deducted, then asks the presenter for the
 * address, the store's delivery mode and the user's nectar balance, which come back through
 * initAddress, initStorePeiSongWay and initUserData. A TextWatcher on the nectar field recomputes
 * the amount to pay while the user types. Pressing pay checks that an address and a delivery way
 * are set, builds a parameter map for submitOrder, and initSubmitResult handles the reply.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.GlideRoundTransform;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerSubmitOrdersComponent;
import com.lansato.daicangCityUser.mvp.contract.SubmitOrdersContract;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ProductDetails;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.lansato.daicangCityUser.mvp.model.entity.UserMessageData;
import com.lansato.daicangCityUser.mvp.presenter.SubmitOrdersPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.AddressListActivity;
import com.lansato.daicangCityUser.mvp.ui.mine.order.OrderHMActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单Activity
 */
public class SubmitOrdersActivity extends BaseActivity<SubmitOrdersPresenter> implements SubmitOrdersContract.View {

    @BindView(R.id.constraintLayout6)
    ConstraintLayout constraintLayout6;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNums;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_call_phone)
    TextView tvPhone;
    @BindView(R.id.et_huami_num)
    EditText etHuamiNum;
    @BindView(R.id.et_leave_message)
    EditText etLeaveMessage;
    @BindView(R.id.iv_produce_pic)
    ImageView ivProducePic;
    @BindView(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_produce_name)
    TextView tvProduceName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_will_get)
    TextView tvWillGet;
    @BindView(R.id.tv_produce_style)
    TextView tvProduceStyle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_kuaidi)
    TextView tvKuaidi;
    @BindView(R.id.tv_produce_num)
    TextView tvProduceNum;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_xiaoji)
    TextView tvXiaoji;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_your_hm_num)
    TextView tvYourHmNum;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;

    /**
     * Quantity from the "goodsNum" extra; it defaults to 0 and feeds every total and the submitted
     * map.
     */
    private int goodsNum;

    /**
     * Stays null until initAddress or onActivityResult supplies an address; the pay button refuses
     * to submit while it is null.
     */
    private AddressList address;
    private ProductDetails productDetails;
    /**
     * Amount left to pay after the default nectar deduction, kept as a string; NECTAR_FOR mode
     * forces it to "0.0".
     */
    private String realMoney;
    /**
     * Upper bound for the nectar field, as a string; the TextWatcher parses it on every edit and
     * resets larger input to it.
     */
    private String huamidikou;
    /**
     * The same bound worked out with the four-place countMoney overload.
     */
    private double huamidikouDouble;
    /**
     * Read from SharedPreferences key "ActivityType" with "" as default; the value "NECTAR_FOR"
     * switches to paying the whole goods total in nectar.
     */
    private String activityType;
    /**
     * Delivery-way popup, built lazily and reset to null when a new delivery mode arrives.
     */
    private BottomListPopupView bottomListPopupView;
    /**
     * Store delivery mode from initStorePeiSongWay; null or empty until then, which onViewClicked
     * treats like "0".
     */
    private String peiSongWay;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // activity; that injection is what sets mPresenter.
        DaggerSubmitOrdersComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_submit_orders;
    }


    /**
     * A goodsPrice of 0 is treated by initData as "no price given", so it falls back to the
     * product's final price.
     */
    public static void start(Context context, int goodsSkuId, int goodsNum, ProductDetails productDetails, double goodsPrice) {
        Intent starter = new Intent(context, SubmitOrdersActivity.class);
        starter.putExtra("goodsSkuId", goodsSkuId);
        starter.putExtra("goodsNum", goodsNum);
        starter.putExtra("productDetails", productDetails);
        starter.putExtra("goodsPrice", goodsPrice);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("提交订单");
        productDetails = getIntent().getParcelableExtra("productDetails");
        activityType = (String) SharedPreferencesUtil.getData("ActivityType", "");
        // Without product details nothing is filled in and no listeners are attached.
        if (productDetails == null)
            return;
        goodsNum = getIntent().getIntExtra("goodsNum", 0);
        double goodPrice = getIntent().getDoubleExtra("goodsPrice", 0);
        if (goodPrice == 0) {
            goodPrice = productDetails.getTdmGoodFinalprice();
        }

        tvProduceStyle.setVisibility(View.INVISIBLE);

        mPresenter.getAddress(1, 2);
        mPresenter.getStorePeiSongWay(productDetails.getTdmGoodId(), "");
        mPresenter.getUserMessage();

        //加载图片
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                ImageConfigImpl
                        .builder()
                        .isCenterCrop(true)
                        .url(productDetails.getMerchantLogo())
                        .isCircle(true)
                        .errorPic(R.drawable.hct)
                        .placeholder(R.drawable.hct)
                        .imageView(ivShopPic)
                        .build());

        // Reads the first picture, so the product must carry at least one picture URL.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                .builder()
                .isCenterCrop(true)
                .url(productDetails.getTdmGoodPicture().get(0))
                .transformation(new GlideRoundTransform(this, 8))
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(ivProducePic)
                .build());
        tvShopName.setText(productDetails.getMerchantName());
        tvProduceName.setText(productDetails.getTdmGoodName());
        tvPrice.setText(String.format("￥%s", goodPrice));
        tvProduceNum.setText("X" + goodsNum);
        tvYunfei.setText("￥" + productDetails.getTdmFreight());
        // Goods total as price × quantity; for example a price of 10 with 2 items gives 20.
        String goodsMoney = AppUtils.countMoney(String.valueOf(goodPrice), String.valueOf(goodsNum), "*");
        String xiaoji = String.format("共%d件,小计：%s", goodsNum, goodsMoney);

        // "共" plus the digits plus "件,小计：" is the digit count + 6 characters, so the red span
        // starts exactly at the amount; for 2 items it starts at index 7.
        changeTextColor(xiaoji, String.valueOf(goodsNum).length() + 6, xiaoji.length(), tvXiaoji);
        // The product's nectar value is scaled by 0.01, so 30 becomes 0.3, the share of the total
        // payable in nectar.
        String tdmGoodNectar = AppUtils.countMoney(String.valueOf(productDetails.getTdmGoodNectar()), String.valueOf(0.01), "*");

        //最多可扣的花蜜数
        huamidikou = AppUtils.countMoney(goodsMoney, tdmGoodNectar, "*");

        //用于计算的最多可扣除花蜜数
        String moneyDouble = String.valueOf(AppUtils.countMoney(String.valueOf(goodPrice), String.valueOf(goodsNum), "*", 4));
        String tdmGoodNectarDouble = String.valueOf(AppUtils.countMoney(String.valueOf(productDetails.getTdmGoodNectar()), String.valueOf(0.01), "*", 4));
        huamidikouDouble = AppUtils.countMoney(moneyDouble, tdmGoodNectarDouble, "*", 4);


        // Cash share is 1 minus the nectar share; with 0.3 that is 0.7, so a total of 20 leaves
        // realMoney 14 and huamidikou 6.
        String tdmPayNectar = AppUtils.countMoney(String.valueOf(1), tdmGoodNectar, "-");
        realMoney = AppUtils.countMoney(goodsMoney, tdmPayNectar, "*");
        tvMoneyNums = findViewById(R.id.tv_money_num);
        tvMoneyNums.setText(realMoney);

        etHuamiNum = findViewById(R.id.et_huami_num);
        etHuamiNum.setText(huamidikou);
        // In NECTAR_FOR mode the field is locked, the whole goods total becomes the deduction and
        // the price is shown in nectar instead of yuan.
        if (activityType.equals("NECTAR_FOR")) {
            etHuamiNum.setEnabled(false);
            etHuamiNum.setText(goodsMoney);
            tvMoneyNums.setText("0");
            huamidikou = goodsMoney;
            realMoney = "0.0";
            tvPrice.setText(String.format("%s花蜜", goodPrice));
        }
        String willget = "您本次消费最多可用" + huamidikou + "粒花蜜";

        // Skips the 9-character lead-in and the trailing 3-character unit, so only the nectar
        // amount turns red.
        changeTextColor(willget, 9, willget.length() - 3, tvWillGet);
        String sumMoney = String.format("共%d件,合计金额：￥%s", goodsNum, realMoney);
        // "共", the digits and "件,合计金额：" take digit count + 8 characters, so the span starts at the
        // ￥ sign.
        changeTextColor(sumMoney, String.valueOf(goodsNum).length() + 8, sumMoney.length(), tvSumMoney);

        etHuamiNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppUtils.moneyEditSetting(s, etHuamiNum);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-parsed on each edit; huamidikou must hold a number string here or parsing
                // throws.
                double dikouNum = Double.valueOf(huamidikou);

                String inputNumStr = etHuamiNum.getText().toString();
                double inputNum = 0;
                if (!TextUtils.isEmpty(inputNumStr))
                    inputNum = Double.valueOf(inputNumStr);
                // Input above the maximum is replaced with the maximum; that setText fires this
                // watcher again, which then takes the else branch.
                if (inputNum > dikouNum) {
                    etHuamiNum.setText(huamidikou);
                } else {
                    // Pay amount is the goods total minus the typed nectar; with a total of 20 and
                    // input 4 the label shows 16.
                    String newMoney = AppUtils.countMoney(goodsMoney, String.valueOf(inputNum), "-");
                    tvMoneyNums.setText(newMoney);
                    // Unlike the initial text this one has no ￥, so the same digit count + 8
                    // offset starts the red span at the amount itself.
                    String sumMoney = String.format("共%d件,合计金额：%s", SubmitOrdersActivity.this.goodsNum, newMoney);
                    changeTextColor(sumMoney, String.valueOf(SubmitOrdersActivity.this.goodsNum).length() + 8, sumMoney.length(), tvSumMoney);
                }
            }
        });

        findViewById(R.id.include11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailActivity.start(SubmitOrdersActivity.this, productDetails.getTdmMerchantId(), 1);
            }
        });

        findViewById(R.id.include12).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProduceDetailsActivity.startToAct(SubmitOrdersActivity.this, productDetails.getTdmGoodId());
            }
        });


    }

    @OnClick({R.id.tv_kuaidi, R.id.tv_pay})
    public void onViewClicked(View view) {

        // Maps the delivery mode to popup choices: "0" or no value gives courier only, "1" gives
        // self-pickup only, and any other value offers both.
        String[] peiSongWays = TextUtils.isEmpty(peiSongWay) ? new String[]{"快递"} : peiSongWay.equals("0") ? new String[]{"快递"} : peiSongWay.equals("1") ? new String[]{"上门自取"} : new String[]{"快递", "上门自取"};

        switch (view.getId()) {
            case R.id.tv_kuaidi:
                // The popup is built on first use and built again once the store's delivery
                // mode arrives, so its options follow the latest known mode.
                if (bottomListPopupView == null)
                    bottomListPopupView = new XPopup.Builder(this)
                            .asBottomList("请选择配送方式", peiSongWays, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    tvKuaidi.setText(text);
                                }
                            });
                bottomListPopupView.show();
                break;

            case R.id.tv_pay:
                // Also blocks the case where initAddress showed its no-address placeholder text.
                if (address == null || tvUserName.getText().toString().contains("暂无可用收货地址")) {
                    ToastUtils.showShortToast(this, "请创建收货地址");
                    return;
                }

                // While tvKuaidi still shows its prompt text, the popup opens instead of
                // submitting, and the user must press pay again.
                if (tvKuaidi.getText().toString().equals("请选择快递方式")) {
                    if (bottomListPopupView == null)
                        bottomListPopupView = new XPopup.Builder(this)
                                .asBottomList("请选择配送方式", peiSongWays, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvKuaidi.setText(text);
                                    }
                                });
                    bottomListPopupView.show();
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", productDetails.getTdmGoodId());
                map.put("goodsSkuId", getIntent().getIntExtra("goodsSkuId", 0));
                map.put("userAddressId", address.getUserAddressId());
                map.put("orderPostscript", etLeaveMessage.getText().toString());
                String receiveWay = tvKuaidi.getText().toString();
                // Only the exact courier label maps to COURIER_TYPE; any other chosen text is sent
                // as THE_DOOR_TYPE.
                map.put("receiveWay", receiveWay.equals("快递") ? "COURIER_TYPE" : "THE_DOOR_TYPE");
                String typedNum = etHuamiNum.getText().toString();
                // An empty nectar field is sent as 0 rather than parsed.
                map.put("orderIntegralSum", TextUtils.isEmpty(typedNum) ? 0 : Double.valueOf(typedNum));
                map.put("goodsNum", goodsNum);
                mPresenter.submitOrder(map);
                break;
        }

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
    public void initSubmitResult(SubmitOrderDetail result) {
        // Nectar-only orders skip payment and open the order list with 2; other orders go to the
        // pay screen as MALL_TYPE with PAYTYPE stored as 1.
        if (activityType.equals("NECTAR_FOR")) {
            OrderHMActivity.start(this, 2);
            finish();
            return;
        }
        ArmsUtils.makeText(getApplicationContext(), "提交订单成功");
        ConfirmPayActivity.startToAct(this, result.getPayMoney(), result.getOrderId(), result.getEndDateTime(), "MALL_TYPE");
        SharedPreferencesUtil.putData("PAYTYPE", 1);
        finish();
    }

    @Override
    public void initAddress(List<AddressList> addressLists) {
        // The placeholder text set here contains the phrase the pay button checks for, so
        // submission stays blocked until an address is chosen.
        if (addressLists.size() == 0) {
            tvUserName.setText("暂无可用收货地址，请点击创建收货地址");
            tvPhone.setText("");
            tvAddressName.setText("");
            constraintLayout6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressListActivity.start(SubmitOrdersActivity.this, 1);
                }
            });
        } else {
            // The first address in the list becomes the order address.
            address = addressLists.get(0);
            tvUserName.setText(address.getUsername());
            tvPhone.setText(address.getUserPhone());
            tvAddressName.setText(address.getUserProvince() + "\t" + address.getUserCity() + "\t" + address.getUserCounty() + "\t" + address.getUserAddress());
            constraintLayout6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressListActivity.start(SubmitOrdersActivity.this, 1);
                }
            });
        }
    }

    @Override
    public void initStorePeiSongWay(SimplyData data) {
        peiSongWay = data.getTmmDistributionModel();
        // Dropping the popup makes the next delivery-way tap rebuild it with options for this
        // mode.
        bottomListPopupView = null;
    }

    @Override
    public void initFreightMoney(BaseData<String> money) {

    }

    @Override
    public void initUserData(UserMessageData userData) {
        tvYourHmNum.setText("您的花蜜数：" + userData.getUserNectarNum());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with result 2 carries the chosen address in "addressData"; any other result
        // reloads the address list from the presenter.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                address = data.getParcelableExtra("addressData");
                tvUserName.setText(address.getUsername());
                tvPhone.setText(address.getUserPhone());
                tvAddressName.setText(address.getUserProvince() + "\t" + address.getUserCity() + "\t" + address.getUserCounty() + "\t" + address.getUserAddress());
            } else {
                ToastUtils.showShortToast(this, "选择地址失败");
            }
        } else {
            mPresenter.getAddress(1, 2);
        }

    }

    /**
     * Colours characters from start up to, but not including, end in red and replaces the
     * TextView's text; both indices must lie within the text.
     */
    private void changeTextColor(String text, int start, int end, TextView textView) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        spannableString.setSpan(colorSpan, start, end, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
