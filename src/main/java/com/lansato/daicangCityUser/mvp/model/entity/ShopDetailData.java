/*
 * Holds a shop's details (status, address, business hours, prices, grade, contact, location and
 * image fields) and lets the object be written to and read back from an Android Parcel.
 * writeToParcel flattens all 19 fields in one fixed order, and the protected Parcel constructor
 * reads them back in that exact order; CREATOR calls that constructor when the platform rebuilds
 * the object. A Parcel carries no field names, so the write order, the read order and the type of
 * each pair (int, String or double) must stay identical. The public no-argument constructor serves
 * ordinary creation followed by setters.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopDetailData implements Parcelable {

    private int tmcStatus;
    private String tmcQualiId;
    private String tmcAddress;
    private String tmcBusinessWeek;
    private String tmcBusinessBegin;
    private double tmcAvgPrice;
    /**
     * tmcHoneyProportion and tmcServiceCharge are ints, so any fractional value cannot be held
     * here.
     */
    private int tmcHoneyProportion;
    /**
     * Grade as double, written with writeDouble and read with readDouble.
     */
    private double tmcGrade;
    private String tmcImgLogo;
    private String tmcPhone;
    private String tmcNotice;
    /**
     * tmcLat and tmcLng are separate doubles; an unset location reads as 0.0, 0.0, which is itself
     * a valid coordinate, so a missing location cannot be told from one at that point.
     */
    private double tmcLat;
    private String tmcMerchantId;
    /**
     * evaluateCount is an int with no tmc prefix, but it is parcelled like the others, between
     * tmcMerchantId and tmcServiceCharge.
     */
    private int evaluateCount;
    private int tmcServiceCharge;
    private double tmcLng;
    private String tmcBusinessEnd;
    private String tmcName;
    /**
     * Declared last and also written and read last, so its position in the parcel is at the end.
     */
    private String tmcImageShow;


    public String getTmcImageShow() {
        return tmcImageShow;
    }

    public void setTmcImageShow(String tmcImageShow) {
        this.tmcImageShow = tmcImageShow;
    }

    public int getTmcStatus() {
        return tmcStatus;
    }

    public void setTmcStatus(int tmcStatus) {
        this.tmcStatus = tmcStatus;
    }

    public String getTmcQualiId() {
        return tmcQualiId;
    }

    public void setTmcQualiId(String tmcQualiId) {
        this.tmcQualiId = tmcQualiId;
    }

    public String getTmcAddress() {
        return tmcAddress;
    }

    public void setTmcAddress(String tmcAddress) {
        this.tmcAddress = tmcAddress;
    }

    public String getTmcBusinessWeek() {
        return tmcBusinessWeek;
    }

    public void setTmcBusinessWeek(String tmcBusinessWeek) {
        this.tmcBusinessWeek = tmcBusinessWeek;
    }

    public String getTmcBusinessBegin() {
        return tmcBusinessBegin;
    }

    public void setTmcBusinessBegin(String tmcBusinessBegin) {
        this.tmcBusinessBegin = tmcBusinessBegin;
    }

    public double getTmcAvgPrice() {
        return tmcAvgPrice;
    }

    public void setTmcAvgPrice(double tmcAvgPrice) {
        this.tmcAvgPrice = tmcAvgPrice;
    }

    public int getTmcHoneyProportion() {
        return tmcHoneyProportion;
    }

    public void setTmcHoneyProportion(int tmcHoneyProportion) {
        this.tmcHoneyProportion = tmcHoneyProportion;
    }

    public double getTmcGrade() {
        return tmcGrade;
    }

    public void setTmcGrade(double tmcGrade) {
        this.tmcGrade = tmcGrade;
    }

    public String getTmcImgLogo() {
        return tmcImgLogo;
    }

    public void setTmcImgLogo(String tmcImgLogo) {
        this.tmcImgLogo = tmcImgLogo;
    }

    public String getTmcPhone() {
        return tmcPhone;
    }

    public void setTmcPhone(String tmcPhone) {
        this.tmcPhone = tmcPhone;
    }

    public String getTmcNotice() {
        return tmcNotice;
    }

    public void setTmcNotice(String tmcNotice) {
        this.tmcNotice = tmcNotice;
    }

    public double getTmcLat() {
        return tmcLat;
    }

    public void setTmcLat(double tmcLat) {
        this.tmcLat = tmcLat;
    }

    public String getTmcMerchantId() {
        return tmcMerchantId;
    }

    public void setTmcMerchantId(String tmcMerchantId) {
        this.tmcMerchantId = tmcMerchantId;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public int getTmcServiceCharge() {
        return tmcServiceCharge;
    }

    public void setTmcServiceCharge(int tmcServiceCharge) {
        this.tmcServiceCharge = tmcServiceCharge;
    }

    public double getTmcLng() {
        return tmcLng;
    }

    public void setTmcLng(double tmcLng) {
        this.tmcLng = tmcLng;
    }

    public String getTmcBusinessEnd() {
        return tmcBusinessEnd;
    }

    public void setTmcBusinessEnd(String tmcBusinessEnd) {
        this.tmcBusinessEnd = tmcBusinessEnd;
    }

    public String getTmcName() {
        return tmcName;
    }

    public void setTmcName(String tmcName) {
        this.tmcName = tmcName;
    }

    /**
     * Returns 0 because no field written is a file descriptor; only then would the
     * CONTENTS_FILE_DESCRIPTOR bit be needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values one after another with no names or count. writeString accepts null and the
     * matching readString returns null, so null strings survive the round trip; flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tmcStatus);
        dest.writeString(this.tmcQualiId);
        dest.writeString(this.tmcAddress);
        dest.writeString(this.tmcBusinessWeek);
        dest.writeString(this.tmcBusinessBegin);
        // Each double goes through writeDouble here and readDouble in the constructor; pairing
        // writeDouble with readInt would misalign every later read.
        dest.writeDouble(this.tmcAvgPrice);
        dest.writeInt(this.tmcHoneyProportion);
        dest.writeDouble(this.tmcGrade);
        dest.writeString(this.tmcImgLogo);
        dest.writeString(this.tmcPhone);
        dest.writeString(this.tmcNotice);
        dest.writeDouble(this.tmcLat);
        dest.writeString(this.tmcMerchantId);
        dest.writeInt(this.evaluateCount);
        dest.writeInt(this.tmcServiceCharge);
        dest.writeDouble(this.tmcLng);
        dest.writeString(this.tmcBusinessEnd);
        dest.writeString(this.tmcName);
        // A new field is added by writing it here after tmcImageShow and reading it at the same
        // position in the Parcel constructor.
        dest.writeString(this.tmcImageShow);
    }

    /**
     * For normal construction; the fields then hold Java defaults until setters run.
     */
    public ShopDetailData() {
    }

    /**
     * Reads in the same order as writeToParcel. For example, if a value were added after tmcStatus
     * in writeToParcel only, the readString for tmcQualiId would pick up that new value and every
     * following field would shift by one.
     */
    protected ShopDetailData(Parcel in) {
        this.tmcStatus = in.readInt();
        this.tmcQualiId = in.readString();
        this.tmcAddress = in.readString();
        this.tmcBusinessWeek = in.readString();
        this.tmcBusinessBegin = in.readString();
        this.tmcAvgPrice = in.readDouble();
        this.tmcHoneyProportion = in.readInt();
        this.tmcGrade = in.readDouble();
        this.tmcImgLogo = in.readString();
        this.tmcPhone = in.readString();
        this.tmcNotice = in.readString();
        this.tmcLat = in.readDouble();
        this.tmcMerchantId = in.readString();
        this.evaluateCount = in.readInt();
        this.tmcServiceCharge = in.readInt();
        this.tmcLng = in.readDouble();
        this.tmcBusinessEnd = in.readString();
        this.tmcName = in.readString();
        this.tmcImageShow = in.readString();
    }

    /**
     * Android's unmarshalling looks up a public static final field named CREATOR on Parcelable
     * classes; this one delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ShopDetailData> CREATOR = new Parcelable.Creator<ShopDetailData>() {
        @Override
        public ShopDetailData createFromParcel(Parcel source) {
            return new ShopDetailData(source);
        }

        // Allocates an array whose elements all start as null, e.g. size 3 gives three null slots
        // for the platform to fill.
        @Override
        public ShopDetailData[] newArray(int size) {
            return new ShopDetailData[size];
        }
    };
}
