package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * The order the server created from a submitted form: its id, the amount to pay and the time by
 * which it must be paid, all handed to ConfirmPayActivity.
 */
public class SubmitOrderDetail {

    private String orderId;
    private double payMoney;
    private String endDateTime;

    public String getOrderId() {
        return orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getEndDateTime() {
        return endDateTime;
    }
}
