/*
 * Full detail record for one product, covering prices, grades, stock, merchant contact fields,
 * flags, picture list and availability fields, and able to travel between Android components as a
 * Parcelable. Every field has a plain getter and setter, with no validation or conversion.
 * writeToParcel emits all 37 fields in a fixed sequence that differs from the declaration order:
 * the availability, appointment and refund fields come first and the two tmc fields last. The
 * Parcel constructor reads them back in exactly that sequence. CREATOR is the entry Android uses
 * to call that constructor when rebuilding an instance.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetails implements Parcelable {

    private String tdmActivityType;
    private String tdmActivityTypeCn;
    private int serviceCharge;
    private String tdmGoodCategorys;
    private double serviceGrade;
    /**
     * Unlike the list entry type, where the price is text, this price is a double here and can be
     * used in arithmetic directly.
     */
    private double tdmGoodPrice;
    private int tdmGoodNectar;
    private double treasureGrade;
    private int tdmType;
    private String tdmGoodName;
    private int tdmGoodCategory;
    private String merchantName;
    /**
     * Binary floating point: a value such as 0.1 plus 0.2 is stored as 0.30000000000000004, so
     * exact money comparisons on these doubles can fail.
     */
    private double tdmGoodFinalprice;
    private String tdmCreateTime;
    /**
     * Freight is kept as a String and never parsed in this class.
     */
    private String tdmFreight;
    private int tdmGoodAudit;
    private int tdmGoodStatus;
    private String tdmGoodId;
    private int tdmRepertory;
    private double logisticsGrade;
    private int tdmGoodPosition;
    private int tdmSort;
    private boolean tdmGoodBoutique;
    private String merchantLogo;
    private boolean tdmSorting;
    private int tdmPurchase;
    private String tdmMerchantId;
    private String merchantPhone;
    private int tdmGoodSalesVolume;
    /**
     * Defaults to false until set or read from a Parcel.
     */
    private boolean collect;
    private int tmcServiceCharge;
    private int tmcHoneyProportion;
    /**
     * Null until set; the Parcel code below keeps the null case distinct from an empty list.
     */
    private List<String> tdmGoodPicture;
    private String tdmAvailableTime;
    private String tdmAvailableDate;
    private boolean tdmAppointment;
    private boolean tdmRefund;

    public String getTdmActivityType() {
        return tdmActivityType;
    }

    public void setTdmActivityType(String tdmActivityType) {
        this.tdmActivityType = tdmActivityType;
    }

    public String getTdmActivityTypeCn() {
        return tdmActivityTypeCn;
    }

    public void setTdmActivityTypeCn(String tdmActivityTypeCn) {
        this.tdmActivityTypeCn = tdmActivityTypeCn;
    }

    public int getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getTdmAvailableTime() {
        return tdmAvailableTime;
    }

    public void setTdmAvailableTime(String tdmAvailableTime) {
        this.tdmAvailableTime = tdmAvailableTime;
    }

    public String getTdmAvailableDate() {
        return tdmAvailableDate;
    }

    public void setTdmAvailableDate(String tdmAvailableDate) {
        this.tdmAvailableDate = tdmAvailableDate;
    }

    public boolean isTdmAppointment() {
        return tdmAppointment;
    }

    public void setTdmAppointment(boolean tdmAppointment) {
        this.tdmAppointment = tdmAppointment;
    }

    public boolean isTdmRefund() {

        return tdmRefund;

    }

    public void setTdmRefund(boolean tdmRefund) {
        this.tdmRefund = tdmRefund;
    }

    public int getTmcServiceCharge() {
        return tmcServiceCharge;
    }

    public void setTmcServiceCharge(int tmcServiceCharge) {
        this.tmcServiceCharge = tmcServiceCharge;
    }

    public int getTmcHoneyProportion() {
        return tmcHoneyProportion;
    }

    public void setTmcHoneyProportion(int tmcHoneyProportion) {
        this.tmcHoneyProportion = tmcHoneyProportion;
    }

    public String getTdmGoodCategorys() {
        return tdmGoodCategorys;
    }

    public void setTdmGoodCategorys(String tdmGoodCategorys) {
        this.tdmGoodCategorys = tdmGoodCategorys;
    }

    public double getServiceGrade() {
        return serviceGrade;
    }

    public void setServiceGrade(double serviceGrade) {
        this.serviceGrade = serviceGrade;
    }

    public double getTdmGoodPrice() {
        return tdmGoodPrice;
    }

    public void setTdmGoodPrice(double tdmGoodPrice) {
        this.tdmGoodPrice = tdmGoodPrice;
    }

    public int getTdmGoodNectar() {
        return tdmGoodNectar;
    }

    public void setTdmGoodNectar(int tdmGoodNectar) {
        this.tdmGoodNectar = tdmGoodNectar;
    }

    public double getTreasureGrade() {
        return treasureGrade;
    }

    public void setTreasureGrade(double treasureGrade) {
        this.treasureGrade = treasureGrade;
    }

    public int getTdmType() {
        return tdmType;
    }

    public void setTdmType(int tdmType) {
        this.tdmType = tdmType;
    }

    public String getTdmGoodName() {
        return tdmGoodName;
    }

    public void setTdmGoodName(String tdmGoodName) {
        this.tdmGoodName = tdmGoodName;
    }

    public int getTdmGoodCategory() {
        return tdmGoodCategory;
    }

    public void setTdmGoodCategory(int tdmGoodCategory) {
        this.tdmGoodCategory = tdmGoodCategory;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public double getTdmGoodFinalprice() {
        return tdmGoodFinalprice;
    }

    public void setTdmGoodFinalprice(double tdmGoodFinalprice) {
        this.tdmGoodFinalprice = tdmGoodFinalprice;
    }

    public String getTdmCreateTime() {
        return tdmCreateTime;
    }

    public void setTdmCreateTime(String tdmCreateTime) {
        this.tdmCreateTime = tdmCreateTime;
    }

    public String getTdmFreight() {
        return tdmFreight;
    }

    public void setTdmFreight(String tdmFreight) {
        this.tdmFreight = tdmFreight;
    }

    public int getTdmGoodAudit() {
        return tdmGoodAudit;
    }

    public void setTdmGoodAudit(int tdmGoodAudit) {
        this.tdmGoodAudit = tdmGoodAudit;
    }

    public int getTdmGoodStatus() {
        return tdmGoodStatus;
    }

    public void setTdmGoodStatus(int tdmGoodStatus) {
        this.tdmGoodStatus = tdmGoodStatus;
    }

    public String getTdmGoodId() {
        return tdmGoodId;
    }

    public void setTdmGoodId(String tdmGoodId) {
        this.tdmGoodId = tdmGoodId;
    }

    public int getTdmRepertory() {
        return tdmRepertory;
    }

    public void setTdmRepertory(int tdmRepertory) {
        this.tdmRepertory = tdmRepertory;
    }

    public double getLogisticsGrade() {
        return logisticsGrade;
    }

    public void setLogisticsGrade(double logisticsGrade) {
        this.logisticsGrade = logisticsGrade;
    }

    public int getTdmGoodPosition() {
        return tdmGoodPosition;
    }

    public void setTdmGoodPosition(int tdmGoodPosition) {
        this.tdmGoodPosition = tdmGoodPosition;
    }

    public int getTdmSort() {
        return tdmSort;
    }

    public void setTdmSort(int tdmSort) {
        this.tdmSort = tdmSort;
    }

    public boolean isTdmGoodBoutique() {
        return tdmGoodBoutique;
    }

    public void setTdmGoodBoutique(boolean tdmGoodBoutique) {
        this.tdmGoodBoutique = tdmGoodBoutique;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public boolean isTdmSorting() {
        return tdmSorting;
    }

    public void setTdmSorting(boolean tdmSorting) {
        this.tdmSorting = tdmSorting;
    }

    public int getTdmPurchase() {
        return tdmPurchase;
    }

    public void setTdmPurchase(int tdmPurchase) {
        this.tdmPurchase = tdmPurchase;
    }

    public String getTdmMerchantId() {
        return tdmMerchantId;
    }

    public void setTdmMerchantId(String tdmMerchantId) {
        this.tdmMerchantId = tdmMerchantId;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public int getTdmGoodSalesVolume() {
        return tdmGoodSalesVolume;
    }

    public void setTdmGoodSalesVolume(int tdmGoodSalesVolume) {
        this.tdmGoodSalesVolume = tdmGoodSalesVolume;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing pictures changes this object
     * directly.
     */
    public List<String> getTdmGoodPicture() {
        return tdmGoodPicture;
    }

    /**
     * Stores the given reference without copying; later changes to the caller's list show up here.
     */
    public void setTdmGoodPicture(List<String> tdmGoodPicture) {
        this.tdmGoodPicture = tdmGoodPicture;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The availability date and time come before everything else, so the constructor must read
        // these two Strings first. Any field added later has to go into the same position in both
        // methods, or every value after it is read from the wrong slot.
        dest.writeString(this.tdmAvailableTime);
        dest.writeString(this.tdmAvailableDate);
        // Each boolean is written as a single byte, 1 for true and 0 for false. For instance,
        // appointment true and refund false produce 1 then 0, and the constructor consumes them in
        // that same order.
        dest.writeByte(this.tdmAppointment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tdmRefund ? (byte) 1 : (byte) 0);
        dest.writeString(this.tdmActivityType);
        dest.writeString(this.tdmActivityTypeCn);
        dest.writeInt(this.serviceCharge);
        dest.writeString(this.tdmGoodCategorys);
        // Grades and prices are written as doubles and read back with readDouble; mixing readInt
        // here would misalign everything that follows.
        dest.writeDouble(this.serviceGrade);
        dest.writeDouble(this.tdmGoodPrice);
        dest.writeInt(this.tdmGoodNectar);
        dest.writeDouble(this.treasureGrade);
        dest.writeInt(this.tdmType);
        dest.writeString(this.tdmGoodName);
        dest.writeInt(this.tdmGoodCategory);
        dest.writeString(this.merchantName);
        dest.writeDouble(this.tdmGoodFinalprice);
        dest.writeString(this.tdmCreateTime);
        dest.writeString(this.tdmFreight);
        dest.writeInt(this.tdmGoodAudit);
        dest.writeInt(this.tdmGoodStatus);
        dest.writeString(this.tdmGoodId);
        dest.writeInt(this.tdmRepertory);
        dest.writeDouble(this.logisticsGrade);
        dest.writeInt(this.tdmGoodPosition);
        dest.writeInt(this.tdmSort);
        dest.writeByte(this.tdmGoodBoutique ? (byte) 1 : (byte) 0);
        dest.writeString(this.merchantLogo);
        dest.writeByte(this.tdmSorting ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tdmPurchase);
        dest.writeString(this.tdmMerchantId);
        dest.writeString(this.merchantPhone);
        dest.writeInt(this.tdmGoodSalesVolume);
        dest.writeByte(this.collect ? (byte) 1 : (byte) 0);
        // Writes the list length followed by each String; a null list is written as length -1 so
        // the reader can restore null rather than an empty list.
        dest.writeStringList(this.tdmGoodPicture);
        // The two tmc ints come after the variable-length picture list, so the reader can reach
        // them only after consuming that whole list.
        dest.writeInt(this.tmcServiceCharge);
        dest.writeInt(this.tmcHoneyProportion);
    }

    /**
     * Empty constructor so instances can be created blank and then filled through the setters.
     */
    public ProductDetails() {
    }

    protected ProductDetails(Parcel in) {
        // Mirrors writeToParcel field by field; the first two reads take the availability time and
        // date Strings that were written first.
        this.tdmAvailableTime = in.readString();
        this.tdmAvailableDate = in.readString();
        // Any nonzero byte becomes true, matching the 1 written for true.
        this.tdmAppointment = in.readByte() != 0;
        this.tdmRefund = in.readByte() != 0;
        this.tdmActivityType = in.readString();
        this.tdmActivityTypeCn = in.readString();
        this.serviceCharge = in.readInt();
        this.tdmGoodCategorys = in.readString();
        this.serviceGrade = in.readDouble();
        this.tdmGoodPrice = in.readDouble();
        this.tdmGoodNectar = in.readInt();
        this.treasureGrade = in.readDouble();
        this.tdmType = in.readInt();
        this.tdmGoodName = in.readString();
        this.tdmGoodCategory = in.readInt();
        this.merchantName = in.readString();
        this.tdmGoodFinalprice = in.readDouble();
        this.tdmCreateTime = in.readString();
        this.tdmFreight = in.readString();
        this.tdmGoodAudit = in.readInt();
        this.tdmGoodStatus = in.readInt();
        this.tdmGoodId = in.readString();
        this.tdmRepertory = in.readInt();
        this.logisticsGrade = in.readDouble();
        this.tdmGoodPosition = in.readInt();
        this.tdmSort = in.readInt();
        this.tdmGoodBoutique = in.readByte() != 0;
        this.merchantLogo = in.readString();
        this.tdmSorting = in.readByte() != 0;
        this.tdmPurchase = in.readInt();
        this.tdmMerchantId = in.readString();
        this.merchantPhone = in.readString();
        this.tdmGoodSalesVolume = in.readInt();
        this.collect = in.readByte() != 0;
        // Builds a new ArrayList from the written length and Strings, or returns null when the
        // length -1 for a null list was written.
        this.tdmGoodPicture = in.createStringArrayList();
        this.tmcServiceCharge = in.readInt();
        // The last read matches the last write, so the Parcel is fully consumed for this object.
        this.tmcHoneyProportion = in.readInt();
    }

    /**
     * Android locates this field by the exact name CREATOR to rebuild ProductDetails from a
     * Parcel.
     */
    public static final Parcelable.Creator<ProductDetails> CREATOR = new Parcelable.Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel source) {
            return new ProductDetails(source);
        }

        @Override
        public ProductDetails[] newArray(int size) {
            // Returns an array whose slots are all null; Parcel code fills them using
            // createFromParcel.
            return new ProductDetails[size];
        }
    };
}
