/*
 * Builds the publish-order tab: a line chart of recent trade prices and a form whose total updates
 * as the amount and price are typed. initData attaches one TextWatcher to both fields, selects buy
 * by default, and asks the presenter for the chart records and the real-name status. selectType
 * and initUserRealType write tradeType and realNamed, and publish reads them. publish checks the
 * real-name status first, then that each field is filled, before sending the order; onTradingSucc
 * clears the form. The real-name status is fetched again on every onResume, so returning from the
 * verification screen refreshes it.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.widget.charts.LineChartView;
import com.lansato.daicangCityUser.di.component.DaggerTardingComponent;
import com.lansato.daicangCityUser.mvp.contract.TardingContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.model.entity.TradingRecordBean;
import com.lansato.daicangCityUser.mvp.presenter.TardingPresenter;
import com.lansato.daicangCityUser.mvp.ui.fragment.BaseFragment;
import com.lansato.daicangCityUser.mvp.ui.mine.VerifiedActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 发布交易: the lily price trend of the recent trades, and a form to publish a buy
 * ("TRADE_TYPE_BUYER") or sell ("TRADE_TYPE_SELLER") order: amount, unit price and the secondary
 * password. Publishing needs a passed real-name check; without it the user is sent to
 * VerifiedActivity.
 */
public class TardingFragment extends BaseFragment<TardingPresenter> implements TardingContract.View {

    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;

    /**
     * The side of the order that publish sends; it starts as buy and is changed only through
     * selectType.
     */
    private String tradeType = "TRADE_TYPE_BUYER";
    /**
     * Read by publish and written only by initUserRealType, from each real-name reply.
     */
    private boolean realNamed;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTardingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_tarding, container, false);
        }
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // One watcher serves both fields, so editing either one recalculates the total.
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        };
        etNum.addTextChangedListener(totalWatcher);
        etPrice.addTextChangedListener(totalWatcher);
        // Goes through selectType rather than only setting the field, so the tab colours match the
        // default on first show.
        selectType("TRADE_TYPE_BUYER");
        mPresenter.getTradingRecordList();
        // Until this reply arrives realNamed is false, so an early tap on publish routes to
        // VerifiedActivity.
        mPresenter.getUserRealType();
    }

    @OnClick({R.id.tv_buy, R.id.tv_sell, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                selectType("TRADE_TYPE_BUYER");
                break;
            case R.id.tv_sell:
                selectType("TRADE_TYPE_SELLER");
                break;
            case R.id.btn_publish:
                publish();
                break;
        }
    }

    private void selectType(String type) {
        tradeType = type;
        // Any type other than the buy constant is highlighted as sell.
        boolean buy = "TRADE_TYPE_BUYER".equals(type);
        tvBuy.setTextColor(getResources().getColor(buy ? R.color.trading_blue : R.color.tv_color_666));
        tvSell.setTextColor(getResources().getColor(buy ? R.color.tv_color_666 : R.color.trading_blue));
    }

    private void showTotal() {
        String num = AppUtils.getTextViewStr(etNum);
        String price = AppUtils.getTextViewStr(etPrice);
        // With either field empty, the total is cleared instead of computed; for example, amount
        // "5" with a blank price shows nothing.
        if (TextUtils.isEmpty(num) || TextUtils.isEmpty(price)) {
            tvTotal.setText("");
        } else {
            // AppUtils.countMoney computes the total from the two raw strings with the "*"
            // argument.
            tvTotal.setText("总价：" + AppUtils.countMoney(num, price, "*") + " 元");
        }
    }

    private void publish() {
        // Checked before the fields, so an unverified user is never asked for input. The status is
        // requested again so that a completed verification can enable publishing.
        if (!realNamed) {
            ArmsUtils.makeText(mContext, "请先完成实名认证");
            ArmsUtils.startActivity(new Intent(mContext, VerifiedActivity.class));
            mPresenter.getUserRealType();
            return;
        }
        String num = AppUtils.getTextViewStr(etNum);
        String price = AppUtils.getTextViewStr(etPrice);
        String payPass = AppUtils.getTextViewStr(etPayPwd);
        // Fields are checked in form order with one message at a time; only emptiness is tested
        // here.
        if (TextUtils.isEmpty(num)) {
            ArmsUtils.makeText(mContext, "请输入数量");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ArmsUtils.makeText(mContext, "请输入单价");
            return;
        }
        if (TextUtils.isEmpty(payPass)) {
            ArmsUtils.makeText(mContext, "请输入二级密码");
            return;
        }
        // Sent with the current tradeType; the success reply arrives in onTradingSucc.
        mPresenter.trading(tradeType, num, price, payPass);
    }

    @Override
    public void onTradingSucc() {
        ArmsUtils.makeText(mContext, "发布成功");
        // Clearing the amount and price also fires the watcher, which empties the total.
        etNum.setText("");
        etPrice.setText("");
        etPayPwd.setText("");
    }

    @Override
    public void onTradingRecordSucc(BaseData<List<TradingRecordBean>> tradingRecords) {
        // Two parallel lists in which index i of days belongs to index i of prices.
        List<String> days = new ArrayList<>();
        List<Double> prices = new ArrayList<>();
        // A null data field leaves both lists empty, and the chart still receives them.
        if (tradingRecords.getData() != null) {
            for (TradingRecordBean record : tradingRecords.getData()) {
                days.add(record.getDate());
                prices.add(record.getPrice());
            }
        }
        chart.setData(days, prices);
    }

    @Override
    public void initUserRealType(BaseData<RealNameData> tradingRecords) {
        // The user counts as verified only with code "200" and a non-null payload; any other reply
        // marks them as unverified.
        realNamed = "200".equals(tradingRecords.getCode()) && tradingRecords.getData() != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each return to the screen, such as after leaving VerifiedActivity.
        mPresenter.getUserRealType();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(mContext).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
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
}
