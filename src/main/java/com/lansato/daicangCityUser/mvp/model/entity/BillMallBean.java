package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One mall bill entry. The amount is a double and is shown through AppUtils.formatMoney4 with a
 * sign chosen by the adapter.
 */
public class BillMallBean {

    private String checkReapRemark;
    private String checkAddTime;
    private double checkPicerSum;

    public String getCheckReapRemark() {
        return checkReapRemark;
    }

    public String getCheckAddTime() {
        return checkAddTime;
    }

    public double getCheckPicerSum() {
        return checkPicerSum;
    }
}
