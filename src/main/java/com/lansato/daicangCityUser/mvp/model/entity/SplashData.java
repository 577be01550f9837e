/*
 * Holds one slideshow advertising record as String and boolean fields with plain accessors. No
 * field is derived from another; each getter returns what its setter stored. toString names every
 * field explicitly, so a new field appears in its output only if it is added there by hand.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class SplashData {


    /**
     * slideshowAdvertisingId : dc67baa6-0813-4f21-8fd1-fdc70c3dd15d
     * slideshowAdvertisingImgs : http://203.0.113.10:81/file/download/35255755
     * slideshowAdvertisingType : 0
     * slideshowAdvertisingStatus : 1
     * slideshowAdvertisingSkipUrl : 地址
     * slideshowAdvertisingMeasure : 测量
     */

    private String slideshowAdvertisingId;
    private String slideshowAdvertisingImgs;
    /**
     * Creation time kept as a String; nothing here parses it, so it can only be compared as text.
     */
    private String slideshowAdvertisingCreatetime;
    private String slideshowAdvertisingType;
    /**
     * Held as a boolean, so false can mean either a false value or a field that was never set.
     */
    private boolean slideshowAdvertisingStatus;
    /**
     * The skip URL and the URL address (getSlideshowAdvertisingUrlAddress) are distinct fields;
     * setting one leaves the other untouched.
     */
    private String slideshowAdvertisingSkipUrl;

    /**
     * Builds the text by plain concatenation. String fields are wrapped in single quotes, and a
     * null one shows as 'null' inside them. The boolean status is printed without quotes.
     */
    @Override
    public String toString() {
        return "SplashData{" +
                "slideshowAdvertisingId='" + slideshowAdvertisingId + '\'' +
                ", slideshowAdvertisingImgs='" + slideshowAdvertisingImgs + '\'' +
                ", slideshowAdvertisingCreatetime='" + slideshowAdvertisingCreatetime + '\'' +
                ", slideshowAdvertisingType='" + slideshowAdvertisingType + '\'' +
                ", slideshowAdvertisingStatus=" + slideshowAdvertisingStatus +
                ", slideshowAdvertisingSkipUrl='" + slideshowAdvertisingSkipUrl + '\'' +
                ", slideshowAdvertisingUrlAddress='" + slideshowAdvertisingUrlAddress + '\'' +
                ", slideshowAdvertisingMeasure='" + slideshowAdvertisingMeasure + '\'' +
                '}';
    }

    /**
     * Declared after toString but still part of its output.
     */
    private String slideshowAdvertisingUrlAddress;
    private String slideshowAdvertisingMeasure;

    public String getSlideshowAdvertisingUrlAddress() {
        return slideshowAdvertisingUrlAddress;
    }

    public void setSlideshowAdvertisingUrlAddress(String slideshowAdvertisingUrlAddress) {
        this.slideshowAdvertisingUrlAddress = slideshowAdvertisingUrlAddress;
    }

    public String getSlideshowAdvertisingId() {
        return slideshowAdvertisingId;
    }

    public void setSlideshowAdvertisingId(String slideshowAdvertisingId) {
        this.slideshowAdvertisingId = slideshowAdvertisingId;
    }

    public String getSlideshowAdvertisingImgs() {
        return slideshowAdvertisingImgs;
    }

    public void setSlideshowAdvertisingImgs(String slideshowAdvertisingImgs) {
        this.slideshowAdvertisingImgs = slideshowAdvertisingImgs;
    }

    public String getSlideshowAdvertisingCreatetime() {
        return slideshowAdvertisingCreatetime;
    }

    public void setSlideshowAdvertisingCreatetime(String slideshowAdvertisingCreatetime) {
        this.slideshowAdvertisingCreatetime = slideshowAdvertisingCreatetime;
    }

    public String getSlideshowAdvertisingType() {
        return slideshowAdvertisingType;
    }

    public void setSlideshowAdvertisingType(String slideshowAdvertisingType) {
        this.slideshowAdvertisingType = slideshowAdvertisingType;
    }

    public boolean isSlideshowAdvertisingStatus() {
        return slideshowAdvertisingStatus;
    }

    public void setSlideshowAdvertisingStatus(boolean slideshowAdvertisingStatus) {
        this.slideshowAdvertisingStatus = slideshowAdvertisingStatus;
    }

    public String getSlideshowAdvertisingSkipUrl() {
        return slideshowAdvertisingSkipUrl;
    }

    public void setSlideshowAdvertisingSkipUrl(String slideshowAdvertisingSkipUrl) {
        this.slideshowAdvertisingSkipUrl = slideshowAdvertisingSkipUrl;
    }

    public String getSlideshowAdvertisingMeasure() {
        return slideshowAdvertisingMeasure;
    }

    public void setSlideshowAdvertisingMeasure(String slideshowAdvertisingMeasure) {
        this.slideshowAdvertisingMeasure = slideshowAdvertisingMeasure;
    }
}
