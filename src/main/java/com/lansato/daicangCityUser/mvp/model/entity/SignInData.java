/*
 * Holds one sign-in result. The constructor sets the day count and two flags, while the message
 * and the nectars amount start as null and 0.0 and are filled in later through setters.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class SignInData {

    /**
     * 今天连续签到天数，大于7天按0处理【为0时，今天未签到】
     */
    private int userCheckDay;
    /**
     * 状态位 为true
     */
    private boolean isSignIn;
    /**
     * 是否为今天
     */
    private boolean isToDay;
    /**
     * 只返回未签到的成功/失败
     */
    private String msg;

    /**
     * Kept as a double, unlike the int day count.
     */
    private double nectars;

    /**
     * There is no no-argument constructor, so every instance must supply the day count and both
     * flags up front.
     */
    public SignInData(int userCheckDay, boolean isSignIn, boolean isToDay) {
        this.userCheckDay = userCheckDay;
        this.isSignIn = isSignIn;
        this.isToDay = isToDay;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isToDay() {
        return isToDay;
    }

    public void setToDay(boolean toDay) {
        isToDay = toDay;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public double getNectars() {
        return nectars;
    }

    public void setNectars(double nectars) {
        this.nectars = nectars;
    }

    public int getUserCheckDay() {
        return userCheckDay;
    }

    public void setUserCheckDay(int userCheckDay) {
        this.userCheckDay = userCheckDay;
    }
}
