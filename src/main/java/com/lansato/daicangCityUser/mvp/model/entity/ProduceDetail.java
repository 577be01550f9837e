/*
 * Mutable holder for one product entry in a list: a name, a picture, two type codes with a text
 * label, a price kept as text beside a final price kept as a double, a sales count and an id. Each
 * field is read and written through a matching getter and setter, with no checks, parsing or
 * conversion.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class ProduceDetail {

    private String tdmActivityType;// 商品类型
    private String tdmActivityTypeCn;// 商品类型
    private String tdmGoodPicture; // 图片
    /**
     * The price stays a String exactly as set and is never parsed here, so any arithmetic on it
     * needs a conversion by the caller, unlike the final price, which is already a double.
     */
    private String tdmGoodPrice; // 价格
    private String tdmGoodName; // 商品名称
    /**
     * Defaults to 0 when never set, so a real zero cannot be told apart from a missing value.
     */
    private int tdmGoodSalesVolume;// 销量
    private int tdmType;

    /**
     * Defaults to 0.0 when never set; setters store the value unrounded.
     */
    private double tdmGoodFinalprice;

    /**
     * The id is a String and stays null until set.
     */
    private String tdmGoodId;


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


    public String getTdmGoodPrice() {
        return tdmGoodPrice;
    }

    public void setTdmGoodPrice(String tdmGoodPrice) {
        this.tdmGoodPrice = tdmGoodPrice;
    }

}
