/*
 * Carries one stock trade order as twenty-five private fields, with the same names and types as
 * the hall trade bean in this package, each with a plain getter and setter. Accessors are grouped
 * by role, with buyer and seller pairs side by side, but each touches only its own field, so call
 * order does not matter. Unlike the hall bean, this class does not implement Serializable, so it
 * cannot go through Java object serialization as it stands.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * The two trade beans share no supertype or interface, so neither can stand in for the other, and
 * converting between them means copying field by field.
 */
public class TradingOrderBean{

    private String stockTradeId;
    /**
     * Type and order status are raw int codes with no constants or range check here; an unset
     * value reads as 0, which cannot be told apart from a real code of 0.
     */
    private int stockTradeType;
    /**
     * Price, quantity and tax amount are doubles defaulting to 0.0; a product such as 0.1 times 3
     * evaluates to 0.30000000000000004, so displayed totals may need rounding.
     */
    private double stockTradePrice;
    private int stockTradeOrderStatus;
    private String stockTradeBuyerId;
    private double stockTradeNum;
    /**
     * The bank, Alipay and Weixin account fields are independent and none is required; the bank
     * name and address are kept apart from the bank id, and nothing ties them together.
     */
    private String stockTradeBankId;
    private String stockTradeAlipayId;
    private String stockTradeWeixinId;
    private String stockTradeBuyerName;
    private String stockTradeBuyerPhone;
    private String stockTradeSequence;
    /**
     * Publish, order, pay and finish times are Strings kept as received, with no parsing or
     * ordering check, so a finish time earlier than the order time is stored without complaint.
     */
    private String publishTime;
    /**
     * Virtual names sit beside the buyer and seller names and phones; setting one never changes
     * another.
     */
    private String buyerVirtualName;
    private String stockTradeSellerId;
    private double stockTradeTaxNum;
    private String stockTradeBankName;
    private String stockTradeBankAddress;
    private String stockTradeSellerName;
    private String stockTradeSellerPhone;
    private String orderTime;
    private String payTime;
    private String finishTime;
    private String sellerVirtualName;
    /**
     * userId is separate from the buyer and seller ids and is not compared with them here.
     */
    private String userId;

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

    public String getStockTradeSellerId() {
        return stockTradeSellerId;
    }

    public void setStockTradeSellerId(String stockTradeSellerId) {
        this.stockTradeSellerId = stockTradeSellerId;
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

    public double getStockTradeTaxNum() {
        return stockTradeTaxNum;
    }

    public void setStockTradeTaxNum(double stockTradeTaxNum) {
        this.stockTradeTaxNum = stockTradeTaxNum;
    }

    public String getStockTradeBankId() {
        return stockTradeBankId;
    }

    public void setStockTradeBankId(String stockTradeBankId) {
        this.stockTradeBankId = stockTradeBankId;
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

    public String getStockTradeBuyerName() {
        return stockTradeBuyerName;
    }

    public void setStockTradeBuyerName(String stockTradeBuyerName) {
        this.stockTradeBuyerName = stockTradeBuyerName;
    }

    public String getStockTradeSellerName() {
        return stockTradeSellerName;
    }

    public void setStockTradeSellerName(String stockTradeSellerName) {
        this.stockTradeSellerName = stockTradeSellerName;
    }

    public String getStockTradeBuyerPhone() {
        return stockTradeBuyerPhone;
    }

    public void setStockTradeBuyerPhone(String stockTradeBuyerPhone) {
        this.stockTradeBuyerPhone = stockTradeBuyerPhone;
    }

    public String getStockTradeSellerPhone() {
        return stockTradeSellerPhone;
    }

    public void setStockTradeSellerPhone(String stockTradeSellerPhone) {
        this.stockTradeSellerPhone = stockTradeSellerPhone;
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

    public String getBuyerVirtualName() {
        return buyerVirtualName;
    }

    public void setBuyerVirtualName(String buyerVirtualName) {
        this.buyerVirtualName = buyerVirtualName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
