package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One banner slide. The jump type picks the target screen (2 store, 3 merchant, 4 and 5 product
 * detail) and the parameter is that target's id.
 */
public class BannerListDetail {

    private String slideshowAdvertisingUrlAddress;
    private int slideshowAdvertisingJumpType;
    private String slideshowAdvertisingParameter;

    public String getSlideshowAdvertisingUrlAddress() {
        return slideshowAdvertisingUrlAddress;
    }

    public int getSlideshowAdvertisingJumpType() {
        return slideshowAdvertisingJumpType;
    }

    public String getSlideshowAdvertisingParameter() {
        return slideshowAdvertisingParameter;
    }
}
