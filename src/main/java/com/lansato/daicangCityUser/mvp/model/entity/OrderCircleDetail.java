/*
 * Holds one order-circle record flattened together with a single order-details line, so the
 * circle, merchant, order and good fields sit side by side in one object. Each field has a plain
 * getter and setter with no checks, conversions or links between fields. Prices and sums are not
 * computed from one another here, so a caller that changes one amount must set any related amount
 * itself. Unset fields keep the Java defaults: null for strings, 0 for ints and 0.0 for doubles.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class OrderCircleDetail {

     private String orderCircleSn;
     private String merchantName;
     /**
      * The circle amounts (integral sum, actual price, and orderCirclePrice further down) are
      * separate doubles. Nothing here keeps them consistent with each other or with the good
      * amounts.
      */
     private double orderCircleIntegralSum;
     private double orderCircleActualPrice;
     private String merchantId;
     /**
      * Fields with the orderDetails prefix describe one good line. In OrderCirclesDetail the
      * same-named fields sit instead in a nested DetailsBean list, one entry per line.
      */
     private double orderDetailsGoodFinalprice;
     private String orderDetailsGoodSkuValue;
     /**
      * A Cn variant of the position is kept beside orderCirclePosition below. Each is set on its
      * own, so the two can disagree if only one is updated.
      */
     private String orderCirclePositionCn;
     private double orderDetailsGoodIntegralSum;
     /**
      * This field is an int here, but OrderCirclesDetail.DetailsBean stores the same-named field
      * as a String. Moving a value between the two classes therefore needs a conversion.
      */
     private int orderDetailsGoodReturnStatus;
     /**
      * This status text is kept beside orderCircleStatus. Like the position pair, the two are set
      * separately and are not tied to each other.
      */
     private String orderCircleStatusCn;
     private String orderDetailsId;
     /**
      * Times in this class are stored as unparsed strings, and no format is checked here.
      */
     private String orderDetailsCreateTime;
     private String orderDetailsMerchantId;
     private double orderCirclePrice;
     private String orderId;
     private String merchantLogo;
     private String orderSn;
     private String userId;
     private String orderCircleId;
     private String orderDetailsGoodId;
     private String orderCirclePosition;
     /**
      * orderCircleStatus is a String, unlike the int return status, so comparisons on it need
      * equals rather than ==.
      */
     private String orderCircleStatus;
     private double orderDetailsGoodPrice;
     private int orderDetailsGoodBuyNum;
     private String orderDetailsGoodName;
     private String orderDetailsGoodPicture;
     /**
      * The SKU is an int, while its display value orderDetailsGoodSkuValue is a String. The two
      * are independent fields.
      */
     private int orderDetailsGoodSku;
     private String orderCircleConsumerCode;
     /**
      * goodsNum and orderDetailsGoodBuyNum are separate ints, and neither is derived from the
      * other in this class.
      */
     private int goodsNum;
     private String expTime;

     /**
      * expTime is a String like the other times. Its accessors come first in the class but behave
      * like all the rest.
      */
     public String getExpTime() {
          return expTime;
     }

     public void setExpTime(String expTime) {
          this.expTime = expTime;
     }

     public String getOrderCircleConsumerCode() {
          return orderCircleConsumerCode;
     }

     public void setOrderCircleConsumerCode(String orderCircleConsumerCode) {
          this.orderCircleConsumerCode = orderCircleConsumerCode;
     }

     public int getOrderDetailsGoodBuyNum() {
          return orderDetailsGoodBuyNum;
     }

     public void setOrderDetailsGoodBuyNum(int orderDetailsGoodBuyNum) {
          this.orderDetailsGoodBuyNum = orderDetailsGoodBuyNum;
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

     public String getOrderCircleId() {
          return orderCircleId;
     }

     public void setOrderCircleId(String orderCircleId) {
          this.orderCircleId = orderCircleId;
     }

     public String getOrderCircleSn() {
          return orderCircleSn;
     }

     public void setOrderCircleSn(String orderCircleSn) {
          this.orderCircleSn = orderCircleSn;
     }

     public int getOrderDetailsGoodSku() {
          return orderDetailsGoodSku;
     }

     public void setOrderDetailsGoodSku(int orderDetailsGoodSku) {
          this.orderDetailsGoodSku = orderDetailsGoodSku;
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

     public String getMerchantName() {
          return merchantName;
     }

     public void setMerchantName(String merchantName) {
          this.merchantName = merchantName;
     }

     /**
      * Returns the stored double unchanged, or 0.0 if it was never set. Callers cannot tell that
      * default apart from a real zero.
      */
     public double getOrderCircleIntegralSum() {
          return orderCircleIntegralSum;
     }

     public void setOrderCircleIntegralSum(double orderCircleIntegralSum) {
          this.orderCircleIntegralSum = orderCircleIntegralSum;
     }

     public double getOrderCircleActualPrice() {
          return orderCircleActualPrice;
     }

     public void setOrderCircleActualPrice(double orderCircleActualPrice) {
          this.orderCircleActualPrice = orderCircleActualPrice;
     }

     public String getMerchantId() {
          return merchantId;
     }

     public void setMerchantId(String merchantId) {
          this.merchantId = merchantId;
     }

     public double getOrderDetailsGoodFinalprice() {
          return orderDetailsGoodFinalprice;
     }

     public void setOrderDetailsGoodFinalprice(double orderDetailsGoodFinalprice) {
          this.orderDetailsGoodFinalprice = orderDetailsGoodFinalprice;
     }

     public String getOrderDetailsGoodSkuValue() {
          return orderDetailsGoodSkuValue;
     }

     public void setOrderDetailsGoodSkuValue(String orderDetailsGoodSkuValue) {
          this.orderDetailsGoodSkuValue = orderDetailsGoodSkuValue;
     }

     public double getOrderDetailsGoodIntegralSum() {
          return orderDetailsGoodIntegralSum;
     }

     public void setOrderDetailsGoodIntegralSum(double orderDetailsGoodIntegralSum) {
          this.orderDetailsGoodIntegralSum = orderDetailsGoodIntegralSum;
     }

     public String getOrderCirclePositionCn() {
          return orderCirclePositionCn;
     }

     public void setOrderCirclePositionCn(String orderCirclePositionCn) {
          this.orderCirclePositionCn = orderCirclePositionCn;
     }

     public int getGoodsNum() {
          return goodsNum;
     }

     public void setGoodsNum(int goodsNum) {
          this.goodsNum = goodsNum;
     }

     /**
      * Returns 0 when never set, the same as a stored zero, because the int field has no null
      * state.
      */
     public int getOrderDetailsGoodReturnStatus() {
          return orderDetailsGoodReturnStatus;
     }

     public void setOrderDetailsGoodReturnStatus(int orderDetailsGoodReturnStatus) {
          this.orderDetailsGoodReturnStatus = orderDetailsGoodReturnStatus;
     }

     public String getOrderDetailsId() {
          return orderDetailsId;
     }

     public void setOrderDetailsId(String orderDetailsId) {
          this.orderDetailsId = orderDetailsId;
     }

     public String getOrderCircleStatusCn() {
          return orderCircleStatusCn;
     }

     public void setOrderCircleStatusCn(String orderCircleStatusCn) {
          this.orderCircleStatusCn = orderCircleStatusCn;
     }

     public String getOrderDetailsCreateTime() {
          return orderDetailsCreateTime;
     }

     public void setOrderDetailsCreateTime(String orderDetailsCreateTime) {
          this.orderDetailsCreateTime = orderDetailsCreateTime;
     }

     /**
      * orderCirclePrice is stored apart from orderCircleActualPrice, and neither getter derives
      * one value from the other.
      */
     public double getOrderCirclePrice() {
          return orderCirclePrice;
     }

     public void setOrderCirclePrice(double orderCirclePrice) {
          this.orderCirclePrice = orderCirclePrice;
     }

     public String getMerchantLogo() {
          return merchantLogo;
     }

     public void setMerchantLogo(String merchantLogo) {
          this.merchantLogo = merchantLogo;
     }

     public String getUserId() {
          return userId;
     }

     public void setUserId(String userId) {
          this.userId = userId;
     }

     public String getOrderDetailsGoodId() {
          return orderDetailsGoodId;
     }

     public void setOrderDetailsGoodId(String orderDetailsGoodId) {
          this.orderDetailsGoodId = orderDetailsGoodId;
     }

     public String getOrderCirclePosition() {
          return orderCirclePosition;
     }

     public void setOrderCirclePosition(String orderCirclePosition) {
          this.orderCirclePosition = orderCirclePosition;
     }

     /**
      * Returns null until set. Because this is a String status, compare it with equals.
      */
     public String getOrderCircleStatus() {
          return orderCircleStatus;
     }

     public void setOrderCircleStatus(String orderCircleStatus) {
          this.orderCircleStatus = orderCircleStatus;
     }

     /**
      * The unit price is stored as given. No final price is computed from it here;
      * orderDetailsGoodFinalprice is set on its own.
      */
     public double getOrderDetailsGoodPrice() {
          return orderDetailsGoodPrice;
     }

     public void setOrderDetailsGoodPrice(double orderDetailsGoodPrice) {
          this.orderDetailsGoodPrice = orderDetailsGoodPrice;
     }
}
