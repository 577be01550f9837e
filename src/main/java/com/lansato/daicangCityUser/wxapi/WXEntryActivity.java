/*
 * Receives answers from the WeChat SDK: onCreate and onNewIntent both pass the launching intent to
 * api.handleIntent, which calls back onReq or onResp. onResp tells sign-in from sharing by the
 * answer's type, stores the sign-in code or shows a toast, and always finishes the screen. The api
 * field is created only in onCreate and is reused by onNewIntent.
 */
package com.lansato.daicangCityUser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.utils.ArmsUtils;
import com.lansato.daicangCityUser.app.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's callback for sign-in and sharing: the WeChat app starts this screen with its answer.
 * A sign-in's code is stored under "openId", which LoginActivity and ThirdPartyBindActivity read
 * on resume to go on with the server; the screen then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so both intent paths depend on onCreate
     * having run first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        // The result is delivered synchronously through this object's onReq or onResp callbacks.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new answer instead of the one that first
        // started the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only sign-in and share answers show anything; any other type finishes the screen
        // silently.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only a successful sign-in stores anything: the SendAuth code is saved under the
                // key "openId". A cancelled or refused sign-in leaves the stored value as it was.
                SharedPreferencesUtil.putData("openId", ((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ArmsUtils.makeText(getApplicationContext(), "微信授权已取消");
            } else {
                ArmsUtils.makeText(getApplicationContext(), "微信授权被拒绝");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ArmsUtils.makeText(getApplicationContext(), "分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ArmsUtils.makeText(getApplicationContext(), "分享已取消");
            } else {
                ArmsUtils.makeText(getApplicationContext(), "分享失败");
            }
        }
        // Every answer closes this screen, whatever its type or result.
        finish();
    }
}
