package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (Alipay cannot be reached from here), written from this app's
 * caller (CustomPayActivity: new PayTask(activity).payV2(orderInfo, true) on a worker thread, the map read
 * by AuthResult): every payment answers resultStatus "6001" (user cancelled), so nothing is paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
