/*
 * Holds one entry of a review list in flat form: the same thirteen evaluation fields as
 * ReviewDetail.EvaluateBean, with goodName and goodPicture placed directly on the entry instead of
 * in a nested goods object. Every setter stores its argument and every getter returns it, with no
 * checks, so unset strings are null and unset grades are 0.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class ReviewListDetail {

    private String orderEvaluateId;
    private String orderEvaluateUserId;
    private String orderEvaluateGoodId;
    private String orderEvaluateMerchantId;
    /**
     * The four grades are plain ints with no range check; an unset grade and an explicit 0 cannot
     * be told apart.
     */
    private int orderEvaluateLogisticsGrade;
    private int orderEvaluateServeGrade;
    private int orderEvaluateCowryGrade;
    private int orderEvaluateServeCircleGrade;
    /**
     * Time is kept as the raw String, unparsed.
     */
    private String orderEvaluateTime;
    private String orderEvaluateOrderSn;
    private String orderEvaluateContent;
    /**
     * One String, not a list as in ShopCommentData, so a value from there must be converted before
     * it can be passed to this setter.
     */
    private String orderEvaluateImage;
    /**
     * String-typed, matching ReviewDetail.EvaluateBean but not ShopCommentData, which uses int for
     * the same name.
     */
    private String orderEvaluateType;

    /**
     * goodName and goodPicture sit at top level; filling them from a ReviewDetail means reading
     * GoodsBean's tdmGoodName and tdmGoodPicture, whose names differ.
     */
    private String goodName;

    /**
     * These accessors appear above the goodPicture field; Java resolves fields anywhere in the
     * class body, so this order has no effect on behaviour.
     */
    public String getGoodPicture() {
        return goodPicture;
    }

    public void setGoodPicture(String goodPicture) {
        this.goodPicture = goodPicture;
    }

    /**
     * Null until setGoodPicture runs.
     */
    private String goodPicture;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getOrderEvaluateId() {
        return orderEvaluateId;
    }

    public void setOrderEvaluateId(String orderEvaluateId) {
        this.orderEvaluateId = orderEvaluateId;
    }

    public String getOrderEvaluateUserId() {
        return orderEvaluateUserId;
    }

    public void setOrderEvaluateUserId(String orderEvaluateUserId) {
        this.orderEvaluateUserId = orderEvaluateUserId;
    }

    public String getOrderEvaluateGoodId() {
        return orderEvaluateGoodId;
    }

    public void setOrderEvaluateGoodId(String orderEvaluateGoodId) {
        this.orderEvaluateGoodId = orderEvaluateGoodId;
    }

    public String getOrderEvaluateMerchantId() {
        return orderEvaluateMerchantId;
    }

    public void setOrderEvaluateMerchantId(String orderEvaluateMerchantId) {
        this.orderEvaluateMerchantId = orderEvaluateMerchantId;
    }

    public int getOrderEvaluateLogisticsGrade() {
        return orderEvaluateLogisticsGrade;
    }

    public void setOrderEvaluateLogisticsGrade(int orderEvaluateLogisticsGrade) {
        this.orderEvaluateLogisticsGrade = orderEvaluateLogisticsGrade;
    }

    public int getOrderEvaluateServeGrade() {
        return orderEvaluateServeGrade;
    }

    public void setOrderEvaluateServeGrade(int orderEvaluateServeGrade) {
        this.orderEvaluateServeGrade = orderEvaluateServeGrade;
    }

    public int getOrderEvaluateCowryGrade() {
        return orderEvaluateCowryGrade;
    }

    public void setOrderEvaluateCowryGrade(int orderEvaluateCowryGrade) {
        this.orderEvaluateCowryGrade = orderEvaluateCowryGrade;
    }

    public int getOrderEvaluateServeCircleGrade() {
        return orderEvaluateServeCircleGrade;
    }

    public void setOrderEvaluateServeCircleGrade(int orderEvaluateServeCircleGrade) {
        this.orderEvaluateServeCircleGrade = orderEvaluateServeCircleGrade;
    }

    public String getOrderEvaluateTime() {
        return orderEvaluateTime;
    }

    public void setOrderEvaluateTime(String orderEvaluateTime) {
        this.orderEvaluateTime = orderEvaluateTime;
    }

    public String getOrderEvaluateOrderSn() {
        return orderEvaluateOrderSn;
    }

    public void setOrderEvaluateOrderSn(String orderEvaluateOrderSn) {
        this.orderEvaluateOrderSn = orderEvaluateOrderSn;
    }

    public String getOrderEvaluateContent() {
        return orderEvaluateContent;
    }

    public void setOrderEvaluateContent(String orderEvaluateContent) {
        this.orderEvaluateContent = orderEvaluateContent;
    }

    public String getOrderEvaluateImage() {
        return orderEvaluateImage;
    }

    public void setOrderEvaluateImage(String orderEvaluateImage) {
        this.orderEvaluateImage = orderEvaluateImage;
    }

    public String getOrderEvaluateType() {
        return orderEvaluateType;
    }

    public void setOrderEvaluateType(String orderEvaluateType) {
        this.orderEvaluateType = orderEvaluateType;
    }
}
