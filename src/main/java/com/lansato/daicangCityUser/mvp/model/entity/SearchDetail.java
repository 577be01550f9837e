/*
 * Holds one goods item for a search listing: id, name, picture, final price, sales volume, a type
 * number and two activity strings. Each of the eight fields has a plain getter and setter with no
 * checks, so unset strings are null and unset numbers are zero.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class SearchDetail {

    private String tdmGoodId;
    /**
     * Final price as double; it reads 0.0 both when unset and when the price really is zero.
     */
    private double tdmGoodFinalprice;
    private String tdmActivityTypeCn;
    private String tdmGoodPicture;
    /**
     * tdmType is an int while tdmActivityType is a String; the two are stored independently and
     * nothing here relates one to the other.
     */
    private int tdmType;
    /**
     * Sales volume as int, 0 when unset.
     */
    private int tdmGoodSalesVolume;
    private String tdmGoodName;
    private String tdmActivityType;

    public String getTdmGoodId() {
        return tdmGoodId;
    }

    public void setTdmGoodId(String tdmGoodId) {
        this.tdmGoodId = tdmGoodId;
    }

    public double getTdmGoodFinalprice() {
        return tdmGoodFinalprice;
    }

    public void setTdmGoodFinalprice(double tdmGoodFinalprice) {
        this.tdmGoodFinalprice = tdmGoodFinalprice;
    }

    public String getTdmActivityTypeCn() {
        return tdmActivityTypeCn;
    }

    public void setTdmActivityTypeCn(String tdmActivityTypeCn) {
        this.tdmActivityTypeCn = tdmActivityTypeCn;
    }

    public String getTdmGoodPicture() {
        return tdmGoodPicture;
    }

    public void setTdmGoodPicture(String tdmGoodPicture) {
        this.tdmGoodPicture = tdmGoodPicture;
    }

    public int getTdmType() {
        return tdmType;
    }

    public void setTdmType(int tdmType) {
        this.tdmType = tdmType;
    }

    public int getTdmGoodSalesVolume() {
        return tdmGoodSalesVolume;
    }

    public void setTdmGoodSalesVolume(int tdmGoodSalesVolume) {
        this.tdmGoodSalesVolume = tdmGoodSalesVolume;
    }

    public String getTdmGoodName() {
        return tdmGoodName;
    }

    public void setTdmGoodName(String tdmGoodName) {
        this.tdmGoodName = tdmGoodName;
    }

    public String getTdmActivityType() {
        return tdmActivityType;
    }

    public void setTdmActivityType(String tdmActivityType) {
        this.tdmActivityType = tdmActivityType;
    }
}
