/*
 * Resets a forgotten login password: the user asks for an SMS verification code for a phone
 * number, then submits the phone, a new password typed twice and the code. Both buttons go through
 * onViewClicked, which checks the inputs and passes requests to the injected presenter. The
 * presenter answers through initYZM once a code has been sent and through initResult once the
 * reset returns. A CountDownTimerUtils created in initData drives the countdown on the code
 * button, and onDestroy cancels it.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.AppUtils;
import com.lansato.daicangCityUser.app.utils.CountDownTimerUtils;
import com.lansato.daicangCityUser.di.component.DaggerForgectPwdComponent;
import com.lansato.daicangCityUser.mvp.contract.ForgectPwdContract;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.presenter.ForgectPwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class ForgectPwdActivity extends BaseActivity<ForgectPwdPresenter> implements ForgectPwdContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_pay)
    EditText etPwdPay;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.btn_get_yzm)
    TextView btnGetYzm;

    /**
     * Countdown attached to the get-code button; it stays null until initData runs, which is why
     * onDestroy checks it.
     */
    private CountDownTimerUtils utils;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgectPwdComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forgect_pwd; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("忘记密码");
        // 60000 ms in total with a 1000 ms step, so the button is updated once a second for one
        // minute.
        utils = new CountDownTimerUtils(btnGetYzm, 60000, 1000);
    }


    @OnClick({R.id.btn_get_yzm, R.id.btn_register})
    public void onViewClicked(View view) {
        // All four fields are read for both buttons, although the code request only uses the
        // phone.
        String phone = AppUtils.getTextViewStr(etPhone);
        String pwd = AppUtils.getTextViewStr(etPwd);
        String conPwd = AppUtils.getTextViewStr(etPwdPay);
        String yzm = AppUtils.getTextViewStr(etYzm);
        switch (view.getId()) {
            case R.id.btn_get_yzm:
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "手机号不能为空");
                    return;
                }
                // Only emptiness of the phone is checked here; the fixed type string is passed to
                // the presenter together with the phone.
                mPresenter.getYZM(phone, "FORGET_THE_PWD_TYPE");
                break;
            case R.id.btn_register:
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "手机号不能为空");
                    return;
                }
                // Checks run in a fixed order and stop at the first failure: phone, new password,
                // confirmation, code. Because pwd is already non-empty, a matching confirmation is
                // non-empty too; for pwd "abc" and an empty confirmation, the mismatch message is
                // shown.
                if (TextUtils.isEmpty(pwd)) {
                    ArmsUtils.makeText(getApplicationContext(), "新密码不能为空");
                    return;
                }
                if (!conPwd.equals(pwd)) {
                    ArmsUtils.makeText(getApplicationContext(), "两次输入的密码不一致，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(yzm)) {
                    ArmsUtils.makeText(getApplicationContext(), "验证码不能为空");
                    return;
                }
                // The keys phone, pwd and iCode are the parameter names the presenter receives for
                // the reset request.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("pwd", pwd);
                map.put("iCode", yzm);

                mPresenter.forgetLoginPwd(map);
                break;
        }
    }

    @Override
    public void initYZM(String s) {
        // Pushes the full 60000 ms to the button before start() begins the once-a-second ticks.
        // The countdown starts only after the presenter reports that a code was sent, not on the
        // click itself.
        utils.onTick(60000);
        utils.start();
        ArmsUtils.makeText(getApplicationContext(), "验证码发送成功");
    }

    @Override
    public void initResult(BaseData<String> data) {
        // Only code "200" leads anywhere; any other code leaves the user on this screen with no
        // message from this method.
        if (data.getCode().equals("200")) {
            ArmsUtils.makeText(this, "密码找回成功,请重新登陆");
            // Opens the login screen and finishes this one, so Back does not return to the reset
            // form.
            ArmsUtils.startActivity(LoginActivity.class);
            finish();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the button once the activity is gone.
        if (utils != null) {
            utils.cancel();
        }
        super.onDestroy();
    }

}
