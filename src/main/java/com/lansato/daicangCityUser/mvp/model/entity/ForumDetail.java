/*
 * Holds one circle entry's text, title, author name and head, like, browse and comment counts,
 * publish type, id, publish time and image list, with plain getters and setters, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and CREATOR rebuilds an object through the protected Parcel constructor, which reads them back
 * in that same order.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ForumDetail implements Parcelable {
    private String circleContentText;
    private String circleTitle;
    private int circleGoodNum;
    private String userHead;
    /**
     * Read and written through isIsGood and setIsGood, and sent through the Parcel as a single
     * byte.
     */
    private boolean isGood;
    private String circleContent;
    private int circleBrowseNum;
    private int circlePublishType;
    private int circleCommentNum;
    private String circleId;
    private String username;
    private String circlePublishTime;
    /**
     * Stored and returned as the same reference the caller passed, so later edits to that list
     * show here too.
     */
    private List<String> circleImages;

    public String getCircleContentText() {
        return circleContentText;
    }

    public void setCircleContentText(String circleContentText) {
        this.circleContentText = circleContentText;
    }

    public String getCircleTitle() {
        return circleTitle;
    }

    public void setCircleTitle(String circleTitle) {
        this.circleTitle = circleTitle;
    }

    public int getCircleGoodNum() {
        return circleGoodNum;
    }

    public void setCircleGoodNum(int circleGoodNum) {
        this.circleGoodNum = circleGoodNum;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public boolean isIsGood() {
        return isGood;
    }

    public void setIsGood(boolean isGood) {
        this.isGood = isGood;
    }

    public String getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public int getCircleBrowseNum() {
        return circleBrowseNum;
    }

    public void setCircleBrowseNum(int circleBrowseNum) {
        this.circleBrowseNum = circleBrowseNum;
    }

    public int getCirclePublishType() {
        return circlePublishType;
    }

    public void setCirclePublishType(int circlePublishType) {
        this.circlePublishType = circlePublishType;
    }

    public int getCircleCommentNum() {
        return circleCommentNum;
    }

    public void setCircleCommentNum(int circleCommentNum) {
        this.circleCommentNum = circleCommentNum;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCirclePublishTime() {
        return circlePublishTime;
    }

    public void setCirclePublishTime(String circlePublishTime) {
        this.circlePublishTime = circlePublishTime;
    }

    public List<String> getCircleImages() {
        return circleImages;
    }

    public void setCircleImages(List<String> circleImages) {
        this.circleImages = circleImages;
    }

    /**
     * Zero says the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A reorder or added field here must be mirrored in the Parcel constructor, because Parcel
     * values are read back by position, not by name; one mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.circleContentText);
        dest.writeString(this.circleTitle);
        dest.writeInt(this.circleGoodNum);
        dest.writeString(this.userHead);
        // Parcel has no boolean write in this form, so true goes out as 1 and false as 0.
        dest.writeByte(this.isGood ? (byte) 1 : (byte) 0);
        dest.writeString(this.circleContent);
        dest.writeInt(this.circleBrowseNum);
        dest.writeInt(this.circlePublishType);
        dest.writeInt(this.circleCommentNum);
        dest.writeString(this.circleId);
        dest.writeString(this.username);
        dest.writeString(this.circlePublishTime);
        // A null list is written as a length of -1 and comes back as null rather than as an empty
        // list.
        dest.writeStringList(this.circleImages);
    }

    /**
     * Leaves the strings and the list null, the counts 0 and isGood false until setters run.
     */
    public ForumDetail() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; for example isGood is the fifth value, after
     * circleGoodNum and userHead.
     */
    protected ForumDetail(Parcel in) {
        this.circleContentText = in.readString();
        this.circleTitle = in.readString();
        this.circleGoodNum = in.readInt();
        this.userHead = in.readString();
        // Any nonzero byte becomes true, so the 1 written for true round-trips.
        this.isGood = in.readByte() != 0;
        this.circleContent = in.readString();
        this.circleBrowseNum = in.readInt();
        this.circlePublishType = in.readInt();
        this.circleCommentNum = in.readInt();
        this.circleId = in.readString();
        this.username = in.readString();
        this.circlePublishTime = in.readString();
        // Yields an ArrayList, or null for a null list, so any other List type set before
        // parceling comes back as an ArrayList.
        this.circleImages = in.createStringArrayList();
    }

    /**
     * The Parcelable contract requires this public static field; Android uses it to rebuild
     * instances when unparceling.
     */
    public static final Parcelable.Creator<ForumDetail> CREATOR = new Parcelable.Creator<ForumDetail>() {
        @Override
        public ForumDetail createFromParcel(Parcel source) {
            return new ForumDetail(source);
        }

        // Every slot in the returned array is null; the caller fills them.
        @Override
        public ForumDetail[] newArray(int size) {
            return new ForumDetail[size];
        }
    };
}
