package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Reply to a WeChat or Alipay login. isLogin is true when the third-party account is already bound
 * to a user; then login holds that user's tokens.
 */
public class ThirdLoginData {

    private boolean isLogin;
    private LoginData login;

    public boolean isIsLogin() {
        return isLogin;
    }

    public LoginData getLogin() {
        return login;
    }
}
