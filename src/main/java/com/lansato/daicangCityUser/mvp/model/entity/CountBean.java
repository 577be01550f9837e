package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Counters for the lily machines: totals (calculate, todayBenefit, totalBenefit) and how many
 * machines are running, waiting or destroyed. The bills' count replies use num: the amount held
 * (lily for the lily bill, nectar for the nectar bill).
 */
public class CountBean {

    private double calculate;
    private double todayBenefit;
    private double totalBenefit;
    private int running;
    private int waiting;
    private int destroy;
    private double num;

    public double getCalculate() {
        return calculate;
    }

    public double getTodayBenefit() {
        return todayBenefit;
    }

    public double getTotalBenefit() {
        return totalBenefit;
    }

    public int getRunning() {
        return running;
    }

    public int getWaiting() {
        return waiting;
    }

    public int getDestroy() {
        return destroy;
    }

    public double getNum() {
        return num;
    }
}
