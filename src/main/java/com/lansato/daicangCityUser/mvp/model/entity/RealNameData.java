package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * The user's real-name (identity) record as the server reads it back
 * (user-real/not-anonym/getUserRealTypeApp, user-real/get-user-real-bank-card-msg). The field
 * names are those of the real-name form (user-real/not-anonym/saveUserReal). A user who is not
 * verified gets a refusal (a code other than "200") instead of a record.
 */
public class RealNameData {

    private String userRealName;
    private String userIdNumber;
    private String userCreditCard;
    private String userBankDep;
    private String userBankName;
    private String userWechat;
    private String userAlipy;

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserIdNumber() {
        return userIdNumber;
    }

    public String getUserCreditCard() {
        return userCreditCard;
    }

    public String getUserBankDep() {
        return userBankDep;
    }

    public String getUserBankName() {
        return userBankName;
    }

    public String getUserWechat() {
        return userWechat;
    }

    public String getUserAlipy() {
        return userAlipy;
    }
}
