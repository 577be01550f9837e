/*
 * Groups one merchant's cart lines: merchant details plus a list of ListBean items, each with its
 * own selection flag. The all-selected flag is not kept in step on its own; getList recounts it
 * from the items on every call, so reading the list refreshes isSelectedAll. Only ListBean is
 * Parcelable. It writes its fields to a Parcel and reads them back in the same order through
 * CREATOR.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppingCarData {

    /**
     * Result of the last getList recount; a value passed to setSelectedAll is replaced the next
     * time getList runs.
     */
    private boolean isSelectedAll;

    private String merchantLogo;
    private String merchantName;

    private String merchantId;
    private List<ListBean> list;

    /**
     * Returns the stored flag without recounting, so it matches the items only if getList ran
     * after the last selection change.
     */
    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * Side effect: rewrites isSelectedAll before returning the same list object. Each selected
     * item adds 1 and each unselected item subtracts 1. For example, 3 items with 2 selected give
     * 1+1-1 = 1, which is not 3, so the flag becomes false. An empty list gives 0 == 0 and sets
     * the flag to true. The list must be set first, or list.size() throws NullPointerException.
     */
    public List<ListBean> getList() {
        // reaches list.size() only when every item is selected
        int selected=0;
        for(int i = 0;i<list.size();i++){
            if(list.get(i).isSelected()){
                selected +=1;
            }else {
                selected-=1;
            }
        }
        if(selected == list.size()){
            isSelectedAll = true;
        }else {
            isSelectedAll = false;
        }
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One cart line; implements Parcelable so it can be passed through an Android Parcel, and it
     * carries isSelected as well as the item fields.
     */
    public static class ListBean implements Parcelable {
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private String orderCatGoods;
        private int orderCatId;
        private int orderCatSku;
        private int orderCatGoodsNum;
        private int nectarNum;
        private int tdmPurchase;
        private String orderCatGoodsImage;
        /**
         * The line total and the unit price (orderCatGoodsPrice) are separate doubles. Nothing
         * here multiplies the price by orderCatGoodsNum, so the total is whatever was set.
         */
        private double orderCatGoodsPriceSum;
        private String tdmGoodName;
        private int tdmGoodAudit;
        private double orderCatGoodsPrice;
        private int tdmGoodStatus;

        public String getOrderCatGoods() {
            return orderCatGoods;
        }

        public void setOrderCatGoods(String orderCatGoods) {
            this.orderCatGoods = orderCatGoods;
        }

        public int getOrderCatId() {
            return orderCatId;
        }

        public void setOrderCatId(int orderCatId) {
            this.orderCatId = orderCatId;
        }

        public int getOrderCatSku() {
            return orderCatSku;
        }

        public void setOrderCatSku(int orderCatSku) {
            this.orderCatSku = orderCatSku;
        }

        public int getOrderCatGoodsNum() {
            return orderCatGoodsNum;
        }

        public void setOrderCatGoodsNum(int orderCatGoodsNum) {
            this.orderCatGoodsNum = orderCatGoodsNum;
        }

        public int getNectarNum() {
            return nectarNum;
        }

        public void setNectarNum(int nectarNum) {
            this.nectarNum = nectarNum;
        }

        public int getTdmPurchase() {
            return tdmPurchase;
        }

        public void setTdmPurchase(int tdmPurchase) {
            this.tdmPurchase = tdmPurchase;
        }

        public String getOrderCatGoodsImage() {
            return orderCatGoodsImage;
        }

        public void setOrderCatGoodsImage(String orderCatGoodsImage) {
            this.orderCatGoodsImage = orderCatGoodsImage;
        }

        public double getOrderCatGoodsPriceSum() {
            return orderCatGoodsPriceSum;
        }

        public void setOrderCatGoodsPriceSum(double orderCatGoodsPriceSum) {
            this.orderCatGoodsPriceSum = orderCatGoodsPriceSum;
        }

        public String getTdmGoodName() {
            return tdmGoodName;
        }

        public void setTdmGoodName(String tdmGoodName) {
            this.tdmGoodName = tdmGoodName;
        }

        public int getTdmGoodAudit() {
            return tdmGoodAudit;
        }

        public void setTdmGoodAudit(int tdmGoodAudit) {
            this.tdmGoodAudit = tdmGoodAudit;
        }

        public double getOrderCatGoodsPrice() {
            return orderCatGoodsPrice;
        }

        public void setOrderCatGoodsPrice(double orderCatGoodsPrice) {
            this.orderCatGoodsPrice = orderCatGoodsPrice;
        }

        public int getTdmGoodStatus() {
            return tdmGoodStatus;
        }

        public void setTdmGoodStatus(int tdmGoodStatus) {
            this.tdmGoodStatus = tdmGoodStatus;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order defines the Parcel layout. The protected constructor reads the same
            // twelve fields plus the flag in exactly this order. Adding, removing or reordering a
            // field must be mirrored there, or every later value is read into the wrong field.
            dest.writeString(this.orderCatGoods);
            dest.writeInt(this.orderCatId);
            dest.writeInt(this.orderCatSku);
            dest.writeInt(this.orderCatGoodsNum);
            dest.writeInt(this.nectarNum);
            dest.writeInt(this.tdmPurchase);
            dest.writeString(this.orderCatGoodsImage);
            dest.writeDouble(this.orderCatGoodsPriceSum);
            dest.writeString(this.tdmGoodName);
            dest.writeInt(this.tdmGoodAudit);
            dest.writeDouble(this.orderCatGoodsPrice);
            dest.writeInt(this.tdmGoodStatus);
            // The flag travels as a byte, 1 for true and 0 for false.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves every field at its default (null, 0, 0.0, false) for the setters to fill.
         */
        public ListBean() {
        }

        protected ListBean(Parcel in) {
            this.orderCatGoods = in.readString();
            this.orderCatId = in.readInt();
            this.orderCatSku = in.readInt();
            this.orderCatGoodsNum = in.readInt();
            this.nectarNum = in.readInt();
            this.tdmPurchase = in.readInt();
            this.orderCatGoodsImage = in.readString();
            this.orderCatGoodsPriceSum = in.readDouble();
            this.tdmGoodName = in.readString();
            this.tdmGoodAudit = in.readInt();
            this.orderCatGoodsPrice = in.readDouble();
            this.tdmGoodStatus = in.readInt();
            // Any nonzero byte reads back as true, matching the 1 written for a selected item.
            this.isSelected = in.readByte() != 0;
        }

        /**
         * Used by the Android framework to rebuild ListBean objects and arrays from a Parcel;
         * createFromParcel delegates to the protected constructor.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
