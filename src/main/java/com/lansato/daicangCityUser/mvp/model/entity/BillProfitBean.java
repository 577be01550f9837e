package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One profit bill entry: its label (cn), time and amount.
 */
public class BillProfitBean {

    private String cn;
    private String profitTime;
    private double profitToAccountNum;

    public String getCn() {
        return cn;
    }

    public String getProfitTime() {
        return profitTime;
    }

    public double getProfitToAccountNum() {
        return profitToAccountNum;
    }
}
