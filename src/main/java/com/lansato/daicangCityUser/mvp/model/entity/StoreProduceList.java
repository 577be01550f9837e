/*
 * Holds one product entry as seven plain String properties, each with a getter and setter that
 * store or return the value unchanged; nothing is validated or computed, and an unset property
 * reads back as null.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class StoreProduceList {

    /**
     * Every field is a String, including the price, position and sales volume, so any arithmetic
     * or sorting on them needs the caller to parse the text first.
     */
    private String tdmGoodId;
    private String tdmGoodFinalprice;
    private String tdmGoodPosition;
    private String tdmGoodPicture;
    private String tdmType;
    private String tdmGoodSalesVolume;
    private String tdmGoodName;

    /**
     * Setters accept null and empty strings alike, so getters may return either.
     */
    public String getTdmGoodId() {
        return tdmGoodId;
    }

    public void setTdmGoodId(String tdmGoodId) {
        this.tdmGoodId = tdmGoodId;
    }

    public String getTdmGoodFinalprice() {
        return tdmGoodFinalprice;
    }

    public void setTdmGoodFinalprice(String tdmGoodFinalprice) {
        this.tdmGoodFinalprice = tdmGoodFinalprice;
    }

    public String getTdmGoodPosition() {
        return tdmGoodPosition;
    }

    public void setTdmGoodPosition(String tdmGoodPosition) {
        this.tdmGoodPosition = tdmGoodPosition;
    }

    public String getTdmGoodPicture() {
        return tdmGoodPicture;
    }

    public void setTdmGoodPicture(String tdmGoodPicture) {
        this.tdmGoodPicture = tdmGoodPicture;
    }

    public String getTdmType() {
        return tdmType;
    }

    public void setTdmType(String tdmType) {
        this.tdmType = tdmType;
    }

    public String getTdmGoodSalesVolume() {
        return tdmGoodSalesVolume;
    }

    public void setTdmGoodSalesVolume(String tdmGoodSalesVolume) {
        this.tdmGoodSalesVolume = tdmGoodSalesVolume;
    }

    public String getTdmGoodName() {
        return tdmGoodName;
    }

    public void setTdmGoodName(String tdmGoodName) {
        this.tdmGoodName = tdmGoodName;
    }
}
