package com.lansato.daicangCityUser.mvp.model.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads the result map that Alipay's authV2/payV2 hand back: "resultStatus" ("9000" success,
 * "6001" cancelled), and "result", a "key=value&key=value" string from which an auth reply's
 * result_code, auth_code and user_id are taken. With removeBrackets, surrounding double quotes are
 * stripped from each value. A pay reply has no such keys, so those three stay null.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String user_id;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                user_id = value;
            }
        }
    }

    /**
     * "\"abc\"" becomes "abc"; a value without quotes is returned unchanged.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUser_id() {
        return user_id;
    }
}
