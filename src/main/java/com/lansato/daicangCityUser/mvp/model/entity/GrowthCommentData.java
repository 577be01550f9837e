package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One comment under a growth diary post, with the commenter's name and avatar.
 */
public class GrowthCommentData {

    private String username;
    private String userHead;
    private String commentContent;
    private String commentTime;

    public String getUsername() {
        return username;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }
}
