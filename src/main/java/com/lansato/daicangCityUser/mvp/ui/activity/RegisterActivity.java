/*
 * Each click reads all four fields before it branches. The get-code button checks only the phone.
 * The register button checks that phone, code and password are present and that both passwords
 * match, then sends a map to the presenter. The presenter answers through initYZM, which starts a
 * 60-second countdown on the button, and initRegister, which shows a toast and closes the screen.
 * onDestroy cancels the countdown.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.CountDownTimerUtils;
import com.lansato.daicangCityUser.di.component.DaggerRegisterComponent;
import com.lansato.daicangCityUser.mvp.contract.RegisterContract;
import com.lansato.daicangCityUser.mvp.presenter.RegisterPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a phone account (from LoginActivity's tv_register): SMS code, password twice, then
 * back to LoginActivity.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.btn_get_yzm)
    TextView btnGetYzm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;

    /**
     * Built in initData on the code button with 60000 ms in 1000 ms ticks; it is started only
     * after the code was sent.
     */
    private CountDownTimerUtils utils;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("注册");
        utils = new CountDownTimerUtils(btnGetYzm, 60000, 1000);
    }

    @OnClick({R.id.btn_get_yzm, R.id.btn_register})
    public void onViewClicked(View view) {
        // Both buttons read all four fields here; the equals check below relies on conPwd being a
        // non-null string.
        String phone = AppUtils.getTextViewStr(etPhone);
        String pwd = AppUtils.getTextViewStr(etPwd);
        String conPwd = AppUtils.getTextViewStr(etPwdConfirm);
        String yzm = AppUtils.getTextViewStr(etYzm);
        switch (view.getId()) {
            case R.id.btn_get_yzm:
                // Only the phone is checked before a code is requested.
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "手机号不能为空");
                    return;
                }
                // The countdown starts later in initYZM, so a failed request leaves the button
                // usable.
                mPresenter.getYZM(phone, "REGISTER_TYPE");
                break;
            case R.id.btn_register:
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(yzm)) {
                    ArmsUtils.makeText(getApplicationContext(), "验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ArmsUtils.makeText(getApplicationContext(), "密码不能为空");
                    return;
                }
                // An exact comparison: e.g. "abc123" and "abc124" stop here, and so does an empty
                // confirmation.
                if (!conPwd.equals(pwd)) {
                    ArmsUtils.makeText(getApplicationContext(), "两次输入的密码不一致，请重新输入");
                    return;
                }
                // The server's keys are phone, pwd and iCode; the entered code goes as iCode.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("pwd", pwd);
                map.put("iCode", yzm);
                mPresenter.userRegister(map);
                break;
        }
    }

    @Override
    public void initYZM(String result) {
        // Started only on a successful send; it locks the button for 60 seconds.
        utils.start();
        ArmsUtils.makeText(getApplicationContext(), "验证码发送成功");
    }

    @Override
    public void initRegister(String result) {
        // An empty server answer shows the default success text, otherwise the server's own text
        // is shown; then the screen closes back to its caller.
        ArmsUtils.makeText(getApplicationContext(), TextUtils.isEmpty(result) ? "注册成功" : result);
        finish();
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
    protected void onDestroy() {
        // The null check covers a destroy before initData ran; cancelling stops the countdown
        // together with the screen.
        if (utils != null) {
            utils.cancel();
        }
        super.onDestroy();
    }
}
