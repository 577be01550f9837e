/*
 * Carries one store category across an Intent. writeToParcel writes the id, then the name, then
 * the photo, and the Parcel constructor reads them back in that same order. Android rebuilds
 * single objects and arrays through CREATOR.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One store category: id, name and picture. Parcelable because ShopListActivity.startToAct puts a
 * list of them into its Intent with putParcelableArrayListExtra.
 */
public class StoreCategoryDetail implements Parcelable {

    private int caId;
    private String caName;
    private String caPhoto;

    public int getCaId() {
        return caId;
    }

    public String getCaName() {
        return caName;
    }

    public String getCaPhoto() {
        return caPhoto;
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the two strings follow. Any reordering must also be made in the
        // Parcel constructor, or the name and photo would come back swapped.
        dest.writeInt(this.caId);
        dest.writeString(this.caName);
        dest.writeString(this.caPhoto);
    }

    public StoreCategoryDetail() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected StoreCategoryDetail(Parcel in) {
        this.caId = in.readInt();
        this.caName = in.readString();
        this.caPhoto = in.readString();
    }

    public static final Parcelable.Creator<StoreCategoryDetail> CREATOR = new Parcelable.Creator<StoreCategoryDetail>() {
        @Override
        public StoreCategoryDetail createFromParcel(Parcel source) {
            return new StoreCategoryDetail(source);
        }

        @Override
        public StoreCategoryDetail[] newArray(int size) {
            // newArray only allocates the array; its slots stay null until createFromParcel fills
            // them.
            return new StoreCategoryDetail[size];
        }
    };
}
