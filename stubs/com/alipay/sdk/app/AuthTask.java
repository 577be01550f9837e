package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's AuthTask (Alipay sign-in cannot be reached from here), written from this
 * app's caller (LoginActivity: new AuthTask(activity).authV2(authInfo, true) on a worker thread, the map
 * read by AuthResult): every authorisation is refused with resultStatus "4000" and no auth code.
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "授权失败");
        return result;
    }
}
