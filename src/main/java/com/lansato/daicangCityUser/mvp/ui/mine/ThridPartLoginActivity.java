/*
 * Binds a third-party account id to a phone number checked by an SMS code. start passes the id and
 * the type; initData reads them and prepares a 60-second countdown on the code button. The code
 * button asks the presenter for an SMS, and only its success starts the countdown in initYZM. The
 * bind button sends the phone, code, type and id together, and a successful bind closes the
 * screen, storing the WeChat openId first when the type is "1".
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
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
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerThridPartLoginComponent;
import com.lansato.daicangCityUser.mvp.contract.ThridPartLoginContract;
import com.lansato.daicangCityUser.mvp.model.entity.ThridLoginData;
import com.lansato.daicangCityUser.mvp.presenter.ThridPartLoginPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.HashMap;
import java.util.Map;

/**
 * First sign-in with a WeChat (type "1") or Alipay (type "2") account that no phone account has
 * yet: binds it to a registered phone with an SMS code. After a WeChat binding the openId is put
 * back where LoginActivity.onResume reads it, so LoginActivity signs in with it on return.
 */
public class ThridPartLoginActivity extends BaseActivity<ThridPartLoginPresenter> implements ThridPartLoginContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.btn_get_yzm)
    TextView btnGetYzm;

    /**
     * Built in initData with 60000 ms in total and a tick every 1000 ms; started only after the
     * server confirms the code was sent, and cancelled in onDestroy.
     */
    private CountDownTimerUtils utils;
    private LoadingPopupView loadingPopupView;
    private String thirdId;
    private String type;

    public static void start(Context context, String thirdId, String type) {
        Intent intent = new Intent(context, ThridPartLoginActivity.class);
        intent.putExtra("thirdId", thirdId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerThridPartLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_thrid_part_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("绑定手机号");
        thirdId = getIntent().getStringExtra("thirdId");
        type = getIntent().getStringExtra("type");
        utils = new CountDownTimerUtils(btnGetYzm, 60000, 1000);
    }

    @OnClick({R.id.btn_get_yzm, R.id.btn_bind})
    public void onViewClicked(View view) {
        // Both fields are read for either button, so both cases run their empty checks on the same
        // trimmed inputs.
        String phone = AppUtils.getTextViewStr(etPhone);
        String yzm = AppUtils.getTextViewStr(etYzm);
        switch (view.getId()) {
            case R.id.btn_get_yzm:
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "手机号不能为空");
                    return;
                }
                // The countdown doesn't start here but in initYZM, so a failed request leaves the
                // button usable.
                mPresenter.getYZM(phone, "BIND_THIRD_PARTY_TYPE");
                break;
            case R.id.btn_bind:
                if (TextUtils.isEmpty(phone)) {
                    ArmsUtils.makeText(getApplicationContext(), "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(yzm)) {
                    ArmsUtils.makeText(getApplicationContext(), "验证码不能为空");
                    return;
                }
                // thirdParty carries the openId or the Alipay user id passed to start, and type
                // tells the server which of the two it is.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("iCode", yzm);
                map.put("type", type);
                map.put("thirdParty", thirdId);
                mPresenter.bindZFBOrWX(map);
                break;
        }
    }

    @Override
    public void initYZM(String yzm) {
        utils.start();
        ArmsUtils.makeText(getApplicationContext(), "验证码发送成功");
    }

    @Override
    public void initbindZFBOrWX(ThridLoginData data) {
        ArmsUtils.makeText(getApplicationContext(), "绑定成功");
        if ("1".equals(type)) {
            // Stored under the openId key that the onResume handlers read; for type "2" nothing is
            // stored.
            SharedPreferencesUtil.putData("openId", thirdId);
        }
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
        // Dismisses only if showLoading has created a popup.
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

    @Override
    protected void onDestroy() {
        // Cancelled before the screen goes so that the countdown stops updating btnGetYzm once the
        // activity is destroyed.
        if (utils != null) {
            utils.cancel();
        }
        super.onDestroy();
    }
}
