package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One stock (lily) bill entry. The amount is a double and is shown through AppUtils.formatMoney4
 * with a sign chosen by the adapter.
 */
public class BillLilyBean {

    private String stockLogMessage;
    private String createTime;
    private double stockLogNum;

    public String getStockLogMessage() {
        return stockLogMessage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getStockLogNum() {
        return stockLogNum;
    }
}
