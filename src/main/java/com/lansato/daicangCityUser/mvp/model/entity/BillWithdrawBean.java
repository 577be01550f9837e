package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One withdrawal record. The audit status is a code compared as text (e.g. "APPLY_FAILED"), and
 * profitToCashAuditStatusCn is its label for display.
 */
public class BillWithdrawBean {

    private String profitToCashAuditStatus;
    private String profitToCashAuditStatusCn;
    private String profitToCashApplyTime;
    private double profitToCashMoney;
    /**
     * Null or empty when no failure reason was given.
     */
    private String profitToCashFailMsg;

    public String getProfitToCashAuditStatus() {
        return profitToCashAuditStatus;
    }

    public String getProfitToCashAuditStatusCn() {
        return profitToCashAuditStatusCn;
    }

    public String getProfitToCashApplyTime() {
        return profitToCashApplyTime;
    }

    public double getProfitToCashMoney() {
        return profitToCashMoney;
    }

    public String getProfitToCashFailMsg() {
        return profitToCashFailMsg;
    }
}
