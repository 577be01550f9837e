/*
 * Shows an order-confirmation screen for the shopping-cart lines passed in through the intent,
 * then submits the order through the presenter. initData reads the lines and asks the presenter
 * for the user's addresses and the store's delivery mode. It also sums every line through
 * countMoney into string totals, which the labels and the deduction watcher both read. The
 * presenter answers through initAddress and initStorePeiSongWay, and the address can also change
 * through onActivityResult. onViewClicked checks that an address and a delivery option are set,
 * then hands a parameter map to submitOrder; success comes back in initSubmitResult.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerSubmitOrderCarComponent;
import com.lansato.daicangCityUser.mvp.contract.SubmitOrderCarContract;
import com.lansato.daicangCityUser.mvp.model.entity.AddressList;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;
import com.lansato.daicangCityUser.mvp.model.entity.SimplyData;
import com.lansato.daicangCityUser.mvp.model.entity.SubmitOrderDetail;
import com.lansato.daicangCityUser.mvp.presenter.SubmitOrderCarPresenter;
import com.lansato.daicangCityUser.mvp.ui.activity.ConfirmPayActivity;
import com.lansato.daicangCityUser.mvp.ui.adapter.SubmitOrderCarAdapter;
import com.lansato.daicangCityUser.mvp.ui.mine.AddressListActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitOrderCarActivity extends BaseActivity<SubmitOrderCarPresenter> implements SubmitOrderCarContract.View {


    private TextView tvAddressName;
    private TextView tvUserName;
    private TextView tvPayWay;
    private TextView tvWillGet;
    private ImageView ivShopPic;
    private TextView tvShopName;
    private TextView tvOrderType;
    private RecyclerView recyclerView;
    private TextView tvYunfei;
    private TextView  tvKuaidi;
    private EditText etLeaveMessage;
    private TextView tvXiaoji;
    private EditText etHuamiNum;
    private TextView etMoneyNum;
    private TextView tvYourHmNum;
    private TextView tvSumMoney;
    private TextView tvPay;
    private TextView tvCallPhone;


    /**
     * Replaced in initData by the list from the intent. The adapter shows this same list, so click
     * positions index straight into it.
     */
    private List<ShoppingCarData.ListBean> selectList = new ArrayList<>();
    /**
     * Running decimal totals kept as strings: the deductible amount, the amount payable after
     * deduction, and the undiscounted goods total. countMoney builds each one up and treats null
     * or empty as zero on the first line. cartId holds the comma-joined cart ids, and peiSongWay
     * is the store's delivery mode from the presenter.
     */
    private String totalDikouNum,totalMoney,mGoodsMoney,cartId,peiSongWay;
    /**
     * Sum of the quantities of all selected lines.
     */
    private int goodsNum;
    /**
     * Null until initAddress gets at least one address or an address comes back in
     * onActivityResult; the pay branch refuses to submit while it is null.
     */
    private AddressList address;
    /**
     * Delivery-option popup, built lazily in onViewClicked and set back to null when the delivery
     * mode arrives.
     */
    private BottomListPopupView bottomListPopupView;
    private ConstraintLayout constraintLayout;

    /**
     * The list must be an ArrayList at runtime, because it is cast to one for
     * putParcelableArrayListExtra and the cast throws ClassCastException otherwise. The store
     * picture, name and id travel as string extras that initData reads back.
     */
    public static void start(Context context, List<ShoppingCarData.ListBean> list,String shopPic,
                             String shopName,String shopId) {
        Intent intent = new Intent(context, SubmitOrderCarActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList) list);
        intent.putExtra("shopPic",shopPic);
        intent.putExtra("shopName",shopName);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubmitOrderCarComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_submit_order_car; //设置布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("提交订单");
        initView();
        selectList = getIntent().getParcelableArrayListExtra("list");
        String shopPic = getIntent().getStringExtra("shopPic");
        String shopName = getIntent().getStringExtra("shopName");
        String shopId = getIntent().getStringExtra("shopId");

        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                .builder()
                .isCenterCrop(true)
                .url(shopPic)
                .isCircle(true)
                .errorPic(R.drawable.hct)
                .placeholder(R.drawable.hct)
                .imageView(ivShopPic)
                .build());
        tvShopName.setText(shopName);
        // Both requests answer later, through initAddress and initStorePeiSongWay.
        mPresenter.getAddress(1,2);
        mPresenter.getStorePeiSongWay("",shopId);
        int size = selectList.size();

        SubmitOrderCarAdapter adapter = new SubmitOrderCarAdapter(R.layout.item_order,selectList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProduceDetailsActivity.startToAct(SubmitOrderCarActivity.this,selectList.get(position).getOrderCatGoods());
            }
        });
        findViewById(R.id.include11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailActivity.start(SubmitOrderCarActivity.this,shopId,1);
            }
        });
        // Each pass adds one line's amounts to the string totals and appends its cart id, so ids 5
        // and 8 give cartId "5,8". The totals must be complete before the labels below are
        // formatted.
        for(int i=0;i<size;i++){
            ShoppingCarData.ListBean listBean = selectList.get(i);
            countMoney(listBean.getOrderCatGoodsNum(),listBean.getOrderCatGoodsPrice(),listBean.getNectarNum());
            cartId = TextUtils.isEmpty(cartId) ? String.valueOf(listBean.getOrderCatId()) : cartId+","+listBean.getOrderCatId();
        }
        // With goodsNum 3 the text starts "共3件,小计：", and the offset 1 + 6 = 7 is the index where
        // the money begins, so only the amount is colored.
        String xiaoji = String.format("共%d件,小计：%s", goodsNum, mGoodsMoney);
        changeTextColor(xiaoji, String.valueOf(goodsNum).length() + 6, xiaoji.length(), tvXiaoji);
        etMoneyNum.setText(totalMoney);
        etHuamiNum.setText(totalDikouNum);
        // The fixed prefix is nine characters and the suffix three, so the span from 9 to length -
        // 3 colors just the number.
        String willget = "您本次消费最多可用"+totalDikouNum+"粒花蜜";
        changeTextColor(willget, 9, willget.length()-3, tvWillGet);
        // For goodsNum 3 the offset 1 + 8 = 9 points at the currency sign, so the sign and the
        // amount are colored.
        String sumMoney = String.format("共%d件,合计金额：￥%s", goodsNum, totalMoney);
        changeTextColor(sumMoney, String.valueOf(goodsNum).length() + 8, sumMoney.length(), tvSumMoney);

        // Keeps the deduction field within totalDikouNum and recomputes the payable amount after
        // every edit.
        etHuamiNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               //限制输入两位小数
                AppUtils.moneyEditSetting(s,etHuamiNum);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as zero, and any value at or above totalDikouNum is
                // replaced by totalDikouNum. With a total of 6, typing 9 shows 6.
                double sumNum = Double.valueOf(totalDikouNum);
                String usedNum = etHuamiNum.getText().toString();
                double usedNums = 0.00;
                if (!TextUtils.isEmpty(usedNum)){
                    usedNums = Double.valueOf(usedNum);
                }else{
                    usedNums = 0.00;
                }
                if (usedNums>=sumNum){//输入的花蜜数不小于可抵扣总数时重置为可抵扣总数
                    usedNum = totalDikouNum;
                }
                // The watcher is detached while the text is rewritten, because setText would call
                // it again and recurse without end. The cursor is then put back at the end.
                etHuamiNum.removeTextChangedListener(this);
                etHuamiNum.setText(usedNum);
                etHuamiNum.addTextChangedListener(this);
                etHuamiNum.setSelection(etHuamiNum.getText().toString().length());
                // The payable amount is recomputed as mGoodsMoney minus the typed value.
                String m_money_num = AppUtils.countMoney(mGoodsMoney,usedNum,"-");
                etMoneyNum.setText(m_money_num);
                String sumMoney = String.format("共%d件,合计金额：%s", goodsNum, m_money_num);
                changeTextColor(sumMoney, String.valueOf(goodsNum).length() + 8, sumMoney.length(), tvSumMoney);

            }
        });
        // This row opens the address list once initAddress has an address to show.
        constraintLayout = findViewById(R.id.constraintLayout);
    }
    /**
     * Adds one cart line to the running totals. The nectar count times 0.01 gives a rate, and the
     * line price is price times quantity. The deductible part is line price times rate, and the
     * payable part is line price times (1 - rate). Taking each countMoney call as the arithmetic
     * its operator names: nectar 20, price 10 and quantity 3 give rate 0.2, line price 30,
     * deductible 6 and payable 24. These are added to totalDikouNum, totalMoney and mGoodsMoney,
     * and the quantity is added to goodsNum.
     */
    private void countMoney(int goodsNum, double goodsPrice, int nectar) {
        String tdmGoodNectar = AppUtils.countMoney(String.valueOf(nectar),String.valueOf(0.01), "*");//计算一件商品可抵扣花蜜数
        String goodsMoney = AppUtils.countMoney(String.valueOf(goodsPrice),String.valueOf(goodsNum),"*");//计算该商品原价
        String oneGooddikouNum =  AppUtils.countMoney(goodsMoney,tdmGoodNectar,"*");//一种商品可抵扣花蜜数
        String tdmPayNectar = AppUtils.countMoney(String.valueOf(1),tdmGoodNectar,"-");//计算花蜜抵扣后占用总价的多少
        String oneGoodTotalMoney = AppUtils.countMoney(goodsMoney,tdmPayNectar,"*");//计算一种商品需要支付的总钱数
        totalDikouNum = AppUtils.countMoney(TextUtils.isEmpty(totalDikouNum)?"0":totalDikouNum,oneGooddikouNum,"+");//所有可抵扣花蜜数
        totalMoney = AppUtils.countMoney(TextUtils.isEmpty(totalMoney)?"0":totalMoney,oneGoodTotalMoney,"+");//所有商品花费的总钱数
        mGoodsMoney = AppUtils.countMoney(TextUtils.isEmpty(mGoodsMoney)?"0":mGoodsMoney,goodsMoney,"+");//计算所有商品总价
        this.goodsNum +=goodsNum;

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the snackbar is shown.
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
     * The presenter calls this after a successful submit. It opens the payment screen with the
     * returned amount, order id and end time, and stores PAYTYPE 3 in preferences. It then closes
     * the shopping cart screen and finally this one.
     */
    @Override
    public void initSubmitResult(SubmitOrderDetail result) {
        ArmsUtils.makeText(getApplicationContext(),"提交订单成功");
        ConfirmPayActivity.startToAct(this,result.getPayMoney(),result.getOrderId(),result.getEndDateTime(),"MALL_TYPE");
        SharedPreferencesUtil.putData("PAYTYPE",3);
        AppManager.getAppManager().killActivity(ShoppingCarActivity.class);
        finish();
    }

    /**
     * An empty list puts a prompt in the name field and makes that field open the address list
     * with request code 1. Otherwise the first address is used, and the whole address row opens
     * the list with the same code, which onActivityResult checks.
     */
    @Override
    public void initAddress(List<AddressList> addressList) {
        if (addressList.size() == 0) {
                tvUserName.setText("暂无可用收货地址，请点击创建收货地址");
                tvCallPhone.setText("");
                tvAddressName.setText("");
                tvUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressListActivity.start(SubmitOrderCarActivity.this, 1);
                    }
                });
            } else {
                address = addressList.get(0);
                tvUserName.setText(address.getUsername());
                tvCallPhone.setText(address.getUserPhone());
                tvAddressName.setText(address.getUserProvince() + "\t" + address.getUserCity() + "\t" + address.getUserCounty() + "\t" + address.getUserAddress());
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressListActivity.start(SubmitOrderCarActivity.this, 1);

                    }
                });
            }

    }

    /**
     * Stores the delivery mode that onViewClicked reads and drops any popup already built.
     */
    @Override
    public void initStorePeiSongWay(SimplyData data) {
        peiSongWay = data.getTmmDistributionModel();
        bottomListPopupView = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 2 means an address came back under "addressData"; it
        // replaces the current address and refills the three labels. Any other combination,
        // including a cancelled pick, asks the presenter for the addresses again.
        if (requestCode ==1 && resultCode ==2){
          if (data!=null){
              address = data.getParcelableExtra("addressData");
              tvUserName.setText(address.getUsername());
              tvCallPhone.setText(address.getUserPhone());
              tvAddressName.setText(address.getUserProvince()+"\t"+address.getUserCity()+"\t"+address.getUserCounty()+"\t"+address.getUserAddress());
          }else{
              ToastUtils.showShortToast(this,"选择地址失败");
          }
        }else{
            mPresenter.getAddress(1,2);
        }
    }
    /**
     * Colors characters from start (inclusive) to end (exclusive) in a fixed red and sets the
     * result on the given view. Offsets must satisfy 0 ≤ start ≤ end ≤ length, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private void changeTextColor(String text, int start, int end, TextView tvWillGet) {
        SpannableString ss = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        ss.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvWillGet.setText(ss);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches onViewClicked to the delivery and pay views, then looks up the remaining views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv_kuaidi, R.id.tv_pay})
    public void onViewClicked(View view) {
        //可选配送方式由店铺配送模式决定
        String[] data;
        // The option list is rebuilt on every tap: an empty peiSongWay or "0" offers only courier,
        // "1" offers only self pickup, and any other value offers both. It is used only when the
        // popup is null, so an existing popup keeps the options it was built with.
        if(TextUtils.isEmpty(peiSongWay)){
            data = new String[]{"快递"};
        }else{
            if (peiSongWay.equals("0")){
                data = new String[]{"快递"};
            }else if(peiSongWay.equals("1")){
                data = new String[]{"上门自取"};
            }else{
                data = new String[]{"快递","上门自取"};
            }
        }
        switch (view.getId()) {
            case R.id.tv_kuaidi:
                // The popup is built on first use and built again once the store's delivery
                // mode arrives, so its options follow the latest known mode.
                if (bottomListPopupView == null) {
                    bottomListPopupView = new XPopup.Builder(SubmitOrderCarActivity.this)
                            .asBottomList("请选择配送方式", data,
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                           tvKuaidi.setText(text);
                                        }
                                    });
                }
                bottomListPopupView.show();
                break;
            case R.id.tv_pay:
                // Both a null address and the no-address prompt in the name field stop the submit.
                if (address == null || tvUserName.getText().toString().contains("暂无可用收货地址")){
                    ToastUtils.showShortToast(this,"请创建收货地址");
                    return;
                }
                // While the label still reads the placeholder, no delivery option has been picked,
                // so the popup is shown instead of submitting.
                if (tvKuaidi.getText().toString().equals("请选择快递方式")){
                    if (bottomListPopupView == null) {
                        bottomListPopupView = new XPopup.Builder(SubmitOrderCarActivity.this)
                                .asBottomList("请选择配送方式", data,
                                        new OnSelectListener() {
                                            @Override
                                            public void onSelect(int position, String text) {
                                                tvKuaidi.setText(text);
                                            }
                                        });
                    }
                    bottomListPopupView.show();
                 return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("orderCartId", cartId);
                // address is non-null here because the check above returned when no address was
                // set.
                map.put("userAddressId", address.getUserAddressId());
                String receiveWay = tvKuaidi.getText().toString();
                // Any option other than courier, which here can only be self pickup, is sent as
                // THE_DOOR_TYPE.
                map.put("receiveWay", receiveWay.equals("快递")?"COURIER_TYPE":"THE_DOOR_TYPE");
                String typedNum = etHuamiNum.getText().toString();
                // An empty deduction field is sent as 0; otherwise the typed value, already capped
                // by the watcher, goes as a Double.
                map.put("orderIntegralSum", TextUtils.isEmpty(typedNum) ? 0 : Double.valueOf(typedNum));
                map.put("orderPostscript", etLeaveMessage.getText().toString());
                mPresenter.submitOrder(map);
                break;
        }
    }
    /**
     * Assigns every view field by id, and must run before initData touches any of them.
     */
    private void initView(){

        tvAddressName = findViewById(R.id.tv_address_name);
        tvUserName = findViewById(R.id.tv_user_name);
        tvPayWay = findViewById(R.id.tv_pay_way);
        tvWillGet = findViewById(R.id.tv_will_get);
        ivShopPic = findViewById(R.id.iv_shop_pic);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvOrderType = findViewById(R.id.tv_order_type);
        recyclerView = findViewById(R.id.recyclerView);
        tvYunfei = findViewById(R.id.tv_yunfei);
        tvKuaidi = findViewById(R.id.tv_kuaidi);
        etLeaveMessage = findViewById(R.id.et_leave_message);
        tvXiaoji = findViewById(R.id.tv_xiaoji);
        etHuamiNum = findViewById(R.id.et_huami_num);
        etMoneyNum = findViewById(R.id.et_money_num);
        tvYourHmNum = findViewById(R.id.tv_your_hm_num);
        tvSumMoney = findViewById(R.id.tv_sum_money);
        tvPay = findViewById(R.id.tv_pay);
        tvCallPhone = findViewById(R.id.tv_call_phone);
    }
}
