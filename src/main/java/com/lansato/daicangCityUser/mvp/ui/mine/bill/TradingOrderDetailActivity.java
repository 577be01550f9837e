/*
 * Loads one trade by id and shows its amounts, parties, the seller's payment accounts and its
 * times. It then shows only the action buttons that fit the trade state and the user's role. Each
 * action goes through the presenter: pay and finish need the secondary password, revoke needs a
 * confirm popup, and appeal opens TradingOrderComplainActivity. Every successful action, and every
 * return to this screen, reloads the detail. onTradingOrderDetailSucc therefore recomputes the
 * labels and buttons from the latest server state.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerTradingOrderDetailComponent;
import com.lansato.daicangCityUser.mvp.contract.TradingOrderDetailContract;
import com.lansato.daicangCityUser.mvp.model.entity.TradingOrderBean;
import com.lansato.daicangCityUser.mvp.presenter.TradingOrderDetailPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One C2C trade and its next step, by its state (stockTradeOrderStatus) and my part in it:
 * 0 listed (its publisher may revoke it), 1 taken, waiting for the buyer's payment (the buyer pays
 * outside the app to the seller's account, then says so with the secondary password, or revokes),
 * 2 paid (the seller confirms the money came, with the secondary password, and the lily goes to
 * the buyer), 3 finished, 4 revoked, 5 under appeal. Either party may appeal a trade in state 1
 * or 2 (TradingOrderComplainActivity).
 */
public class TradingOrderDetailActivity extends BaseActivity<TradingOrderDetailPresenter> implements TradingOrderDetailContract.View {

    /**
     * Indexed by the numeric status 0 to 5, so the order here must match the state numbers.
     */
    private static final String[] STATUS_NAMES = {"挂单中", "待付款", "已付款，待确认收款", "已完成", "已撤销", "申诉中"};

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_buyer)
    TextView tvBuyer;
    @BindView(R.id.tv_seller)
    TextView tvSeller;
    @BindView(R.id.tv_pay_account)
    TextView tvPayAccount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_revoke)
    Button btnRevoke;
    @BindView(R.id.btn_complain)
    Button btnComplain;

    private String tradeId;
    /**
     * Set by each detail result. The appeal button reads its sequence, so order is null until the
     * first result arrives.
     */
    private TradingOrderBean order;
    private LoadingPopupView loadingPopupView;

    public static void start(Context context, String tradeId) {
        Intent starter = new Intent(context, TradingOrderDetailActivity.class);
        starter.putExtra("tradeId", tradeId);
        context.startActivity(starter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTradingOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trading_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("交易详情");
        tradeId = getIntent().getStringExtra("tradeId");
        mPresenter.getTradingOrderDetail(tradeId);
    }

    /**
     * Back from an appeal, the trade is read again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return to this activity, not only after an appeal.
        mPresenter.getTradingOrderDetail(tradeId);
    }

    @OnClick({R.id.btn_pay, R.id.btn_finish, R.id.btn_revoke, R.id.btn_complain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // true selects the pay call and false selects the finish call in askPayPass.
                askPayPass("确认已向卖家付款？", true);
                break;
            case R.id.btn_finish:
                askPayPass("确认已收到买家付款？百合将转给买家。", false);
                break;
            case R.id.btn_revoke:
                new XPopup.Builder(this).asConfirm("提示", "确定撤销该交易吗？", "取消", "确定",
                        () -> mPresenter.cheXiao(tradeId), null, false).show();
                break;
            case R.id.btn_complain:
                TradingOrderComplainActivity.start(this, tradeId, order.getStockTradeSequence());
                break;
        }
    }

    /**
     * The secondary-password dialog (dialog_input_pwd); confirming pays (pay true) or confirms the
     * payment came (pay false).
     */
    private void askPayPass(String desc, boolean pay) {
        AlertDialog dlg = new AlertDialog.Builder(this, R.style.MyDialog).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_input_pwd);
        // Clearing this flag lets the soft keyboard open for the password field in the replaced
        // content.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.findViewById(R.id.iv_img).setVisibility(View.GONE);
        ((TextView) window.findViewById(R.id.tv_title)).setText("请输入二级密码");
        ((TextView) window.findViewById(R.id.tv_desc)).setText(desc);
        EditText etPwd = window.findViewById(R.id.et_pwd);
        window.findViewById(R.id.btn_cancel).setOnClickListener(v -> dlg.dismiss());
        window.findViewById(R.id.btn_save).setOnClickListener(v -> {
            String payPass = AppUtils.getTextViewStr(etPwd);
            if (TextUtils.isEmpty(payPass)) {
                ArmsUtils.makeText(getApplicationContext(), "请输入二级密码");
                return;
            }
            dlg.dismiss();
            // Both branches send the same tradeId and password. Only the presenter call differs.
            if (pay) {
                mPresenter.oprTradingOrderToPay(tradeId, payPass);
            } else {
                mPresenter.oprTradingOrderToFinish(tradeId, payPass);
            }
        });
    }

    @Override
    public void onTradingOrderDetailSucc(TradingOrderBean bean) {
        if (bean == null) {
            return;
        }
        // Stored before the views are filled, so a later appeal click uses this trade's sequence.
        order = bean;
        String me = bean.getUserId();
        // The role is found by comparing the user id reported with the trade against the buyer and
        // seller ids. A null id makes the user neither.
        boolean buyer = me != null && me.equals(bean.getStockTradeBuyerId());
        boolean seller = me != null && me.equals(bean.getStockTradeSellerId());
        int status = bean.getStockTradeOrderStatus();
        tvCode.setText("单号：" + bean.getStockTradeSequence());
        // A status outside 0 to 5 is shown as its number, for example 7 shows "状态：7".
        tvStatus.setText("状态：" + (status >= 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : String.valueOf(status)));
        // Anyone who is not the buyer sees "卖出". The total is price times quantity, with both
        // passed as strings and "*" as the operator of AppUtils.countMoney.
        tvContent.setText((buyer ? "买入 " : "卖出 ") + bean.getStockTradeNum() + " BH，单价 " + bean.getStockTradePrice()
                + " 元，总价 " + AppUtils.countMoney(bean.getStockTradePrice() + "", bean.getStockTradeNum() + "", "*") + " 元");
        tvFee.setText("手续费：" + bean.getStockTradeTaxNum() + " BH（卖家支付）");
        tvBuyer.setText("买家：" + nameOf(bean.getStockTradeBuyerName(), bean.getBuyerVirtualName(), bean.getStockTradeBuyerPhone()));
        tvSeller.setText("卖家：" + nameOf(bean.getStockTradeSellerName(), bean.getSellerVirtualName(), bean.getStockTradeSellerPhone()));
        StringBuilder account = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getStockTradeBankId())) {
            // A null bank name is left out, so only the card id shows.
            account.append("银行卡：").append(bean.getStockTradeBankName() == null ? "" : bean.getStockTradeBankName() + " ")
                    .append(bean.getStockTradeBankId());
            if (!TextUtils.isEmpty(bean.getStockTradeBankAddress())) {
                account.append("（").append(bean.getStockTradeBankAddress()).append("）");
            }
            account.append("\n");
        }
        if (!TextUtils.isEmpty(bean.getStockTradeAlipayId())) {
            account.append("支付宝：").append(bean.getStockTradeAlipayId()).append("\n");
        }
        if (!TextUtils.isEmpty(bean.getStockTradeWeixinId())) {
            account.append("微信：").append(bean.getStockTradeWeixinId());
        }
        // trim drops the trailing newline of the last account line. With only Alipay set,
        // "支付宝：x\n" becomes "支付宝：x". When no account is set, the text reads "无".
        tvPayAccount.setText(account.length() == 0 ? "卖家收款账户：无" : "卖家收款账户：\n" + account.toString().trim());
        StringBuilder times = new StringBuilder("发布时间：" + bean.getPublishTime());
        // Each later time line appears only once the server has filled that time.
        if (!TextUtils.isEmpty(bean.getOrderTime())) {
            times.append("\n下单时间：").append(bean.getOrderTime());
        }
        if (!TextUtils.isEmpty(bean.getPayTime())) {
            times.append("\n付款时间：").append(bean.getPayTime());
        }
        if (!TextUtils.isEmpty(bean.getFinishTime())) {
            times.append("\n完成时间：").append(bean.getFinishTime());
        }
        tvTime.setText(times.toString());
        // Type 1 means the buyer published the trade; any other type means the seller did. Only
        // the publisher may revoke a listed trade.
        boolean publisher = bean.getStockTradeType() == 1 ? buyer : seller;
        // For example, with status 1 and me as buyer, pay, revoke and appeal show and finish is
        // hidden. With status 2 and me as seller, finish and appeal show.
        btnPay.setVisibility(status == 1 && buyer ? View.VISIBLE : View.GONE);
        btnFinish.setVisibility(status == 2 && seller ? View.VISIBLE : View.GONE);
        btnRevoke.setVisibility((status == 0 && publisher) || (status == 1 && buyer) ? View.VISIBLE : View.GONE);
        btnComplain.setVisibility((status == 1 || status == 2) && (buyer || seller) ? View.VISIBLE : View.GONE);
    }

    /**
     * With no real name, the virtual name is shown, or "—" if that is empty too. The phone is
     * added only after a real name.
     */
    private static String nameOf(String name, String virtualName, String phone) {
        if (TextUtils.isEmpty(name)) {
            return TextUtils.isEmpty(virtualName) ? "—" : virtualName;
        }
        return TextUtils.isEmpty(phone) ? name : name + "  " + phone;
    }

    @Override
    public void onOprTradingOrderToPaySucc() {
        ArmsUtils.makeText(getApplicationContext(), "已确认付款，等待卖家确认收款");
        // Reloading switches the buttons to the new state; each of the three success callbacks
        // does this.
        mPresenter.getTradingOrderDetail(tradeId);
    }

    @Override
    public void cheXiaoSucc() {
        ArmsUtils.makeText(getApplicationContext(), "已撤销");
        mPresenter.getTradingOrderDetail(tradeId);
    }

    @Override
    public void onOprTradingOrderToFinishSucc() {
        ArmsUtils.makeText(getApplicationContext(), "交易完成");
        mPresenter.getTradingOrderDetail(tradeId);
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
