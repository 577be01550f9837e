/*
 * A menu screen in which each row opens another screen; it loads no data and never calls its
 * presenter. onViewClicked maps each row id to its target and passes a type number where one
 * target screen serves several cases.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.di.component.DaggerAccountSafeComponent;
import com.lansato.daicangCityUser.mvp.contract.AccountSafeContract;
import com.lansato.daicangCityUser.mvp.presenter.AccountSafePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 账号与安全: the entries to reset the login and the secondary password (EditLoginPwdActivity type
 * 1 / 0), real-name verification, the payout accounts (EditMorePwdActivity 1 Alipay, 2 WeChat,
 * 3 bank card), WeChat/Alipay binding and closing the account.
 */
public class AccountSafeActivity extends BaseActivity<AccountSafePresenter> implements AccountSafeContract.View {

    /**
     * Starts without extra flags; when the context is not an Activity, Android requires
     * FLAG_ACTIVITY_NEW_TASK, which is not added here.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSafeActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountSafeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("账号与安全");
    }

    /**
     * The annotation binds this method to the eight row ids listed; each id also needs a matching
     * case below, or a click on it does nothing.
     */
    @OnClick({R.id.ll_login_pwd, R.id.ll_pay_pwd, R.id.ll_verified, R.id.ll_alipay, R.id.ll_wechat,
            R.id.ll_bank_card, R.id.ll_third_party, R.id.ll_clear_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The login and secondary password rows open the same screen, which tells the two
            // cases apart by type 1 and 0.
            case R.id.ll_login_pwd:
                EditLoginPwdActivity.startToAct(this, 1);
                break;
            case R.id.ll_pay_pwd:
                EditLoginPwdActivity.startToAct(this, 0);
                break;
            case R.id.ll_verified:
                startActivity(new Intent(this, VerifiedActivity.class));
                break;
            // The Alipay, WeChat and bank card rows share one screen and differ only by type 1, 2
            // and 3.
            case R.id.ll_alipay:
                EditMorePwdActivity.startToAct(this, 1);
                break;
            case R.id.ll_wechat:
                EditMorePwdActivity.startToAct(this, 2);
                break;
            case R.id.ll_bank_card:
                EditMorePwdActivity.startToAct(this, 3);
                break;
            case R.id.ll_third_party:
                ThirdPartyBindActivity.start(this);
                break;
            // There is no default case, so an id without a case here does nothing.
            case R.id.ll_clear_number:
                ClearNumberActivity.start(this);
                break;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click bindings in onViewClicked need the layout's views, so binding comes after
        // super.onCreate.
        ButterKnife.bind(this);
    }
}
