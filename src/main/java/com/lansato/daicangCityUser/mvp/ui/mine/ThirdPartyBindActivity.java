/*
 * Shows whether WeChat and Alipay are linked to the signed-in account and lets the user link or
 * unlink each one. initData registers with the WeChat SDK and asks the presenter for the linked
 * types. initThirdPartyBind then sets the two flags that onViewClicked uses to choose between an
 * unlink confirmation and a sign-in flow. After each successful link or unlink the list is fetched
 * again, so the flags and labels follow the server's latest reply.
 */
package com.lansato.daicangCityUser.mvp.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.lansato.daicangCityUser.R;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.lansato.daicangCityUser.di.component.DaggerThirdPartyBindComponent;
import com.lansato.daicangCityUser.mvp.contract.ThirdPartyBindContract;
import com.lansato.daicangCityUser.mvp.model.entity.AuthResult;
import com.lansato.daicangCityUser.mvp.model.entity.BaseData;
import com.lansato.daicangCityUser.mvp.model.entity.EasyData;
import com.lansato.daicangCityUser.mvp.presenter.ThirdPartyBindPresenter;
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

/**
 * 第三方账号绑定: links or unlinks WeChat (type "1") and Alipay (type "2"). The server's reply lists
 * the linked types in EasyData's text (e.g. "1,2"). Linking WeChat goes through SendAuth as the
 * login screen does: the WeChat callback stores the account in the "openId" preference, read here
 * on resume; linking Alipay signs in with AuthTask on the string of ali/aliOAuth2.
 */
public class ThirdPartyBindActivity extends BaseActivity<ThirdPartyBindPresenter> implements ThirdPartyBindContract.View {

    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;
    @BindView(R.id.tv_alipay_status)
    TextView tvAlipayStatus;

    /**
     * Created in initData, then used on each tap for the install check and to send the sign-in
     * request.
     */
    private IWXAPI api;
    /**
     * Set only from the server's list in initThirdPartyBind; both flags stay false until that
     * reply arrives, so a tap before then starts a link flow.
     */
    private boolean wechatBound;
    private boolean alipayBound;
    private LoadingPopupView loadingPopupView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ThirdPartyBindActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerThirdPartyBindComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_third_party_bind;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("第三方账号绑定");
        // The same app id creates and registers the API, and the sign-in request in onViewClicked
        // goes through this registered instance.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        mPresenter.getThirdPartyBind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved by the WeChat callback after the user allowed the sign-in.
        String openId = (String) SharedPreferencesUtil.getData("openId", "");
        // The openId is removed before binding so that a later resume does not bind the same
        // account again; an empty value means no WeChat sign-in is pending.
        if (!TextUtils.isEmpty(openId)) {
            SharedPreferencesUtil.remove("openId");
            mPresenter.bindThirdParty(openId, "1");
        }
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                if (wechatBound) {
                    confirmUnbind("1", "微信");
                } else if (api.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // WeChat returns state unchanged with its answer, which tells this bind
                    // request apart from other sign-in requests.
                    req.state = "bind_third_party";
                    api.sendReq(req);
                } else {
                    ArmsUtils.makeText(getApplicationContext(), "请先安装微信");
                }
                break;
            case R.id.ll_alipay:
                if (alipayBound) {
                    confirmUnbind("2", "支付宝");
                } else {
                    // The presenter fetches the signed auth string, which comes back in
                    // initAliOAuth2.
                    mPresenter.getAliOAuth2();
                }
                break;
        }
    }

    private void confirmUnbind(String type, String name) {
        // The unbind goes out only on the confirm button; type is "1" or "2", as passed in
        // onViewClicked.
        new XPopup.Builder(this)
                .asConfirm("提示", "确定要解绑" + name + "账号吗？", "取消", "确定",
                        () -> mPresenter.unbindThirdParty(type), null, false)
                .show();
    }

    @Override
    public void initThirdPartyBind(EasyData easyData) {
        // A null text counts as nothing linked. Matching is by substring, so "1,2" sets both flags
        // and "2" sets only Alipay's.
        String types = easyData.getEasyStr() == null ? "" : easyData.getEasyStr();
        wechatBound = types.contains("1");
        alipayBound = types.contains("2");
        tvWechatStatus.setText(wechatBound ? "已绑定" : "未绑定");
        tvAlipayStatus.setText(alipayBound ? "已绑定" : "未绑定");
    }

    @Override
    public void initBindThirdParty(BaseData baseData) {
        // On success the list is fetched again so that the flags and labels match the server;
        // otherwise the server's message is shown and nothing changes.
        if ("200".equals(baseData.getCode())) {
            ArmsUtils.makeText(getApplicationContext(), "绑定成功");
            mPresenter.getThirdPartyBind();
        } else {
            ArmsUtils.makeText(getApplicationContext(), baseData.getMsg());
        }
    }

    @Override
    public void initunbindThirdParty(BaseData baseData) {
        if ("200".equals(baseData.getCode())) {
            ArmsUtils.makeText(getApplicationContext(), "解绑成功");
            mPresenter.getThirdPartyBind();
        } else {
            ArmsUtils.makeText(getApplicationContext(), baseData.getMsg());
        }
    }

    @Override
    public void initAliOAuth2(String aliOauth2Info) {
        // AuthTask blocks, so it runs off the main thread; the result comes back to it.
        new Thread(() -> {
            // The second argument of authV2 makes Alipay show its loading indicator while the call
            // waits.
            Map<String, String> result = new AuthTask(ThirdPartyBindActivity.this).authV2(aliOauth2Info, true);
            runOnUiThread(() -> onAliAuthResult(result));
        }).start();
    }

    private void onAliAuthResult(Map<String, String> result) {
        AuthResult authResult = new AuthResult(result, true);
        // Linking needs both the SDK status "9000" and the result code "200", and then binds the
        // Alipay user id as type "2". Without an auth code the user is told the sign-in was
        // cancelled, and any other outcome counts as a failure.
        if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
            mPresenter.bindThirdParty(authResult.getUser_id(), "2");
        } else if (TextUtils.isEmpty(authResult.getAuthCode())) {
            ArmsUtils.makeText(getApplicationContext(), "授权取消");
        } else {
            ArmsUtils.makeText(getApplicationContext(), "授权失败");
        }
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
        // Creating the popup here too means a hide with no earlier show does not hit null.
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
    }
}
