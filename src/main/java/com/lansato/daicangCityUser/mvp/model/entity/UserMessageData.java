/*
 * Holds a user's profile and balance figures, fifteen fields of Strings and doubles, and makes
 * them Parcelable so Android can pass an instance through an Intent or Bundle. writeToParcel
 * writes every field in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR is what the platform calls to rebuild the object. toString renders all fields as one
 * line.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserMessageData implements Parcelable {

    /**
     * Getters and setters store and return values unchanged; after the no-argument constructor the
     * doubles hold 0.0 and the Strings null.
     */
    private String userNumber;
    private String username;
    private String userPhone;
    private String userHead;
    private double userStockNum;
    private double userPollenNum;
    private double userNectarNum;
    private double userShareBonus;
    private double userHashrate;
    private String userGrade;
    private double userContribution;
    private String userIsMerchant;
    private String userPartnership;
    private String userVip;
    private String userAwardMoney;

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

    public String getUserPartnership() {
        return userPartnership;
    }

    public void setUserPartnership(String userPartnership) {
        this.userPartnership = userPartnership;
    }

    public String getUserVip() {
        return userVip;
    }

    public void setUserVip(String userVip) {
        this.userVip = userVip;
    }

    public String getUserAwardMoney() {
        return userAwardMoney;
    }

    public void setUserAwardMoney(String userAwardMoney) {
        this.userAwardMoney = userAwardMoney;
    }

    /**
     * Returns 0 because no field written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor: a Parcel carries no field names,
     * so reads are positional. If a field is added or moved here but not in the same place there,
     * every later value lands in the wrong field or the read fails.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset String
        // fields survive the round trip as null.
        dest.writeString(this.userNumber);
        dest.writeString(this.username);
        dest.writeString(this.userPhone);
        dest.writeString(this.userHead);
        dest.writeDouble(this.userStockNum);
        dest.writeDouble(this.userPollenNum);
        dest.writeDouble(this.userNectarNum);
        dest.writeDouble(this.userShareBonus);
        dest.writeDouble(this.userHashrate);
        dest.writeString(this.userGrade);
        dest.writeDouble(this.userContribution);
        dest.writeString(this.userIsMerchant);
        dest.writeString(this.userPartnership);
        dest.writeString(this.userVip);
        dest.writeString(this.userAwardMoney);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * explicit one keeps plain new UserMessageData() compiling.
     */
    public UserMessageData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: four Strings, five doubles, one
     * String, one double, then four Strings.
     */
    protected UserMessageData(Parcel in) {
        this.userNumber = in.readString();
        this.username = in.readString();
        this.userPhone = in.readString();
        this.userHead = in.readString();
        this.userStockNum = in.readDouble();
        this.userPollenNum = in.readDouble();
        this.userNectarNum = in.readDouble();
        this.userShareBonus = in.readDouble();
        this.userHashrate = in.readDouble();
        this.userGrade = in.readString();
        this.userContribution = in.readDouble();
        this.userIsMerchant = in.readString();
        this.userPartnership = in.readString();
        this.userVip = in.readString();
        this.userAwardMoney = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so renaming it
     * or making it non-static stops the object from being read back.
     */
    public static final Parcelable.Creator<UserMessageData> CREATOR = new Parcelable.Creator<UserMessageData>() {
        @Override
        public UserMessageData createFromParcel(Parcel source) {
            return new UserMessageData(source);
        }

        // Lets the platform allocate a typed array when several instances are unparceled together;
        // its elements start null.
        @Override
        public UserMessageData[] newArray(int size) {
            return new UserMessageData[size];
        }
    };

    /**
     * Quotes each String field and prints doubles in Java's default form, so a null username
     * appears as username='null' and 1500 appears as 1500.0.
     */
    @Override
    public String toString() {
        return "UserMessageData{" +
                "userNumber='" + userNumber + '\'' +
                ", username='" + username + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userHead='" + userHead + '\'' +
                ", userStockNum=" + userStockNum +
                ", userPollenNum=" + userPollenNum +
                ", userNectarNum=" + userNectarNum +
                ", userShareBonus=" + userShareBonus +
                ", userHashrate=" + userHashrate +
                ", userGrade='" + userGrade + '\'' +
                ", userContribution=" + userContribution +
                ", userIsMerchant='" + userIsMerchant + '\'' +
                ", userPartnership='" + userPartnership + '\'' +
                ", userVip='" + userVip + '\'' +
                ", userAwardMoney='" + userAwardMoney + '\'' +
                '}';
    }
}
