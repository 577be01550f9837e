/*
 * Holds one order's header data and its line items as a plain mutable bean. Each private field has
 * a public getter that returns it and a setter that replaces it, with no validation, conversion or
 * derived values. The nested OrdersBean type holds one line item, and the outer object reaches its
 * items only through the orders list. Nothing in the class ties header fields to item fields, so
 * totals, counts and identifiers stay whatever the caller last set.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

/**
 * No field has an initializer, so a fresh instance has null for every String and for the item
 * list, 0 for the int fields and 0.0 for the double fields. These defaults remain until a setter
 * runs, so any getter read before population must handle them.
 */
public class OrderDetail {

    /**
     * orderId and orderSn are two separate identifiers. No code here derives one from the other or
     * checks that either is non-null or unique.
     */
    private String orderId;
    private String orderSn;
    private String userId;
    private String orderConsignee;
    private String orderMobile;
    private String orderAddress;
    private String orderProvince;
    private String orderCity;
    private String orderDistrict;
    private String orderPostscript;
    private String orderClaimType;
    /**
     * Kept as raw text: nothing parses it or checks its format, so any String, null included, is
     * stored as given.
     */
    private String orderAddtime;
    /**
     * Declared int, unlike the double price fields, so it holds only whole values. Passing a
     * double to setOrderShippingFee needs an explicit cast, which truncates toward zero; for
     * example, (int) 5.9 gives 5.
     */
    private int orderShippingFee;
    private String orderDealStatus;
    /**
     * orderPrice and orderActualPrice are both stored exactly as set. Nothing computes the actual
     * price from orderPrice, orderShippingFee or orderIntegralSum. As doubles they carry binary
     * rounding, so 0.1 + 0.2 is stored as 0.30000000000000004.
     */
    private double orderPrice;
    private double orderActualPrice;
    private String orderStatus;
    /**
     * Independent of orderStatus: no method derives this text from the status, so both must be set
     * together to stay consistent.
     */
    private String orderStatusCn;
    private double orderIntegralSum;
    private String merchantId;
    /**
     * Not derived from orders. It keeps whatever was set, even if the list size or the sum of the
     * items' buy counts differs.
     */
    private int goodsNum;
    private int orderAccount;
    private String orderFinanceId;
    private String orderHforhmType;
    private int orderFacilityType;
    /**
     * Null until setOrders runs, so callers must check before iterating. getOrders hands back this
     * same list reference, not a copy.
     */
    private List<OrdersBean> orders;

    public String getOrderStatusCn() {
        return orderStatusCn;
    }

    public void setOrderStatusCn(String orderStatusCn) {
        this.orderStatusCn = orderStatusCn;
    }

    public double getOrderActualPrice() {
        return orderActualPrice;
    }

    public void setOrderActualPrice(double orderActualPrice) {
        this.orderActualPrice = orderActualPrice;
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

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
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

    public int getOrderFacilityType() {
        return orderFacilityType;
    }

    public void setOrderFacilityType(int orderFacilityType) {
        this.orderFacilityType = orderFacilityType;
    }

    public double getOrderIntegralSum() {
        return orderIntegralSum;
    }

    public void setOrderIntegralSum(double orderIntegralSum) {
        this.orderIntegralSum = orderIntegralSum;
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

    public List<OrdersBean> getOrders() {
        return orders;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through getOrders.
     * Passing null leaves the order with no item list at all.
     */
    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * A static nested type, so an item can be created with new OrderDetail.OrdersBean() without an
     * outer OrderDetail. An item holds no link back to its parent apart from the orderId and
     * orderSn strings it carries.
     */
    public static class OrdersBean {

        private String orderDetailsId;
        private String orderSn;
        private String orderDetailsMerchantId;
        private String orderDetailsGoodId;
        private String orderDetailsGoodName;
        /**
         * Unit price and final price are kept separately, and neither is multiplied by
         * orderDetailsGoodBuyNum here. A line total is left to callers; for example, a final price
         * of 12.5 with a buy count of 2 gives 25.0.
         */
        private double orderDetailsGoodPrice;
        private double orderDetailsGoodFinalprice;
        private double orderDetailsGoodIntegralSum;
        private String orderDetailsGoodPicture;
        /**
         * The int SKU and the text orderDetailsGoodSkuValue are set independently; nothing checks
         * that they match.
         */
        private int orderDetailsGoodSku;
        /**
         * Only a raw return status is kept here, with no companion text field, unlike
         * OrderHMDetail.DetailsBean.
         */
        private String orderDetailsGoodReturnStatus;
        private String orderDetailsCreateTime;
        /**
         * Repeats the parent's identifiers alongside orderSn. Nothing keeps these equal to the
         * enclosing OrderDetail's orderId and orderSn.
         */
        private String orderId;
        private String orderDetailsGoodSkuValue;
        /**
         * Defaults to 0 when never set. The setter accepts zero or negative counts without a
         * check.
         */
        private int orderDetailsGoodBuyNum;

        public String getOrderDetailsGoodSkuValue() {
            return orderDetailsGoodSkuValue;
        }

        public void setOrderDetailsGoodSkuValue(String orderDetailsGoodSkuValue) {
            this.orderDetailsGoodSkuValue = orderDetailsGoodSkuValue;
        }

        public String getOrderDetailsId() {
            return orderDetailsId;
        }

        public void setOrderDetailsId(String orderDetailsId) {
            this.orderDetailsId = orderDetailsId;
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

        public String getOrderDetailsMerchantId() {
            return orderDetailsMerchantId;
        }

        public void setOrderDetailsMerchantId(String orderDetailsMerchantId) {
            this.orderDetailsMerchantId = orderDetailsMerchantId;
        }

        public String getOrderDetailsGoodId() {
            return orderDetailsGoodId;
        }

        public void setOrderDetailsGoodId(String orderDetailsGoodId) {
            this.orderDetailsGoodId = orderDetailsGoodId;
        }

        public int getOrderDetailsGoodBuyNum() {
            return orderDetailsGoodBuyNum;
        }

        public void setOrderDetailsGoodBuyNum(int orderDetailsGoodBuyNum) {
            this.orderDetailsGoodBuyNum = orderDetailsGoodBuyNum;
        }

        public String getOrderDetailsGoodName() {
            return orderDetailsGoodName;
        }

        public void setOrderDetailsGoodName(String orderDetailsGoodName) {
            this.orderDetailsGoodName = orderDetailsGoodName;
        }

        public double getOrderDetailsGoodPrice() {
            return orderDetailsGoodPrice;
        }

        public void setOrderDetailsGoodPrice(double orderDetailsGoodPrice) {
            this.orderDetailsGoodPrice = orderDetailsGoodPrice;
        }

        public double getOrderDetailsGoodFinalprice() {
            return orderDetailsGoodFinalprice;
        }

        public void setOrderDetailsGoodFinalprice(double orderDetailsGoodFinalprice) {
            this.orderDetailsGoodFinalprice = orderDetailsGoodFinalprice;
        }

        public double getOrderDetailsGoodIntegralSum() {
            return orderDetailsGoodIntegralSum;
        }

        public void setOrderDetailsGoodIntegralSum(double orderDetailsGoodIntegralSum) {
            this.orderDetailsGoodIntegralSum = orderDetailsGoodIntegralSum;
        }

        public String getOrderDetailsGoodPicture() {
            return orderDetailsGoodPicture;
        }

        public void setOrderDetailsGoodPicture(String orderDetailsGoodPicture) {
            this.orderDetailsGoodPicture = orderDetailsGoodPicture;
        }

        public int getOrderDetailsGoodSku() {
            return orderDetailsGoodSku;
        }

        public void setOrderDetailsGoodSku(int orderDetailsGoodSku) {
            this.orderDetailsGoodSku = orderDetailsGoodSku;
        }

        public String getOrderDetailsGoodReturnStatus() {
            return orderDetailsGoodReturnStatus;
        }

        public void setOrderDetailsGoodReturnStatus(String orderDetailsGoodReturnStatus) {
            this.orderDetailsGoodReturnStatus = orderDetailsGoodReturnStatus;
        }

        public String getOrderDetailsCreateTime() {
            return orderDetailsCreateTime;
        }

        public void setOrderDetailsCreateTime(String orderDetailsCreateTime) {
            this.orderDetailsCreateTime = orderDetailsCreateTime;
        }

    }
}
