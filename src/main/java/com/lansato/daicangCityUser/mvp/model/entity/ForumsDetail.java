/*
 * Plain holder for a circle entry's title, text, author name and head, like, browse and comment
 * counts, id, publish time and images, read and set only through getters and setters. Unlike
 * ForumDetail it is not Parcelable, has no isGood or circlePublishType, and keeps circleImages as
 * one String rather than a list.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class ForumsDetail {
    private String circleContentText;
    private String circleTitle;
    private int circleGoodNum;
    private String userHead;
    /**
     * Counts default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int circleBrowseNum;
    private int circleCommentNum;
    private String circleId;
    private String username;
    private String circlePublishTime;
    /**
     * One String, not a List; this class does no splitting or checking of its content.
     */
    private String circleImages;

    /**
     * Kept apart from circleContentText; both are plain Strings, and neither is derived from the
     * other here.
     */
    private String circleContent;

    public String getCircleContentText() {
        return circleContentText;
    }

    public void setCircleContentText(String circleContentText) {
        this.circleContentText = circleContentText;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public int getCircleGoodNum() {
        return circleGoodNum;
    }

    public void setCircleGoodNum(int circleGoodNum) {
        this.circleGoodNum = circleGoodNum;
    }

    public int getCircleBrowseNum() {
        return circleBrowseNum;
    }

    public void setCircleBrowseNum(int circleBrowseNum) {
        this.circleBrowseNum = circleBrowseNum;
    }

    public int getCircleCommentNum() {
        return circleCommentNum;
    }

    public void setCircleCommentNum(int circleCommentNum) {
        this.circleCommentNum = circleCommentNum;
    }

    public String getCircleImages() {
        return circleImages;
    }

    public void setCircleImages(String circleImages) {
        this.circleImages = circleImages;
    }

    public String getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public String getCircleTitle() {
        return circleTitle;
    }

    public void setCircleTitle(String circleTitle) {
        this.circleTitle = circleTitle;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCirclePublishTime() {
        return circlePublishTime;
    }

    public void setCirclePublishTime(String circlePublishTime) {
        this.circlePublishTime = circlePublishTime;
    }
}
