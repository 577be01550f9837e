/*
 * Mutable holder for twelve values of one purchased-machine record, exposed only through getter
 * and setter pairs with no logic of their own. It does not implement Parcelable, so unlike the
 * HomeOneData beans it has no field order that must be kept in step.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Every value stays at its Java default until its setter is called: null for the strings and 0 for
 * the two ints.
 */
public class LilyFixedBean {

    private String machinePurchaseId;
    private String machineRunningType;
    /**
     * The cost, one-day reward and all-reward amounts are held as Strings, and nothing here parses
     * them. Callers that do arithmetic must convert them and handle text that is not a number.
     */
    private String machinePurchaseCost;
    private String buyTime;
    private String runningTime;
    /**
     * A plain int with no range check, so negative or zero counts are stored as given.
     */
    private int leftRunningDay;
    private String machinePurchaseOnedayReward;
    private String machinePurchaseAllReward;
    private String machinePurchaseUserId;
    private String machineType;
    private String machineSequence;
    /**
     * Reads as 0 until set. Nothing in this class orders records by it, so any sorting happens in
     * the code that reads getSort.
     */
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getMachinePurchaseId() {
        return machinePurchaseId;
    }

    public void setMachinePurchaseId(String machinePurchaseId) {
        this.machinePurchaseId = machinePurchaseId;
    }

    public String getMachineRunningType() {
        return machineRunningType;
    }

    public void setMachineRunningType(String machineRunningType) {
        this.machineRunningType = machineRunningType;
    }

    public String getMachinePurchaseCost() {
        return machinePurchaseCost;
    }

    public void setMachinePurchaseCost(String machinePurchaseCost) {
        this.machinePurchaseCost = machinePurchaseCost;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public int getLeftRunningDay() {
        return leftRunningDay;
    }

    public void setLeftRunningDay(int leftRunningDay) {
        this.leftRunningDay = leftRunningDay;
    }

    public String getMachinePurchaseOnedayReward() {
        return machinePurchaseOnedayReward;
    }

    public void setMachinePurchaseOnedayReward(String machinePurchaseOnedayReward) {
        this.machinePurchaseOnedayReward = machinePurchaseOnedayReward;
    }

    public String getMachinePurchaseAllReward() {
        return machinePurchaseAllReward;
    }

    public void setMachinePurchaseAllReward(String machinePurchaseAllReward) {
        this.machinePurchaseAllReward = machinePurchaseAllReward;
    }

    public String getMachinePurchaseUserId() {
        return machinePurchaseUserId;
    }

    public void setMachinePurchaseUserId(String machinePurchaseUserId) {
        this.machinePurchaseUserId = machinePurchaseUserId;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public String getMachineSequence() {
        return machineSequence;
    }

    public void setMachineSequence(String machineSequence) {
        this.machineSequence = machineSequence;
    }
}
