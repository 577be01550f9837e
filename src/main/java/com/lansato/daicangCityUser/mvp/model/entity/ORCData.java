package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Text read from an uploaded card picture. A bank card fills bank_name and card_num, an identity
 * card fills name and num; fields the card does not carry stay null.
 */
public class ORCData {

    private String bank_name;
    private String card_num;
    private String name;
    private String num;

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
