/*
 * Withdraws an amount to a bound bank card. initData sets up amount formatting and asks the
 * presenter for the real-name record; that record comes back through initUserRealTypeNewResult,
 * which shows either the card or a bind button. The withdraw button checks the amount and the
 * secondary password locally before calling the presenter, and the answer arrives in
 * onWithdrawSucc. Returning from card binding goes through onActivityResult, which reloads the
 * record so the card line and the bind button update. The loading popup is built on first use and
 * reused for every later request.
 */
package com.lansato.daicangCityUser.mvp.ui.mine.bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.di.component.DaggerWithdrawComponent;
import com.lansato.daicangCityUser.mvp.contract.WithdrawContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.RealNameData;
import com.lansato.daicangCityUser.mvp.presenter.WithdrawPresenter;
import com.lansato.daicangCityUser.mvp.ui.mine.BindBankCardActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 提现: withdraws profit to the bank card of the real-name record, with the secondary password.
 * With no card (the card reply is refused, so none comes), the user binds one first
 * (BindBankCardActivity, result 2 when bound).
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.btn_bind_card)
    Button btnBindCard;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;

    /**
     * Created lazily in showLoading and kept for the activity's life, so repeated requests reuse
     * one popup.
     */
    private LoadingPopupView loadingPopupView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("提现");
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of the amount passes the current text to AppUtils.moneyEditSetting,
                // together with the field itself.
                AppUtils.moneyEditSetting(s, etAmount);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The card line and the bind button stay as laid out until this answer arrives in
        // initUserRealTypeNewResult.
        mPresenter.getUserRealTypeNew();
    }

    @OnClick({R.id.btn_bind_card, R.id.btn_withdraw, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_card:
                BindBankCardActivity.start(this);
                break;
            case R.id.btn_withdraw:
                String amount = AppUtils.getTextViewStr(etAmount);
                String payPass = AppUtils.getTextViewStr(etPayPwd);
                // The amount goes through AppUtils.countMoney with "0", "+" and a scale of 2. Any
                // result of zero or below stops here with a prompt, and no request is sent.
                if (AppUtils.countMoney(amount, "0", "+", 2) <= 0) {
                    ArmsUtils.makeText(getApplicationContext(), "请输入提现金额");
                    return;
                }
                // The secondary password is only checked for being non-empty here; whether it is
                // correct is left to the server's answer.
                if (TextUtils.isEmpty(payPass)) {
                    ArmsUtils.makeText(getApplicationContext(), "请输入二级密码");
                    return;
                }
                // Both values are sent as the raw strings from the fields.
                mPresenter.withdraw(amount, payPass);
                break;
            case R.id.tv_record:
                ArmsUtils.startActivity(new Intent(this, BillProfitWithdrawActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request 1 and result 2 reloads the record; backing out of the bind screen
        // with any other result leaves the shown account unchanged.
        if (requestCode == 1 && resultCode == 2) {
            mPresenter.getUserRealTypeNew();
        }
    }

    @Override
    public void initUserRealTypeNewResult(RealNameData realNameData) {
        // A card counts as bound only if the record exists and its card number is non-empty. A
        // null record therefore shows "未绑定银行卡" and the bind button.
        boolean bound = realNameData != null && !TextUtils.isEmpty(realNameData.getUserCreditCard());
        // The bank name and a trailing space are put in front of the masked number only when the
        // name is non-null; with a null name the line is "银行卡：" followed by AppUtils.hideCardNo's
        // output alone.
        tvAccount.setText(bound ? "银行卡：" + (realNameData.getUserBankDep() == null ? "" : realNameData.getUserBankDep() + " ")
                + AppUtils.hideCardNo(realNameData.getUserCreditCard()) : "未绑定银行卡");
        btnBindCard.setVisibility(bound ? View.GONE : View.VISIBLE);
    }

    /**
     * A refusal (wrong secondary password, more than the balance, ...) shows the server's message
     * and keeps the form.
     */
    @Override
    public void onWithdrawSucc(BaseData<String> baseData) {
        // Success is the string code "200", compared with equals so that a null code falls to the
        // else branch instead of throwing.
        if ("200".equals(baseData.getCode())) {
            ArmsUtils.makeText(getApplicationContext(), "提现申请已提交");
            finish();
        } else {
            // When the server sends no message, the fixed text "提现失败" is shown.
            showMessage(baseData.getMsg() == null ? "提现失败" : baseData.getMsg());
        }
    }

    @Override
    public void showLoading() {
        // The popup is built on the first showLoading and reused afterwards.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a hideLoading that arrives before any showLoading.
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
