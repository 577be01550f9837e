/*
 * Login screen offering phone-and-password login plus WeChat and Alipay authorisation; the
 * injected presenter makes the requests and calls back into the init* methods. initData skips the
 * screen entirely when a token is already stored. On success, every login path saves token and
 * refreshToken to SharedPreferences and opens MainsActivity. A third-party account that the server
 * does not report as logged in is sent to ThridPartLoginActivity with its id and type "1" for
 * WeChat or "2" for Alipay. WeChat results arrive through the openId preference read in onResume,
 * and Alipay results through mHandler.
 */
package com.lansato.daicangCityUser.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.ActivityCollector;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerLoginComponent;
import com.lansato.daicangCityUser.mvp.contract.LoginContract;
import com.lansato.daicangCityUser.mvp.model.entity.AuthResult;
import com.lansato.daicangCityUser.mvp.model.entity.LoginData;
import com.lansato.daicangCityUser.mvp.model.entity.ThirdLoginData;
import com.lansato.daicangCityUser.mvp.presenter.LoginPresenter;
import com.lansato.daicangCityUser.mvp.ui.mine.ThridPartLoginActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_pact_read)
    TextView tvPactRead;
    /**
     * Created on first use by showLoading or hideLoading and reused afterwards.
     */
    private LoadingPopupView loadingPopupView;
    /**
     * Set by mHandler after a successful Alipay authorisation and read by initAliLogin when the
     * account still has to be bound.
     */
    private String aLiUserId;//阿里登陆回掉的id  支付宝登陆时使用
    /**
     * Set in onResume from the stored WeChat value before the login request, so that initWxLogin
     * can pass it on.
     */
    private String openId;//openId   微信登陆使用
    /**
     * Created and registered in onCreate; used only by the WeChat click.
     */
    private IWXAPI api;
    /**
     * 支付宝登陆的请求标识
     */
    private static final int FLAG_ALIPAY_LOGIN = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A non-empty stored token counts as already logged in: the form is not set up and the
        // user goes straight to MainsActivity.
        if (TextUtils.isEmpty((String) SharedPreferencesUtil.getData("token", ""))) {
            setTitle("登录");
            RoundedCorners roundedCorners = new RoundedCorners(ArmsUtils.dip2px(this, 8));
            // The logo is scaled to 300x300 px with its corners rounded by 8 dp converted to
            // pixels.
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
            Glide.with(this)
                    .load(R.mipmap.logo)
                    .apply(options)
                    .into(imageView);

            SpannableString spannableString = new SpannableString("我已阅读并同意《黛仓之城用户协议》");

            //创建一个“可以点击的文本” ，然后在onClick方法中跳转就好了！

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    WebActivity.startToAct(LoginActivity.this, "http://www.user-agreement.example/dist/index/", "黛仓之城用户协议");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    //去掉下划线，默认情况下span对应的文本会有下划线，所以在这里去掉
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.tv_color_green));
                }
            };
            // Index 7 is the opening bracket after the seven leading characters, so only the
            // bracketed agreement title is clickable and opens the agreement page.
            spannableString.setSpan(clickableSpan, 7, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // A transparent highlight keeps the text from flashing a background colour when the
            // link is tapped.
            tvPactRead.setHighlightColor(getResources().getColor(R.color.transparent));
            //这句话，是一定要写的！如果不写，点击事件不会响应的！
            tvPactRead.setMovementMethod(LinkMovementMethod.getInstance());
            tvPactRead.setText(spannableString);

            // The fields are prefilled from the last stored phone and password, and the agreement
            // box starts checked.
            etPhone.setText((String) SharedPreferencesUtil.getData("phone", ""));
            etPwd.setText((String) SharedPreferencesUtil.getData("password", ""));
            checkbox.setChecked(true);
        } else {
            ArmsUtils.startActivity(MainsActivity.class);
            ActivityCollector.finishAll();
        }


    }


    @Override
    public void inituserLogin(LoginData loginData) {
        // hideLoading creates a popup first if none exists, so dismissing works even when
        // showLoading never ran.
        hideLoading();
        // The tokens are stored before navigating; initData checks the stored token on the next
        // visit to this screen.
        SharedPreferencesUtil.putData("token", loginData.getToken());
        SharedPreferencesUtil.putData("refreshToken", loginData.getRefreshToken());
        ArmsUtils.makeText(getApplicationContext(), "登录成功");
        ArmsUtils.startActivity(MainsActivity.class);
        ActivityCollector.finishAll();
    }

    @Override
    public void initAliOAuth2(String result) {
        // The auth info string supplied by the presenter goes straight to the Alipay SDK on a
        // background thread.
        getAuthResultFromAuthInfo(result);
    }

    @Override
    public void initAliLogin(ThirdLoginData loginData) {
        hideLoading();


        // 是否登陆
        if (loginData.isIsLogin()) {

            SharedPreferencesUtil.putData("token", loginData.getLogin().getToken());
            SharedPreferencesUtil.putData("refreshToken", loginData.getLogin().getRefreshToken());
            ArmsUtils.makeText(getApplicationContext(), "登录成功");
            Intent intent = new Intent(this, MainsActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            killMyself();
        } else {
            // 未登录
            ThridPartLoginActivity.start(this, aLiUserId, "2");
        }


    }

    @Override
    public void initWxLogin(ThirdLoginData loginData) {
        hideLoading();
        // 是否登陆
        if (loginData.isIsLogin()) {

            SharedPreferencesUtil.putData("token", loginData.getLogin().getToken());
            SharedPreferencesUtil.putData("refreshToken", loginData.getLogin().getRefreshToken());
            ArmsUtils.makeText(getApplicationContext(), "登录成功");
            Intent intent = new Intent(this, MainsActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            killMyself();
        } else {
            // 未登录
            ThridPartLoginActivity.start(this, openId, "1");
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // 微信授权回来后保存的 openId，存在则发起微信登录
        String wxCode = (String) SharedPreferencesUtil.getData("openId", "");
        if (!TextUtils.isEmpty(wxCode)) {
            openId = wxCode;
            // The value is removed before the login request, so a later onResume does not log in
            // with it again.
            SharedPreferencesUtil.remove("openId");
            mPresenter.getWxLogin(wxCode);
        }
    }


    @OnClick({R.id.tv_register, R.id.tv_forget_pwd, R.id.btn_login, R.id.iv_wx, R.id.iv_zfb, R.id.tv_wx, R.id.tv_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                ArmsUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget_pwd:
                ArmsUtils.startActivity(ForgectPwdActivity.class);
                break;
            case R.id.btn_login:
                // Both fields are trimmed. The phone is saved and any stored password removed
                // before validation, so these changes happen even when the checks below fail.
                String phone = etPhone.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                SharedPreferencesUtil.putData("phone", phone);
                SharedPreferencesUtil.remove("password");
                // Checked in order: phone, password, agreement box. The phone is only tested for
                // emptiness, not format, and the request is sent only when all three checks pass.
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(password)) {
                        if (checkbox.isChecked()) {
                            mPresenter.userLogin(phone, password);
                        } else {
                            ArmsUtils.makeText(getApplicationContext(), "需要同意黛仓用户协议");
                        }

                    } else {
                        ArmsUtils.makeText(getApplicationContext(), "密码不能为空");
                    }

                } else {
                    ArmsUtils.makeText(getApplicationContext(), "请输入正确的手机号");
                }
                break;
            case R.id.tv_wx://微信登陆
                // The authorisation request is sent only when WeChat is installed; its result is
                // expected back through the openId preference read in onResume.
                if (api.isWXAppInstalled()) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    api.sendReq(req);
                } else {
                    ArmsUtils.makeText(getApplicationContext(), "请先安装微信");
                }
                break;
            case R.id.tv_zfb://支付宝登陆
                // The presenter fetches the Alipay auth info and returns it through initAliOAuth2.
                mPresenter.getAliOAuth2();
                break;
        }
    }

    /**
     * AuthTask.authV2 returns its result map only when authorisation ends, so it runs on a new
     * thread. The map is posted to mHandler with what set to FLAG_ALIPAY_LOGIN.
     */
    private void getAuthResultFromAuthInfo(String alipay_sdk_auth_info) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(LoginActivity.this);
                Map<String, String> result = authTask.authV2(alipay_sdk_auth_info, true);
                Message msg = new Message();
                msg.what = FLAG_ALIPAY_LOGIN;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread constructing the
     * activity, and the auth result is handled there instead of on the auth thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FLAG_ALIPAY_LOGIN: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ArmsUtils.makeText(getApplicationContext(), "授权成功");
                        // The user id is kept before the login call because initAliLogin needs it
                        // if the account is not yet bound.
                        aLiUserId = authResult.getUser_id();
                        mPresenter.getAliLogin(aLiUserId);
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            ArmsUtils.makeText(getApplicationContext(), "授权取消");
                        } else {
                            ArmsUtils.makeText(getApplicationContext(), String.format("授权失败" + "_authCode:%s", authResult.getAuthCode()));
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void showLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.show();
    }

    @Override
    public void hideLoading() {
        // Creating the popup here too means dismiss is never called on null.
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading();
        }
        loadingPopupView.dismiss();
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
        ButterKnife.bind(this);
        // Created and registered with the app id once per activity instance, before any WeChat
        // click can call sendReq.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
            api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        }
    }
}
