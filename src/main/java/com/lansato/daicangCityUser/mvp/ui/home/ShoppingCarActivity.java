/*
 * Shows the user's cart as an expandable list of ShoppingCarData groups, all kept open, and lets
 * the user pay for the selected items, change quantities, delete one item or clear the whole cart.
 * The presenter fetches the list and calls initShoppingCarList, which builds a new
 * ShoppingCarAdapter for each reply. The adapter reports selection totals back through
 * moneyChange, which fills goodsNum, selectList and carData for the pay button. Single deletes and
 * clear-all both go through delShoppingCar, and a reply with code "200" triggers a fresh fetch, so
 * the screen is rebuilt from the server after every successful deletion.
 */
package com.lansato.daicangCityUser.mvp.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerShoppingCarComponent;
import com.lansato.daicangCityUser.mvp.contract.ShoppingCarContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.ShoppingCarData;
import com.lansato.daicangCityUser.mvp.presenter.ShoppingCarPresenter;
import com.lansato.daicangCityUser.mvp.ui.adapter.ShoppingCarAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarActivity extends BaseActivity<ShoppingCarPresenter> implements ShoppingCarContract.View{

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.btn_pay)
    Button btnPay;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.toolbar_set)
    TextView toolbarSet;

    @BindView(R.id.fl_no_data)
    LinearLayout flNoData;

    // 购物车商品数量
    private int goodsNum = 0;

    // 选中的商品
    private List<ShoppingCarData.ListBean> selectList = new ArrayList<>();
    /**
     * goodsNum, selectList and carData are only written together, in the adapter's moneyChange
     * callback or when the list is reloaded. carData stays null until that callback first runs.
     */
    private ShoppingCarData carData;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar action becomes the clear-cart button, but its click listener is attached
        // only once a non-empty list arrives. Refresh and load-more are both turned off, so the
        // cart is fetched only here and after a successful deletion.
        setTitle("购物车");
        toolbarSet.setText("清空");
        toolbarSet.setVisibility(View.VISIBLE);
        toolbarSet.setClickable(true);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        tvNoDataDesc.setText("您还没有添加商品哦~");
        tvNotice.setSelected(true);

        // Requests the cart; the reply arrives in initShoppingCarList.
        mPresenter.getShoppingCarList("MALL_NECTAR_TYPE");

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交订单
                if(goodsNum != 0){
                    SubmitOrderCarActivity.start(ShoppingCarActivity.this, selectList,
                            carData.getMerchantLogo(), carData.getMerchantName(), carData.getMerchantId());

                }else{
                    // With nothing selected the user gets a toast instead of the order screen.
                    ArmsUtils.makeText(ShoppingCarActivity.this, "请选择需要购买的商品");
                }
            }
        });
    }

    @Override
    public void initShoppingCarList(List<ShoppingCarData> carDataList) {
        // Clears the previous selection before a new adapter is built, so the pay button never
        // carries items or a merchant from an earlier list; the user has to select again after
        // every reload.
        goodsNum = 0;
        selectList = new ArrayList<>();
        carData = null;
        // A null or empty list shows the no-data view and detaches the clear button.
        if(null != carDataList && carDataList.size() > 0){
            expandableListView.setVisibility(View.VISIBLE);
            flNoData.setVisibility(View.GONE);
            // Child lists are added in group order, so the children of group i are
            // carDataList.get(i).getList().
            List<List<ShoppingCarData.ListBean>> lists = new ArrayList<>();
            int size = carDataList.size();
            for (int i = 0; i < size; i++) {
                lists.add(carDataList.get(i).getList());
            }
            ShoppingCarAdapter adapter = new ShoppingCarAdapter(this, carDataList, lists);
            expandableListView.setAdapter(adapter);

            //回调总数量、价格
            adapter.setOnMoneyChangedListener(new ShoppingCarAdapter.OnMoneyChangedListener() {
                @Override
                public void moneyChange(int totalGoodsNum, String totalMoney, List<ShoppingCarData.ListBean> selectList1, ShoppingCarData carData1) {
                    // Keeps the adapter's current selection for the pay button.
                    goodsNum = totalGoodsNum;
                    selectList = selectList1;
                    carData = carData1;
                    String sumMoney = String.format("共%d件,合计金额：￥%s", totalGoodsNum, totalMoney);
                    // Colors from the currency sign to the end: 共, the digits of the count and
                    // 件,合计金额： make count-length plus 8 characters, so for 3 items and "12.50" the
                    // text is 共3件,合计金额：￥12.50 and the span starts at index 9, the ￥.
                    changeTextColor(sumMoney, String.valueOf(totalGoodsNum).length()+8,sumMoney.length(),tvTotalMoney);
                }
            });

            adapter.setOnEidtGoodNum(new ShoppingCarAdapter.OnEditGoodNumLintener() {
                @Override
                public void editGoodNum(String catId, int num) {
                    // Quantity edits go straight to the presenter; the reply lands in
                    // initeidtShoppingCar, which does nothing, so the list is not refetched after
                    // an edit.
                    mPresenter.editShoppingCar(catId,num);
                }
            });

            //删除商品
            adapter.setOnDelGood(new ShoppingCarAdapter.OnDelGoodListener() {
                @Override
                public void delGood(String catId) {
                    // Single delete; on a "200" reply initdelShoppingCar refetches and this whole
                    // method runs again with a new adapter.
                    mPresenter.delShoppingCar(catId);
                }
            });

            // Expands every group once the adapter is set.
            for (int i = 0; i < size; i++) {
                expandableListView.expandGroup(i);
            }
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // Returning true consumes group clicks, so tapping a header cannot collapse a
                    // group.
                    return true;
                }
            });

            // The listener is set again on every non-empty load, so it captures the carDataList of
            // the latest reply.
            toolbarSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new XPopup.Builder(ShoppingCarActivity.this)
                            .asConfirm("提示", "确定要清空购物车吗？",
                                    "取消", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Collects the orderCatId of every item in every group
                                            // of this load, not only the selected items.
                                            List<String> allIds = new ArrayList<>();
                                            for (ShoppingCarData shoppingCarData : carDataList) {
                                                for (ShoppingCarData.ListBean bean : shoppingCarData.getList()) {
                                                    allIds.add(String.valueOf(bean.getOrderCatId()));
                                                }
                                            }
                                            StringBuilder stringBuilder = new StringBuilder();
                                            for (String id : allIds) {
                                                stringBuilder.append(id).append(",");
                                            }
                                            // Drops the trailing comma, e.g. ids 5 and 7 give
                                            // "5,7", sent as one call through the same delete path
                                            // as a single item.
                                            stringBuilder.delete(stringBuilder.length()-1, stringBuilder.length());
                                            mPresenter.delShoppingCar(stringBuilder.toString());
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false)
                            .show();
                }
            });

        }else{
            // Without a listener the clear button does nothing while the cart is empty.
            toolbarSet.setOnClickListener(null);
            expandableListView.setVisibility(View.GONE);
            flNoData.setVisibility(View.VISIBLE);
        }
    }

    //删除购物车商品
    @Override
    public void initdelShoppingCar(BaseData<String> data) {
        // Only a "200" code refetches the cart; any other code leaves the current list on screen.
        if(data.getCode().equals("200")){
            mPresenter.getShoppingCarList("MALL_NECTAR_TYPE");
        }
    }

    @Override
    public void initeidtShoppingCar(BaseData<String> data) {

    }

    /**
     * Replaces the TextView's text with a copy in which characters from start (inclusive) to end
     * (exclusive) are red #e92a49; callers must keep 0 <= start <= end <= text.length(), or
     * setSpan throws.
     */
    private void changeTextColor(String text, int start, int end, TextView textView) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e92a49"));
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component and this view, then injects the
        // activity, which fills the presenter field inherited from BaseActivity.
        DaggerShoppingCarComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shopping_car;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message, then shows it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent, then starts it through ArmsUtils.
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
        // Binds the @BindView fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

}
