/*
 * Holds two String values, userCreditCard and userBankDep, through plain getters and setters; both
 * read null until set and are stored exactly as passed, without validation.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class UserCardData {

    private String userCreditCard;
    private String userBankDep;

    public String getUserCreditCard() {
        return userCreditCard;
    }

    public void setUserCreditCard(String userCreditCard) {
        this.userCreditCard = userCreditCard;
    }

    public String getUserBankDep() {
        return userBankDep;
    }

    public void setUserBankDep(String userBankDep) {
        this.userBankDep = userBankDep;
    }
}
