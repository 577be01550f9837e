package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Result of a password login: the access token and the refresh token, both stored in
 * SharedPreferencesUtil by LoginActivity.
 */
public class LoginData {

    private String token;
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
