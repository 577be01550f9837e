/*
 * Holds the same counts, author fields, content, id, publish time and single images String as
 * ForumsDetail, minus circleTitle and circleContentText, in a mutable getter and setter class with
 * no other logic.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class GrowthDetailData {
    private String username;
    private String userHead;
    /**
     * Starts at 0 like the other two counts; nothing keeps them non-negative, so any int a setter
     * receives is stored as is.
     */
    private int circleGoodNum;
    private int circleBrowseNum;
    private int circleCommentNum;
    /**
     * A single String as in ForumsDetail, stored and returned unchanged.
     */
    private String circleImages;
    private String circleContent;
    private String circleId;
    private String circlePublishTime;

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
