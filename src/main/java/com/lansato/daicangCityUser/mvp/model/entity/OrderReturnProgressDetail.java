/*
 * Holds one return-progress record for an order, identified by orderSn, as four String fields with
 * plain getters and setters.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class OrderReturnProgressDetail {

    private String orderSn;
    /**
     * Both times are raw text that nothing parses or orders. A processing time earlier than the
     * creation time, or a null one, is stored as given.
     */
    private String orderReturnCreatetime;
    private String orderReturnStatus;
    private String orderReturnProcesstime;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderReturnCreatetime() {
        return orderReturnCreatetime;
    }

    public void setOrderReturnCreatetime(String orderReturnCreatetime) {
        this.orderReturnCreatetime = orderReturnCreatetime;
    }

    public String getOrderReturnStatus() {
        return orderReturnStatus;
    }

    public void setOrderReturnStatus(String orderReturnStatus) {
        this.orderReturnStatus = orderReturnStatus;
    }

    public String getOrderReturnProcesstime() {
        return orderReturnProcesstime;
    }

    public void setOrderReturnProcesstime(String orderReturnProcesstime) {
        this.orderReturnProcesstime = orderReturnProcesstime;
    }
}
