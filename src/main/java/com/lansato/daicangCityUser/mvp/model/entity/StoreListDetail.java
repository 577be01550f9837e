/*
 * Holds one store entry from a list, with location, pricing fields and a list of goods, and is
 * Parcelable so it can move through an Android Parcel. writeToParcel and the protected constructor
 * must walk the fields in the same order. The goods list goes last and is written as a list whose
 * GoodsListBean elements are Serializable rather than Parcelable. CREATOR ties the two together
 * for the framework.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreListDetail implements Parcelable {

    /**
     * tmcGrade : 4.5
     * tmcLat : 0
     * tmcLng : 0
     * distance : 0
     * tmcAddress : 0
     * tmcMerchantId : 894a0492-417c-49cf-b0d1-42e7eea18a2d
     * tmcAvgPrice : 1
     * tmcHoneyProportion : 1
     * tmcType : 1
     * tmcServiceCharge : 1
     * tmcName : 水果店
     */

    private double tmcGrade;
    /**
     * Both doubles read 0.0 when unset, and nothing here validates them.
     */
    private double tmcLat;
    private double tmcLng;
    private String tmcImageShow;
    /**
     * A String, unlike the double tmcLat and tmcLng; it is stored as given and not computed from
     * them here.
     */
    private String distance;
    private String tmcAddress;
    private String tmcMerchantId;
    private String tmcAvgPrice;
    /**
     * The types are mixed: tmcHoneyProportion and tmcServiceCharge are ints while tmcAvgPrice is a
     * String. Changing a field's type also means changing its writeInt or writeString call and the
     * matching read call in the Parcel code.
     */
    private int tmcHoneyProportion;
    private String tmcType;
    private int tmcServiceCharge;
    private String tmcName;
    /**
     * tdmGoodFinalPrice : 0.01
     * tdmGoodName : 猪肉
     * tdmActivityType : goods_xstemai
     * tdmGoodId : 9230320b-42c6-4ad5-9e9f-6af6b3dab8e0
     * tdmActivityTypeCn : 限时特卖
     * tdmGoodPrice : 1
     */

    private List<GoodsListBean> goodsList;

    public double getTmcGrade() {
        return tmcGrade;
    }

    public void setTmcGrade(double tmcGrade) {
        this.tmcGrade = tmcGrade;
    }

    public double getTmcLat() {
        return tmcLat;
    }

    public void setTmcLat(double tmcLat) {
        this.tmcLat = tmcLat;
    }

    public double getTmcLng() {
        return tmcLng;
    }

    public void setTmcLng(double tmcLng) {
        this.tmcLng = tmcLng;
    }

    public String getTmcImageShow() {
        return tmcImageShow;
    }

    public void setTmcImageShow(String tmcImageShow) {
        this.tmcImageShow = tmcImageShow;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTmcAddress() {
        return tmcAddress;
    }

    public void setTmcAddress(String tmcAddress) {
        this.tmcAddress = tmcAddress;
    }

    public String getTmcMerchantId() {
        return tmcMerchantId;
    }

    public void setTmcMerchantId(String tmcMerchantId) {
        this.tmcMerchantId = tmcMerchantId;
    }

    public String getTmcAvgPrice() {
        return tmcAvgPrice;
    }

    public void setTmcAvgPrice(String tmcAvgPrice) {
        this.tmcAvgPrice = tmcAvgPrice;
    }

    public int getTmcHoneyProportion() {
        return tmcHoneyProportion;
    }

    public void setTmcHoneyProportion(int tmcHoneyProportion) {
        this.tmcHoneyProportion = tmcHoneyProportion;
    }

    public String getTmcType() {
        return tmcType;
    }

    public void setTmcType(String tmcType) {
        this.tmcType = tmcType;
    }

    public int getTmcServiceCharge() {
        return tmcServiceCharge;
    }

    public void setTmcServiceCharge(int tmcServiceCharge) {
        this.tmcServiceCharge = tmcServiceCharge;
    }

    public String getTmcName() {
        return tmcName;
    }

    public void setTmcName(String tmcName) {
        this.tmcName = tmcName;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods entry; implements Serializable so that Parcel.writeList can write each element,
     * since it is not Parcelable. Its prices are Strings, unlike the double prices in
     * ShopProduceData.
     */
    public static class GoodsListBean implements Serializable {
        private String tdmGoodFinalPrice;
        private String tdmGoodName;
        private String tdmActivityType;
        private String tdmGoodId;
        private String tdmActivityTypeCn;
        private String tdmGoodPicture;
        private String tdmGoodPrice;

        public String getTdmGoodPrice() {
            return tdmGoodPrice;
        }

        public void setTdmGoodPrice(String tdmGoodPrice) {
            this.tdmGoodPrice = tdmGoodPrice;
        }

        public String getTdmGoodId() {
            return tdmGoodId;
        }

        public void setTdmGoodId(String tdmGoodId) {
            this.tdmGoodId = tdmGoodId;
        }

        public String getTdmActivityTypeCn() {
            return tdmActivityTypeCn;
        }

        public void setTdmActivityTypeCn(String tdmActivityTypeCn) {
            this.tdmActivityTypeCn = tdmActivityTypeCn;
        }

        public String getTdmGoodPicture() {
            return tdmGoodPicture;
        }

        public void setTdmGoodPicture(String tdmGoodPicture) {
            this.tdmGoodPicture = tdmGoodPicture;
        }

        public String getTdmGoodFinalPrice() {
            return tdmGoodFinalPrice;
        }

        public void setTdmGoodFinalPrice(String tdmGoodFinalPrice) {
            this.tdmGoodFinalPrice = tdmGoodFinalPrice;
        }

        public String getTdmGoodName() {
            return tdmGoodName;
        }

        public void setTdmGoodName(String tdmGoodName) {
            this.tdmGoodName = tdmGoodName;
        }

        public String getTdmActivityType() {
            return tdmActivityType;
        }

        public void setTdmActivityType(String tdmActivityType) {
            this.tdmActivityType = tdmActivityType;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: three doubles, then Strings and ints interleaved, then
        // the goods list. The constructor reads in the same sequence. A mismatch, such as swapping
        // tmcHoneyProportion and tmcType on one side only, would shift every later value into the
        // wrong field.
        dest.writeDouble(this.tmcGrade);
        dest.writeDouble(this.tmcLat);
        dest.writeDouble(this.tmcLng);
        dest.writeString(this.tmcImageShow);
        dest.writeString(this.distance);
        dest.writeString(this.tmcAddress);
        dest.writeString(this.tmcMerchantId);
        dest.writeString(this.tmcAvgPrice);
        dest.writeInt(this.tmcHoneyProportion);
        dest.writeString(this.tmcType);
        dest.writeInt(this.tmcServiceCharge);
        dest.writeString(this.tmcName);
        // writeList stores the element count followed by each element. With Serializable elements,
        // that means Java serialization of each GoodsListBean.
        dest.writeList(this.goodsList);
    }

    /**
     * Leaves all fields at their defaults: null Strings and list, 0 ints, 0.0 doubles.
     */
    public StoreListDetail() {
    }

    protected StoreListDetail(Parcel in) {
        this.tmcGrade = in.readDouble();
        this.tmcLat = in.readDouble();
        this.tmcLng = in.readDouble();
        this.tmcImageShow = in.readString();
        this.distance = in.readString();
        this.tmcAddress = in.readString();
        this.tmcMerchantId = in.readString();
        this.tmcAvgPrice = in.readString();
        this.tmcHoneyProportion = in.readInt();
        this.tmcType = in.readString();
        this.tmcServiceCharge = in.readInt();
        this.tmcName = in.readString();
        // A fresh ArrayList is created first because readList fills the list it is given rather
        // than returning one. As a result, goodsList is never null after unparceling.
        this.goodsList = new ArrayList<GoodsListBean>();
        // The class loader of GoodsListBean is passed for resolving the element classes while
        // reading.
        in.readList(this.goodsList, GoodsListBean.class.getClassLoader());
    }

    /**
     * Framework entry point for rebuilding StoreListDetail objects and arrays; createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<StoreListDetail> CREATOR = new Parcelable.Creator<StoreListDetail>() {
        @Override
        public StoreListDetail createFromParcel(Parcel source) {
            return new StoreListDetail(source);
        }

        @Override
        public StoreListDetail[] newArray(int size) {
            return new StoreListDetail[size];
        }
    };
}
