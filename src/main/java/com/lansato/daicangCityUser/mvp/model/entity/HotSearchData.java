package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One hot search tag. The status and id are handed to SearchResultActivity with the tag name.
 */
public class HotSearchData {

    private int searchId;
    private String searchName;
    private int searchStatus;

    public int getSearchId() {
        return searchId;
    }

    public String getSearchName() {
        return searchName;
    }

    public int getSearchStatus() {
        return searchStatus;
    }
}
