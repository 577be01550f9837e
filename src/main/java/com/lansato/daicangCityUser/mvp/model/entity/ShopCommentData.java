/*
 * Holds one comment on a shop for a comment list: the evaluation fields, the commenter's userName
 * and userHead, and a list of image strings. Unlike ReviewListDetail it keeps orderEvaluateType as
 * an int and orderEvaluateImage as a List<String>, so a value taken from one cannot go into the
 * other's setter without conversion. The accessors only store and return fields, without
 * validation or copying.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

public class ShopCommentData {

    private String orderEvaluateId;
    private String orderEvaluateUserId;
    private String orderEvaluateGoodId;
    private String orderEvaluateMerchantId;
    /**
     * The four grades are ints with no range check and default to 0 when unset.
     */
    private int orderEvaluateLogisticsGrade;
    private int orderEvaluateServeGrade;
    private int orderEvaluateCowryGrade;
    private int orderEvaluateServeCircleGrade;
    /**
     * Kept as the raw String; nothing here parses or reformats it.
     */
    private String orderEvaluateTime;
    private String orderEvaluateOrderSn;
    private String orderEvaluateContent;
    /**
     * Int here, so an unset type reads 0 and cannot be told apart from an explicit 0.
     */
    private int orderEvaluateType;
    /**
     * userName and userHead are carried on the comment itself, so showing the commenter needs no
     * separate user object.
     */
    private String userName;
    private String userHead;
    /**
     * Null until set; an empty list and null are different states, so code iterating it needs a
     * null check first.
     */
    private List<String> orderEvaluateImage;

    public int getOrderEvaluateType() {
        return orderEvaluateType;
    }

    public void setOrderEvaluateType(int orderEvaluateType) {
        this.orderEvaluateType = orderEvaluateType;
    }


    public String getOrderEvaluateGoodId() {
        return orderEvaluateGoodId;
    }

    public void setOrderEvaluateGoodId(String orderEvaluateGoodId) {
        this.orderEvaluateGoodId = orderEvaluateGoodId;
    }


    public int getOrderEvaluateServeCircleGrade() {
        return orderEvaluateServeCircleGrade;
    }

    public void setOrderEvaluateServeCircleGrade(int orderEvaluateServeCircleGrade) {
        this.orderEvaluateServeCircleGrade = orderEvaluateServeCircleGrade;
    }

    public String getOrderEvaluateId() {
        return orderEvaluateId;
    }

    public void setOrderEvaluateId(String orderEvaluateId) {
        this.orderEvaluateId = orderEvaluateId;
    }

    public String getOrderEvaluateMerchantId() {
        return orderEvaluateMerchantId;
    }

    public void setOrderEvaluateMerchantId(String orderEvaluateMerchantId) {
        this.orderEvaluateMerchantId = orderEvaluateMerchantId;
    }

    public int getOrderEvaluateCowryGrade() {
        return orderEvaluateCowryGrade;
    }

    public void setOrderEvaluateCowryGrade(int orderEvaluateCowryGrade) {
        this.orderEvaluateCowryGrade = orderEvaluateCowryGrade;
    }

    public String getOrderEvaluateContent() {
        return orderEvaluateContent;
    }

    public void setOrderEvaluateContent(String orderEvaluateContent) {
        this.orderEvaluateContent = orderEvaluateContent;
    }

    public int getOrderEvaluateServeGrade() {
        return orderEvaluateServeGrade;
    }

    public void setOrderEvaluateServeGrade(int orderEvaluateServeGrade) {
        this.orderEvaluateServeGrade = orderEvaluateServeGrade;
    }

    public String getOrderEvaluateTime() {
        return orderEvaluateTime;
    }

    public void setOrderEvaluateTime(String orderEvaluateTime) {
        this.orderEvaluateTime = orderEvaluateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderEvaluateOrderSn() {
        return orderEvaluateOrderSn;
    }

    public void setOrderEvaluateOrderSn(String orderEvaluateOrderSn) {
        this.orderEvaluateOrderSn = orderEvaluateOrderSn;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }


    public int getOrderEvaluateLogisticsGrade() {
        return orderEvaluateLogisticsGrade;
    }

    public void setOrderEvaluateLogisticsGrade(int orderEvaluateLogisticsGrade) {
        this.orderEvaluateLogisticsGrade = orderEvaluateLogisticsGrade;
    }

    public String getOrderEvaluateUserId() {
        return orderEvaluateUserId;
    }

    public void setOrderEvaluateUserId(String orderEvaluateUserId) {
        this.orderEvaluateUserId = orderEvaluateUserId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this object's contents.
     */
    public List<String> getOrderEvaluateImage() {
        return orderEvaluateImage;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes through that reference
     * show up here as well.
     */
    public void setOrderEvaluateImage(List<String> orderEvaluateImage) {
        this.orderEvaluateImage = orderEvaluateImage;
    }
}
