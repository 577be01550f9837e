/*
 * Mutable record of one profit or consumption entry: an entry id, a user id, an amount and a time
 * kept as text, and an integer type code. Each field is exposed unchanged through a getter and
 * setter.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class ProfitListData {

    private String profitConsumeId;
    private String profitConsumeUserId;
    /**
     * The amount stays a String with no parsing or rounding here, so arithmetic needs an explicit
     * conversion by the caller.
     */
    private String profitConsumeMoney;


    /**
     * Time is plain text and is neither parsed nor formatted in this class.
     */
    private String profitConsumeTime;
    /**
     * Defaults to 0 when never set; this class defines no meaning for individual codes.
     */
    private int profitConsumeType;

    public String getProfitConsumeId() {
        return profitConsumeId;
    }

    public void setProfitConsumeId(String profitConsumeId) {
        this.profitConsumeId = profitConsumeId;
    }

    public String getProfitConsumeTime() {
        return profitConsumeTime;
    }

    public void setProfitConsumeTime(String profitConsumeTime) {
        this.profitConsumeTime = profitConsumeTime;
    }

    public String getProfitConsumeUserId() {
        return profitConsumeUserId;
    }

    public void setProfitConsumeUserId(String profitConsumeUserId) {
        this.profitConsumeUserId = profitConsumeUserId;
    }

    public String getProfitConsumeMoney() {
        return profitConsumeMoney;
    }

    public void setProfitConsumeMoney(String profitConsumeMoney) {
        this.profitConsumeMoney = profitConsumeMoney;
    }

    public int getProfitConsumeType() {
        return profitConsumeType;
    }

    public void setProfitConsumeType(int profitConsumeType) {
        this.profitConsumeType = profitConsumeType;
    }

}
