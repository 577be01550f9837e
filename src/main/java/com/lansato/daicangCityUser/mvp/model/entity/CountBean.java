package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Counters for the lily machines: totals (calculate, todayBenefit, totalBenefit) and how many
 * machines are running, waiting or destroyed.
 */
public class CountBean {

    private double calculate;
    private double todayBenefit;
    private double totalBenefit;
    private int running;
    private int waiting;
    private int destroy;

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
}
