/*
 * Holds one order with merchant, shipping and expiry data, plus its line items in a list of the
 * nested DetailsBean type. It is a plain mutable bean of getters and setters, with no validation
 * or derived values. It carries every header field of OrderDetail except goodsNum, and adds
 * merchantLogo, merchantName, expTime, orderShippingId and orderShippingName. Its items add an
 * orderDetailsGoodReturnStatusCn field. Neither class extends or converts to the other, so a
 * change to one field set does not carry over to the other class.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

/**
 * With no initializers, a fresh instance has null Strings and a null details list, 0 ints and 0.0
 * doubles until setters run. Two fields, orderDealStatus and orderAddtime, are declared further
 * down the class body rather than in this block.
 */
public class OrderHMDetail {

    private String userId;
    private String orderSn;
    private String orderStatus;
    private String orderStatusCn;
    private String merchantId;
    /**
     * orderPrice and orderActualPrice are independent doubles. Nothing here computes either from
     * the items, the shipping fee or orderIntegralSum, so both must be set by the caller.
     */
    private double orderPrice;
    private String orderAddress;
    private String orderId;
    private String merchantLogo;
    private String merchantName;
    /**
     * Raw text that nothing here parses or compares with the current time. Any expiry check
     * belongs to callers, and a null or malformed value is stored unchanged.
     */
    private String expTime;
    private int orderAccount;
    private int orderFacilityType;
    /**
     * Held as an int, so only whole values fit. A double argument needs an explicit cast, which
     * truncates; for example, (int) 3.7 gives 3.
     */
    private int orderShippingFee;
    private String orderPostscript;
    private String orderConsignee;
    private String orderMobile;
    /**
     * Null until setDetails runs; getDetails returns this same reference, not a copy.
     */
    private List<DetailsBean> details;
    private String orderProvince;
    private String orderCity;
    private String orderDistrict;
    private String orderClaimType;
    private double orderIntegralSum;
    private String orderFinanceId;
    private String orderHforhmType;
    /**
     * The shipping id and shipping name are separate fields; nothing checks that they refer to the
     * same thing or that both are present.
     */
    private String orderShippingId;
    private String orderShippingName;
    private double orderActualPrice;

    public double getOrderActualPrice() {
        return orderActualPrice;
    }

    public void setOrderActualPrice(double orderActualPrice) {
        this.orderActualPrice = orderActualPrice;
    }

    /**
     * Independent of orderStatus: setting one never updates the other, so callers must keep the
     * pair in step.
     */
    public String getOrderStatusCn() {
        return orderStatusCn;
    }

    public void setOrderStatusCn(String orderStatusCn) {
        this.orderStatusCn = orderStatusCn;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderDealStatus() {
        return orderDealStatus;
    }

    public void setOrderDealStatus(String orderDealStatus) {
        this.orderDealStatus = orderDealStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getOrderShippingFee() {
        return orderShippingFee;
    }

    public void setOrderShippingFee(int orderShippingFee) {
        this.orderShippingFee = orderShippingFee;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderHforhmType() {
        return orderHforhmType;
    }

    public void setOrderHforhmType(String orderHforhmType) {
        this.orderHforhmType = orderHforhmType;
    }

    public String getOrderShippingId() {
        return orderShippingId;
    }

    public void setOrderShippingId(String orderShippingId) {
        this.orderShippingId = orderShippingId;
    }

    /**
     * Declared after its accessors. Java lets members appear in any order in a class body, and
     * with no initializer, moving this line changes nothing at run time.
     */
    private String orderDealStatus;

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderPostscript() {
        return orderPostscript;
    }

    public void setOrderPostscript(String orderPostscript) {
        this.orderPostscript = orderPostscript;
    }

    public int getOrderAccount() {
        return orderAccount;
    }

    public void setOrderAccount(int orderAccount) {
        this.orderAccount = orderAccount;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getOrderAddtime() {
        return orderAddtime;
    }

    public void setOrderAddtime(String orderAddtime) {
        this.orderAddtime = orderAddtime;
    }

    /**
     * Like orderDealStatus, this sits below its accessors. It is still an ordinary instance field,
     * defaulting to null.
     */
    private String orderAddtime;

    public int getOrderFacilityType() {
        return orderFacilityType;
    }

    public void setOrderFacilityType(int orderFacilityType) {
        this.orderFacilityType = orderFacilityType;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public double getOrderIntegralSum() {
        return orderIntegralSum;
    }

    public void setOrderIntegralSum(double orderIntegralSum) {
        this.orderIntegralSum = orderIntegralSum;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public String getOrderProvince() {
        return orderProvince;
    }

    public void setOrderProvince(String orderProvince) {
        this.orderProvince = orderProvince;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderConsignee() {
        return orderConsignee;
    }

    public void setOrderConsignee(String orderConsignee) {
        this.orderConsignee = orderConsignee;
    }

    public String getOrderShippingName() {
        return orderShippingName;
    }

    public void setOrderShippingName(String orderShippingName) {
        this.orderShippingName = orderShippingName;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public void setOrderCity(String orderCity) {
        this.orderCity = orderCity;
    }

    public String getOrderClaimType() {
        return orderClaimType;
    }

    public void setOrderClaimType(String orderClaimType) {
        this.orderClaimType = orderClaimType;
    }

    public String getOrderDistrict() {
        return orderDistrict;
    }

    public void setOrderDistrict(String orderDistrict) {
        this.orderDistrict = orderDistrict;
    }

    public String getOrderFinanceId() {
        return orderFinanceId;
    }

    public void setOrderFinanceId(String orderFinanceId) {
        this.orderFinanceId = orderFinanceId;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list by reference, so later additions or removals on that list show
     * through getDetails. Null clears the items.
     */
    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * A static nested type, so a detail row can be built without an OrderHMDetail instance. Its
     * link to an order is only the orderId and orderSn strings it stores.
     */
    public static class DetailsBean {

        private String orderDetailsId;
        private String orderSn;
        private String orderDetailsMerchantId;
        private String orderDetailsGoodId;
        private String orderDetailsGoodName;
        /**
         * Unit price and final price are stored separately, and neither is scaled by
         * orderDetailsGoodBuyNum. For example, a final price of 8.0 with a buy count of 3 makes a
         * line total of 24.0, which callers must compute themselves.
         */
        private double orderDetailsGoodPrice;
        private double orderDetailsGoodFinalprice;
        private double orderDetailsGoodIntegralSum;
        private String orderDetailsGoodPicture;
        /**
         * The int SKU and the text orderDetailsGoodSkuValue are set independently, with no check
         * that they agree.
         */
        private int orderDetailsGoodSku;
        private String orderDetailsGoodReturnStatus;
        /**
         * Separate from orderDetailsGoodReturnStatus: no code derives this text from the raw
         * status, so each must be set explicitly.
         */
        private String orderDetailsGoodReturnStatusCn;
        private String orderDetailsCreateTime;
        /**
         * Duplicates the parent's identifiers. Nothing keeps them equal to the enclosing order's
         * orderId and orderSn.
         */
        private String orderId;
        private String orderDetailsGoodSkuValue;
        /**
         * Defaults to 0, and the setter accepts any int, including zero or negatives.
         */
        private int orderDetailsGoodBuyNum;

        public String getOrderDetailsGoodSkuValue() {
            return orderDetailsGoodSkuValue;
        }

        public void setOrderDetailsGoodSkuValue(String orderDetailsGoodSkuValue) {
            this.orderDetailsGoodSkuValue = orderDetailsGoodSkuValue;
        }

        public int getOrderDetailsGoodBuyNum() {
            return orderDetailsGoodBuyNum;
        }

        public void setOrderDetailsGoodBuyNum(int orderDetailsGoodBuyNum) {
            this.orderDetailsGoodBuyNum = orderDetailsGoodBuyNum;
        }

        public String getOrderDetailsGoodReturnStatus() {
            return orderDetailsGoodReturnStatus;
        }

        public void setOrderDetailsGoodReturnStatus(String orderDetailsGoodReturnStatus) {
            this.orderDetailsGoodReturnStatus = orderDetailsGoodReturnStatus;
        }

        public String getOrderDetailsId() {
            return orderDetailsId;
        }

        public void setOrderDetailsId(String orderDetailsId) {
            this.orderDetailsId = orderDetailsId;
        }

        public String getOrderDetailsMerchantId() {
            return orderDetailsMerchantId;
        }

        public void setOrderDetailsMerchantId(String orderDetailsMerchantId) {
            this.orderDetailsMerchantId = orderDetailsMerchantId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getOrderDetailsGoodSku() {
            return orderDetailsGoodSku;
        }

        public void setOrderDetailsGoodSku(int orderDetailsGoodSku) {
            this.orderDetailsGoodSku = orderDetailsGoodSku;
        }

        public String getOrderDetailsCreateTime() {
            return orderDetailsCreateTime;
        }

        public void setOrderDetailsCreateTime(String orderDetailsCreateTime) {
            this.orderDetailsCreateTime = orderDetailsCreateTime;
        }

        public String getOrderDetailsGoodName() {
            return orderDetailsGoodName;
        }

        public void setOrderDetailsGoodName(String orderDetailsGoodName) {
            this.orderDetailsGoodName = orderDetailsGoodName;
        }

        public String getOrderDetailsGoodPicture() {
            return orderDetailsGoodPicture;
        }

        public void setOrderDetailsGoodPicture(String orderDetailsGoodPicture) {
            this.orderDetailsGoodPicture = orderDetailsGoodPicture;
        }

        public String getOrderDetailsGoodId() {
            return orderDetailsGoodId;
        }

        public void setOrderDetailsGoodId(String orderDetailsGoodId) {
            this.orderDetailsGoodId = orderDetailsGoodId;
        }

        public double getOrderDetailsGoodFinalprice() {
            return orderDetailsGoodFinalprice;
        }

        public void setOrderDetailsGoodFinalprice(double orderDetailsGoodFinalprice) {
            this.orderDetailsGoodFinalprice = orderDetailsGoodFinalprice;
        }

        public double getOrderDetailsGoodPrice() {
            return orderDetailsGoodPrice;
        }

        public void setOrderDetailsGoodPrice(double orderDetailsGoodPrice) {
            this.orderDetailsGoodPrice = orderDetailsGoodPrice;
        }

        public String getOrderDetailsGoodReturnStatusCn() {
            return orderDetailsGoodReturnStatusCn;
        }

        public void setOrderDetailsGoodReturnStatusCn(String orderDetailsGoodReturnStatusCn) {
            this.orderDetailsGoodReturnStatusCn = orderDetailsGoodReturnStatusCn;
        }

        public double getOrderDetailsGoodIntegralSum() {
            return orderDetailsGoodIntegralSum;
        }

        public void setOrderDetailsGoodIntegralSum(double orderDetailsGoodIntegralSum) {
            this.orderDetailsGoodIntegralSum = orderDetailsGoodIntegralSum;
        }
    }
}
