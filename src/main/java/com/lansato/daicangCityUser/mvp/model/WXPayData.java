package com.lansato.daicangCityUser.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat payment parameters, parsed by CustomPayActivity from the string the server returns, and
 * copied into a WeChat PayReq. The JSON key "package" is a Java keyword, so the field is packageX.
 */
public class WXPayData {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
