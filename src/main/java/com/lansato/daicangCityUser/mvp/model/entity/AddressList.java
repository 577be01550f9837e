/*
 * Holds one delivery address and carries it between screens as a Parcelable. writeToParcel and the
 * Parcel constructor must list the fields in the same order, because a Parcel is read back by
 * position. CREATOR is what Android uses to rebuild an instance from that stream.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address. Parcelable because AddressListActivity hands the picked address back
 * ("addressData") and AddAddressActivity receives the one to edit ("addressList") through Intents.
 * userAddressType is true for the default address.
 */
public class AddressList implements Parcelable {

    /**
     * No field has a setter. The no-argument constructor leaves the strings null and the flag
     * false, and only the Parcel constructor fills them in this class.
     */
    private String userAddressId;
    private String username;
    private String userPhone;
    private String userProvince;
    private String userCity;
    private String userCounty;
    private String userAddress;
    /**
     * Kept as a boolean in memory but written as one byte, 1 or 0.
     */
    private boolean userAddressType;

    public String getUserAddressId() {
        return userAddressId;
    }

    public String getUsername() {
        return username;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserProvince() {
        return userProvince;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserCounty() {
        return userCounty;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public boolean isUserAddressType() {
        return userAddressType;
    }

    /**
     * Nothing here is a file descriptor, so no content flags apply and the result is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format: seven strings, then the flag byte. A new
        // field must go in at the same position in the Parcel constructor.
        dest.writeString(this.userAddressId);
        dest.writeString(this.username);
        dest.writeString(this.userPhone);
        dest.writeString(this.userProvince);
        dest.writeString(this.userCity);
        dest.writeString(this.userCounty);
        dest.writeString(this.userAddress);
        // Parcel.writeBoolean exists only from API 29, so the flag is written as a byte.
        dest.writeByte(this.userAddressType ? (byte) 1 : (byte) 0);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument one.
     */
    public AddressList() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected AddressList(Parcel in) {
        this.userAddressId = in.readString();
        this.username = in.readString();
        this.userPhone = in.readString();
        this.userProvince = in.readString();
        this.userCity = in.readString();
        this.userCounty = in.readString();
        this.userAddress = in.readString();
        // Any non-zero byte reads as true, which matches the 1 written for a default address.
        this.userAddressType = in.readByte() != 0;
    }

    /**
     * Android finds this field by name, so it must stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<AddressList> CREATOR = new Parcelable.Creator<AddressList>() {
        @Override
        public AddressList createFromParcel(Parcel source) {
            return new AddressList(source);
        }

        @Override
        public AddressList[] newArray(int size) {
            // newArray only allocates the array, so every element starts as null.
            return new AddressList[size];
        }
    };
}
