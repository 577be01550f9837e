/*
 * Confirms taking one listing from the trading hall. start puts the listing in the intent, and
 * initData reads it into bean and fills the labels. The wording and the counterparty depend on
 * whether the listing is a buy (type 1) or a sell. The confirm click checks that the secondary
 * password is filled and asks the presenter to take the listing by its id. On success the screen
 * opens the order detail for the same id and closes itself.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerTradingHallAffirmComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingHallAffirmContract;
import com.lansato.daicangCityUser.mvp.model.entity.TradingHallBean;
import com.lansato.daicangCityUser.mvp.presenter.TradingHallAffirmPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Taking a listing of the trading hall: the listing (the "bean" extra) and the secondary password.
 * Taking a buy listing sells to its buyer; taking a sell listing buys from its seller. Once taken
 * the trade opens in TradingOrderDetailActivity.
 */
public class TradingHallAffirmActivity extends BaseActivity<TradingHallAffirmPresenter> implements TradingHallAffirmContract.View {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;

    /**
     * Read once in initData and used again by the click and success handlers, so initData must run
     * before either of them.
     */
    private TradingHallBean bean;
    private LoadingPopupView loadingPopupView;

    /**
     * The listing travels as a Serializable extra under "bean", the key initData reads.
     */
    public static void start(Context context, TradingHallBean bean) {
        Intent starter = new Intent(context, TradingHallAffirmActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTradingHallAffirmComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trading_hall_affirm;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Precondition: the activity is started through start with a listing, since bean is used
        // here without a null check.
        bean = (TradingHallBean) getIntent().getSerializableExtra("bean");
        // Type 1 marks a buy listing, and any other value is treated as a sell; with type 1 the
        // title reads 确认卖出 and the buyer's name is shown.
        boolean buyListing = bean.getStockTradeType() == 1;
        setTitle(buyListing ? "确认卖出" : "确认买入");
        tvCode.setText("单号：" + bean.getStockTradeSequence());
        tvType.setText(buyListing ? "对方求购，我卖出" : "对方出售，我买入");
        // The counterparty is the side that posted the listing: the buyer for a buy listing, the
        // seller otherwise.
        tvUser.setText("ID：" + (buyListing ? bean.getBuyerVirtualName() : bean.getSellerVirtualName()));
        tvNum.setText("数量：" + bean.getStockTradeNum() + " BH");
        tvPrice.setText("单价：" + bean.getStockTradePrice() + " 元");
        // Amount and price are turned into strings and passed to countMoney with the "*" argument
        // for the total.
        tvTotal.setText("总价：" + AppUtils.countMoney(bean.getStockTradeNum() + "", bean.getStockTradePrice() + "", "*") + " 元");
        // Names only the payment methods whose id is non-empty, separated by spaces; a bank id
        // plus a WeChat id gives "银行卡 微信".
        StringBuilder payTypes = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getStockTradeBankId())) {
            payTypes.append("银行卡 ");
        }
        if (!TextUtils.isEmpty(bean.getStockTradeAlipayId())) {
            payTypes.append("支付宝 ");
        }
        if (!TextUtils.isEmpty(bean.getStockTradeWeixinId())) {
            payTypes.append("微信");
        }
        // trim drops the trailing space left when the list ends with 支付宝; with no method at all
        // the label shows 无.
        tvPayType.setText("支付方式：" + (payTypes.length() == 0 ? "无" : payTypes.toString().trim()));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        String payPass = AppUtils.getTextViewStr(etPayPwd);
        // Only presence is checked here; the password goes to the presenter together with the
        // listing id.
        if (TextUtils.isEmpty(payPass)) {
            ArmsUtils.makeText(getApplicationContext(), "请输入二级密码");
            return;
        }
        mPresenter.tradingAffirm(bean.getStockTradeId(), payPass);
    }

    @Override
    public void onTradingAffirmSucc() {
        ArmsUtils.makeText(getApplicationContext(), "下单成功");
        // The detail opens before this screen finishes, so going back from it skips the
        // confirmation.
        TradingOrderDetailActivity.start(this, bean.getStockTradeId());
        finish();
    }

    @Override
    public void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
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

    @Override
    public void killMyself() {
        finish();
    }
}
