/*
 * Mutable record of one award entry: an integer id, a user id, total and per-user amounts as
 * doubles, an integer count and status, and two times kept as text. Every field passes through its
 * getter and setter unchanged.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class QingheListData {

    /**
     * Defaults to 0 until set, so an entry built without an id has id 0.
     */
    private int id;
    private String userId;
    /**
     * Stored as a binary double, so sums can carry tiny errors, for example 0.1 plus 0.2 gives
     * 0.30000000000000004; round before display or comparison.
     */
    private double awardMoneySum;
    private String awardTime;
    private int awardSum;
    /**
     * A plain int code that defaults to 0 when unset; nothing here maps codes to states.
     */
    private int awardStatus;
    /**
     * Held separately from the total, and no code here derives one from the other.
     */
    private double awardUserMoney;
    /**
     * Text time that stays null until set; it is not parsed here.
     */
    private String awardGetTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getAwardMoneySum() {
        return awardMoneySum;
    }

    public void setAwardMoneySum(double awardMoneySum) {
        this.awardMoneySum = awardMoneySum;
    }

    public String getAwardTime() {
        return awardTime;
    }

    public void setAwardTime(String awardTime) {
        this.awardTime = awardTime;
    }

    public int getAwardSum() {
        return awardSum;
    }

    public void setAwardSum(int awardSum) {
        this.awardSum = awardSum;
    }

    public int getAwardStatus() {
        return awardStatus;
    }

    public void setAwardStatus(int awardStatus) {
        this.awardStatus = awardStatus;
    }

    public double getAwardUserMoney() {
        return awardUserMoney;
    }

    public void setAwardUserMoney(double awardUserMoney) {
        this.awardUserMoney = awardUserMoney;
    }

    public String getAwardGetTime() {
        return awardGetTime;
    }

    public void setAwardGetTime(String awardGetTime) {
        this.awardGetTime = awardGetTime;
    }
}
