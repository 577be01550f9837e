package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One point of the C2C lily price trend (tradestock/not-anonym/getLineChart): a day ("MM-dd") and
 * the average price of the trades finished that day.
 */
public class TradingRecordBean {

    private String date;
    private double price;

    public String getDate() {
        return date;
    }

    public double getPrice() {
        return price;
    }
}
