/*
 * Holds one review record as three nested parts: the reviewing user's account figures, the
 * reviewed goods' name, price and picture, and the evaluation itself with four integer grades and
 * its text fields. ReviewDetail only groups the three beans, and each bean is a plain holder whose
 * setters store the value given and whose getters return it unchanged, with no checks or derived
 * values. No constructor sets anything, so a fresh instance has null in every object and String
 * field and zero in every number. Code reading a nested value must therefore first check that the
 * enclosing bean is not null.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Container only: it computes nothing from its three parts, and they can be set or replaced in any
 * order.
 */
public class ReviewDetail {

    /**
     * Null until setUserSign runs, so a chained call such as getUserSign().getUsername() on a
     * fresh instance throws NullPointerException.
     */
    private UserSignBean userSign;
    /**
     * Null until setGoods runs; the goods price and picture are reachable only through this
     * reference.
     */
    private GoodsBean goods;
    /**
     * Null until setEvaluate runs; the grades and review text live in this nested object, not
     * directly on ReviewDetail.
     */
    private EvaluateBean evaluate;

    public UserSignBean getUserSign() {
        return userSign;
    }

    /**
     * Stores the reference given, null included, replacing any earlier bean; no copy is made, so
     * later changes to the passed bean show through here.
     */
    public void setUserSign(UserSignBean userSign) {
        this.userSign = userSign;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Account figures of the reviewing user. Strings default to null and the six double counters
     * default to 0.0, so an absent counter reads the same as a real zero.
     */
    public static class UserSignBean {

        private String userNumber;
        private String username;
        private String userPhone;
        private String userHead;
        /**
         * Kept as double, so a value like 0.1 is held as its nearest binary fraction; display code
         * should round it, for example to two decimals, rather than print the raw value.
         */
        private double userStockNum;
        private double userPollenNum;
        private double userNectarNum;
        private double userShareBonus;
        private double userHashrate;
        /**
         * A String, not a number: compared as text, "10" sorts before "9", so ordering by grade
         * needs parsing first.
         */
        private String userGrade;
        private double userContribution;
        /**
         * Held as text rather than as a boolean; null, empty and any other string pass through
         * unchanged, and nothing in this class maps it to true or false.
         */
        private String userIsMerchant;

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public double getUserStockNum() {
            return userStockNum;
        }

        public void setUserStockNum(double userStockNum) {
            this.userStockNum = userStockNum;
        }

        public double getUserPollenNum() {
            return userPollenNum;
        }

        public void setUserPollenNum(double userPollenNum) {
            this.userPollenNum = userPollenNum;
        }

        public double getUserNectarNum() {
            return userNectarNum;
        }

        public void setUserNectarNum(double userNectarNum) {
            this.userNectarNum = userNectarNum;
        }

        public double getUserShareBonus() {
            return userShareBonus;
        }

        public void setUserShareBonus(double userShareBonus) {
            this.userShareBonus = userShareBonus;
        }

        public double getUserHashrate() {
            return userHashrate;
        }

        public void setUserHashrate(double userHashrate) {
            this.userHashrate = userHashrate;
        }

        public String getUserGrade() {
            return userGrade;
        }

        public void setUserGrade(String userGrade) {
            this.userGrade = userGrade;
        }

        public double getUserContribution() {
            return userContribution;
        }

        public void setUserContribution(double userContribution) {
            this.userContribution = userContribution;
        }

        public String getUserIsMerchant() {
            return userIsMerchant;
        }

        public void setUserIsMerchant(String userIsMerchant) {
            this.userIsMerchant = userIsMerchant;
        }
    }

    /**
     * Only the goods name, price and picture that accompany a review; an unset price reads 0.0.
     */
    public static class GoodsBean {

        private String tdmGoodName;
        /**
         * Price as double, so 19.9 is stored as its nearest binary value and should be rounded
         * when formatted for display.
         */
        private double tdmGoodPrice;
        private String tdmGoodPicture;

        public String getTdmGoodName() {
            return tdmGoodName;
        }

        public void setTdmGoodName(String tdmGoodName) {
            this.tdmGoodName = tdmGoodName;
        }

        public double getTdmGoodPrice() {
            return tdmGoodPrice;
        }

        public void setTdmGoodPrice(double tdmGoodPrice) {
            this.tdmGoodPrice = tdmGoodPrice;
        }

        public String getTdmGoodPicture() {
            return tdmGoodPicture;
        }

        public void setTdmGoodPicture(String tdmGoodPicture) {
            this.tdmGoodPicture = tdmGoodPicture;
        }
    }

    /**
     * The evaluation itself. Its thirteen fields match ReviewListDetail's orderEvaluate fields in
     * name and type, so values can be copied across setter by setter; ShopCommentData instead
     * types orderEvaluateType as int and orderEvaluateImage as List<String>.
     */
    public static class EvaluateBean {

        private String orderEvaluateId;
        private String orderEvaluateUserId;
        private String orderEvaluateGoodId;
        private String orderEvaluateMerchantId;
        /**
         * Four int grades; unset ones read 0 and no range is enforced, so a value such as 7 or -1
         * is kept exactly as given.
         */
        private int orderEvaluateLogisticsGrade;
        private int orderEvaluateServeGrade;
        private int orderEvaluateCowryGrade;
        private int orderEvaluateServeCircleGrade;
        /**
         * The time stays a raw String; no parsing or format check happens in this class.
         */
        private String orderEvaluateTime;
        private String orderEvaluateOrderSn;
        private String orderEvaluateContent;
        /**
         * A single String here, not a list; this class does not split it into several images.
         */
        private String orderEvaluateImage;
        /**
         * Held as a String here, whereas ShopCommentData holds the same-named value as an int.
         */
        private String orderEvaluateType;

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
}
