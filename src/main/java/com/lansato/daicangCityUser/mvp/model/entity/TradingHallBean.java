/*
 * Carries one stock trade record as twenty-five private fields, with a plain getter and setter for
 * each, covering trade identity, type, price, quantity, status, buyer and seller details, payment
 * accounts and timestamps. No method reads another field or checks a rule, so the object is only
 * as consistent as whatever fills it. The class implements Serializable, so an instance can be
 * written whole through Java object serialization.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes that id, and streams written before the change then fail to
 * deserialize.
 */
public class TradingHallBean implements Serializable {

    private String stockTradeId;
    /**
     * Type and order status are raw int codes: this class defines no constants for them and
     * accepts any int, and both default to 0 when never set, so a 0 can mean either an unset value
     * or a real code.
     */
    private int stockTradeType;
    /**
     * Price, quantity and tax amount are doubles defaulting to 0.0; binary floating point holds a
     * value such as 0.1 only approximately, so 0.1 * 3 evaluates to 0.30000000000000004.
     */
    private double stockTradePrice;
    private int stockTradeOrderStatus;
    private String stockTradeBuyerId;
    private double stockTradeNum;
    /**
     * The three payment account fields stand side by side and none is required, so several, one or
     * none may be filled.
     */
    private String stockTradeBankId;
    private String stockTradeAlipayId;
    private String stockTradeWeixinId;
    /**
     * Buyer and seller each have an id, name, phone and a separate virtual name, all stored
     * independently, so nothing keeps them in step with each other.
     */
    private String stockTradeBuyerName;
    private String stockTradeBuyerPhone;
    private String stockTradeSequence;
    /**
     * All timestamps are Strings with no parsing or format check, so comparing or ordering them
     * depends on the format the producer used.
     */
    private String publishTime ;
    private String buyerVirtualName;
    private String stockTradeSellerId;
    private double stockTradeTaxNum;
    private String stockTradeBankName;
    private String stockTradeBankAddress;
    private String stockTradeSellerName;
    private String stockTradeSellerPhone;
    private String orderTime ;
    private String payTime;
    private String finishTime ;
    private String sellerVirtualName ;
    /**
     * userId is separate from the buyer and seller ids, and the bean does not link it to either.
     */
    private String userId;

    /**
     * Accessors appear in a different order from the field declarations; order carries no meaning,
     * since each pair touches only its own field.
     */
    public String getStockTradeAlipayId() {
        return stockTradeAlipayId;
    }

    public void setStockTradeAlipayId(String stockTradeAlipayId) {
        this.stockTradeAlipayId = stockTradeAlipayId;
    }

    public String getStockTradeWeixinId() {
        return stockTradeWeixinId;
    }

    public void setStockTradeWeixinId(String stockTradeWeixinId) {
        this.stockTradeWeixinId = stockTradeWeixinId;
    }

    public String getStockTradeBankId() {
        return stockTradeBankId;
    }

    public void setStockTradeBankId(String stockTradeBankId) {
        this.stockTradeBankId = stockTradeBankId;
    }

    public String getStockTradeId() {
        return stockTradeId;
    }

    public void setStockTradeId(String stockTradeId) {
        this.stockTradeId = stockTradeId;
    }

    public int getStockTradeType() {
        return stockTradeType;
    }

    public void setStockTradeType(int stockTradeType) {
        this.stockTradeType = stockTradeType;
    }

    public double getStockTradePrice() {
        return stockTradePrice;
    }

    public void setStockTradePrice(double stockTradePrice) {
        this.stockTradePrice = stockTradePrice;
    }

    public int getStockTradeOrderStatus() {
        return stockTradeOrderStatus;
    }

    public void setStockTradeOrderStatus(int stockTradeOrderStatus) {
        this.stockTradeOrderStatus = stockTradeOrderStatus;
    }

    public String getStockTradeBuyerId() {
        return stockTradeBuyerId;
    }

    public void setStockTradeBuyerId(String stockTradeBuyerId) {
        this.stockTradeBuyerId = stockTradeBuyerId;
    }

    public double getStockTradeNum() {
        return stockTradeNum;
    }

    public void setStockTradeNum(double stockTradeNum) {
        this.stockTradeNum = stockTradeNum;
    }

    public String getStockTradeBuyerName() {
        return stockTradeBuyerName;
    }

    public void setStockTradeBuyerName(String stockTradeBuyerName) {
        this.stockTradeBuyerName = stockTradeBuyerName;
    }

    public String getStockTradeBuyerPhone() {
        return stockTradeBuyerPhone;
    }

    public void setStockTradeBuyerPhone(String stockTradeBuyerPhone) {
        this.stockTradeBuyerPhone = stockTradeBuyerPhone;
    }

    public String getStockTradeSequence() {
        return stockTradeSequence;
    }

    public void setStockTradeSequence(String stockTradeSequence) {
        this.stockTradeSequence = stockTradeSequence;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getBuyerVirtualName() {
        return buyerVirtualName;
    }

    public void setBuyerVirtualName(String buyerVirtualName) {
        this.buyerVirtualName = buyerVirtualName;
    }

    public String getStockTradeSellerId() {
        return stockTradeSellerId;
    }

    public void setStockTradeSellerId(String stockTradeSellerId) {
        this.stockTradeSellerId = stockTradeSellerId;
    }

    public double getStockTradeTaxNum() {
        return stockTradeTaxNum;
    }

    public void setStockTradeTaxNum(double stockTradeTaxNum) {
        this.stockTradeTaxNum = stockTradeTaxNum;
    }

    public String getStockTradeBankName() {
        return stockTradeBankName;
    }

    public void setStockTradeBankName(String stockTradeBankName) {
        this.stockTradeBankName = stockTradeBankName;
    }

    public String getStockTradeBankAddress() {
        return stockTradeBankAddress;
    }

    public void setStockTradeBankAddress(String stockTradeBankAddress) {
        this.stockTradeBankAddress = stockTradeBankAddress;
    }

    public String getStockTradeSellerName() {
        return stockTradeSellerName;
    }

    public void setStockTradeSellerName(String stockTradeSellerName) {
        this.stockTradeSellerName = stockTradeSellerName;
    }

    public String getStockTradeSellerPhone() {
        return stockTradeSellerPhone;
    }

    public void setStockTradeSellerPhone(String stockTradeSellerPhone) {
        this.stockTradeSellerPhone = stockTradeSellerPhone;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getSellerVirtualName() {
        return sellerVirtualName;
    }

    public void setSellerVirtualName(String sellerVirtualName) {
        this.sellerVirtualName = sellerVirtualName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
