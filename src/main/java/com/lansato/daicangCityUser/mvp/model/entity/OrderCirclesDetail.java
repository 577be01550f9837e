/*
 * Holds one order-circle record with its good lines nested in a details list of DetailsBean,
 * rather than flattened as in OrderCircleDetail. The outer object carries the circle, merchant,
 * mobile and username fields. Each DetailsBean carries one good line with its own order ids,
 * prices and return status. All members are plain getters and setters, and nothing links the outer
 * counts or sums to the list, so goodsNum and orderCircleIntegralSum are not recomputed when
 * details change. Unset fields keep the Java defaults, including a null details list.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import java.util.List;

public class OrderCirclesDetail {

     private String orderCircleSn;
     private String merchantName;
     private double orderCircleIntegralSum;
     /**
      * orderCircleAccount is an int, unlike the String ids around it, and it has no counterpart in
      * OrderCircleDetail.
      */
     private int orderCircleAccount;
     private double orderCircleActualPrice;
     private String merchantId;
     private String orderCirclePositionCn;
     /**
      * goodsNum is stored as given and is not derived from the size of details or from the buy
      * numbers. For example, a details list of two entries can sit beside any goodsNum value.
      */
     private int goodsNum;
     /**
      * The postscript, mobile, username and add-time fields exist only in this class, not in the
      * flattened OrderCircleDetail.
      */
     private String orderCirclePostscript;
     private String orderCircleStatusCn;
     private String orderCircleMobile;
     /**
      * Time fields here are plain strings, and nothing parses or checks them.
      */
     private String expTime;
     private double orderCirclePrice;
     private String merchantLogo;
     private String userId;
     private String orderCircleAddtime;
     private String orderCirclePosition;
     private String orderCircleStatus;
     private String orderCircleConsumerCode;
     private String orderCircleUsername;
     private String orderCircleId;
     /**
      * orderCircleFacilityType is an int with no meaning attached in this class; its getter
      * returns 0 when it was never set.
      */
     private int orderCircleFacilityType;
     /**
      * Stays null until setDetails is called, so callers must check it before iterating.
      */
     private List<DetailsBean> details;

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

     public int getOrderCircleFacilityType() {
          return orderCircleFacilityType;
     }

     public void setOrderCircleFacilityType(int orderCircleFacilityType) {
          this.orderCircleFacilityType = orderCircleFacilityType;
     }

     public String getMerchantName() {
          return merchantName;
     }

     public void setMerchantName(String merchantName) {
          this.merchantName = merchantName;
     }

     public double getOrderCircleIntegralSum() {
          return orderCircleIntegralSum;
     }

     public void setOrderCircleIntegralSum(double orderCircleIntegralSum) {
          this.orderCircleIntegralSum = orderCircleIntegralSum;
     }

     /**
      * Returns 0 if never set, which looks the same as a stored zero.
      */
     public int getOrderCircleAccount() {
          return orderCircleAccount;
     }

     public void setOrderCircleAccount(int orderCircleAccount) {
          this.orderCircleAccount = orderCircleAccount;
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

     public String getOrderCirclePostscript() {
          return orderCirclePostscript;
     }

     public void setOrderCirclePostscript(String orderCirclePostscript) {
          this.orderCirclePostscript = orderCirclePostscript;
     }

     public String getOrderCircleStatusCn() {
          return orderCircleStatusCn;
     }

     public void setOrderCircleStatusCn(String orderCircleStatusCn) {
          this.orderCircleStatusCn = orderCircleStatusCn;
     }

     public String getOrderCircleMobile() {
          return orderCircleMobile;
     }

     public void setOrderCircleMobile(String orderCircleMobile) {
          this.orderCircleMobile = orderCircleMobile;
     }

     public String getExpTime() {
          return expTime;
     }

     public void setExpTime(String expTime) {
          this.expTime = expTime;
     }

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

     public String getOrderCircleAddtime() {
          return orderCircleAddtime;
     }

     public void setOrderCircleAddtime(String orderCircleAddtime) {
          this.orderCircleAddtime = orderCircleAddtime;
     }

     public String getOrderCirclePosition() {
          return orderCirclePosition;
     }

     public void setOrderCirclePosition(String orderCirclePosition) {
          this.orderCirclePosition = orderCirclePosition;
     }

     public String getOrderCircleStatus() {
          return orderCircleStatus;
     }

     public void setOrderCircleStatus(String orderCircleStatus) {
          this.orderCircleStatus = orderCircleStatus;
     }

     public String getOrderCircleConsumerCode() {
          return orderCircleConsumerCode;
     }

     public void setOrderCircleConsumerCode(String orderCircleConsumerCode) {
          this.orderCircleConsumerCode = orderCircleConsumerCode;
     }

     public String getOrderCircleUsername() {
          return orderCircleUsername;
     }

     public void setOrderCircleUsername(String orderCircleUsername) {
          this.orderCircleUsername = orderCircleUsername;
     }

     /**
      * Returns the stored reference itself, so adding or removing entries through it changes this
      * object's details.
      */
     public List<DetailsBean> getDetails() {
          return details;
     }

     /**
      * Keeps the caller's list as it is, without copying, so later changes to that list show up
      * here too.
      */
     public void setDetails(List<DetailsBean> details) {
          this.details = details;
     }

     /**
      * Represents one good line inside details and holds the orderDetails fields. It is static, so
      * it can be built without an outer OrderCirclesDetail instance and is tied to none.
      */
     public static class DetailsBean {

          /**
           * The return status appears twice: this Cn variant and orderDetailsGoodReturnStatus
           * below. Both are Strings and are set separately.
           */
          private String orderDetailsGoodReturnStatusCn;
          private int orderDetailsGoodSku;
          private String orderDetailsCreateTime;
          private String orderDetailsGoodName;
          private String orderDetailsGoodPicture;
          private String orderDetailsMerchantId;
          private String orderDetailsGoodId;
          /**
           * Final price, unit price and integral sum are separate doubles. Nothing here multiplies
           * by orderDetailsGoodBuyNum or subtracts one amount from another.
           */
          private double orderDetailsGoodFinalprice;
          private String orderDetailsGoodSkuValue;
          private double orderDetailsGoodPrice;
          private int orderDetailsGoodBuyNum;
          private double orderDetailsGoodIntegralSum;
          /**
           * orderId and orderSn are stored on each line, so lines in one list can carry different
           * values; nothing here checks that they match.
           */
          private String orderId;
          private String orderSn;
          /**
           * This field is a String here but an int in OrderCircleDetail, so copying between the
           * two classes needs a parse or a toString step.
           */
          private String orderDetailsGoodReturnStatus;
          private String orderDetailsId;

          /**
           * Returns 0 when never set, because an int has no null to mark a missing value.
           */
          public int getOrderDetailsGoodBuyNum() {
               return orderDetailsGoodBuyNum;
          }

          public void setOrderDetailsGoodBuyNum(int orderDetailsGoodBuyNum) {
               this.orderDetailsGoodBuyNum = orderDetailsGoodBuyNum;
          }

          /**
           * Returns null until set. Because this is a String, compare it with equals.
           */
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

          /**
           * The SKU is an int, and orderDetailsGoodSkuValue is its String companion; each is set
           * on its own.
           */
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

          /**
           * Returns the final price exactly as stored; it is not computed from
           * orderDetailsGoodPrice.
           */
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

          /**
           * Returns 0.0 if never set. Summing these values across details does not update the
           * outer orderCircleIntegralSum.
           */
          public double getOrderDetailsGoodIntegralSum() {
               return orderDetailsGoodIntegralSum;
          }

          public void setOrderDetailsGoodIntegralSum(double orderDetailsGoodIntegralSum) {
               this.orderDetailsGoodIntegralSum = orderDetailsGoodIntegralSum;
          }
     }
}
