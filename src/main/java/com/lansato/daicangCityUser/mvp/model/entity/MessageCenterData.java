/*
 * Carries two text fields, content and creation time, and makes them Parcelable so Android can
 * pass an instance through a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCenterData implements Parcelable {

    private String msgContent;
    private String msgCreateTime;

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgCreateTime(String msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor, because a
        // Parcel stores values by position, not by name.
        dest.writeString(this.msgContent);
        dest.writeString(this.msgCreateTime);
    }

    public MessageCenterData() {
    }

    protected MessageCenterData(Parcel in) {
        this.msgContent = in.readString();
        this.msgCreateTime = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances; newArray returns an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<MessageCenterData> CREATOR = new Parcelable.Creator<MessageCenterData>() {
        @Override
        public MessageCenterData createFromParcel(Parcel source) {
            return new MessageCenterData(source);
        }

        @Override
        public MessageCenterData[] newArray(int size) {
            return new MessageCenterData[size];
        }
    };
}
