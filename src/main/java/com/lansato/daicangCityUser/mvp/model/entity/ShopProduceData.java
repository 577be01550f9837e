/*
 * Holds one product record as plain fields with a getter and setter per field, each returning or
 * replacing the stored value with no checks or conversions. Nothing here links fields together.
 * Callers must keep related values consistent themselves, such as the two prices or the activity
 * type and its display text.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class ShopProduceData {


    /**
     * 是否开启预约
     */
    private boolean tdmAppointment;
    /**
     * 商品id
     */
    private String tdmGoodId;
    /**
     * 商品折后价格
     */
    private double tdmGoodFinalprice;
    /**
     * 可用时间
     */
    private String tdmAvailableDate;
    /**
     * 商品价格
     */
    private double tdmGoodPrice;
    /**
     * Picture reference kept as a String and handed back unchanged by getTdmGoodPicture; no
     * parsing or validation happens here.
     */
    private String tdmGoodPicture;
    /**
     * 活动类型
     */
    private String tdmActivityType;
    /**
     * Stored separately from tdmActivityType; setting one never updates the other, so both must be
     * set when the activity changes.
     */
    private String tdmActivityTypeCn;
    /**
     * 0正常，1折扣
     */
    private int tdmType;
    /**
     * 商品销量
     */
    private int tdmGoodSalesVolume;
    /**
     * 类别
     */
    private int tdmGoodCategory;
    /**
     * 商品名称
     */
    private String tdmGoodName;

    /**
     * 类别名称
     */
    private String tdmGoodCategoryCn;


    public String getTdmActivityTypeCn() {
        return tdmActivityTypeCn;
    }

    public void setTdmActivityTypeCn(String tdmActivityTypeCn) {
        this.tdmActivityTypeCn = tdmActivityTypeCn;
    }

    public String getTdmActivityType() {
        return tdmActivityType;
    }

    public void setTdmActivityType(String tdmActivityType) {
        this.tdmActivityType = tdmActivityType;
    }

    public String getTdmGoodId() {
        return tdmGoodId;
    }

    public void setTdmGoodId(String tdmGoodId) {
        this.tdmGoodId = tdmGoodId;
    }

    /**
     * Reads false until set, since a boolean field defaults to false.
     */
    public boolean isTdmAppointment() {
        return tdmAppointment;
    }

    public void setTdmAppointment(boolean tdmAppointment) {
        this.tdmAppointment = tdmAppointment;
    }

    /**
     * The final price and the regular price (getTdmGoodPrice) are independent doubles. Nothing
     * here derives one from the other, and an unset price reads as 0.0.
     */
    public double getTdmGoodFinalprice() {
        return tdmGoodFinalprice;
    }

    public void setTdmGoodFinalprice(double tdmGoodFinalprice) {
        this.tdmGoodFinalprice = tdmGoodFinalprice;
    }

    public String getTdmAvailableDate() {
        return tdmAvailableDate;
    }

    public void setTdmAvailableDate(String tdmAvailableDate) {
        this.tdmAvailableDate = tdmAvailableDate;
    }

    public double getTdmGoodPrice() {
        return tdmGoodPrice;
    }

    public void setTdmGoodPrice(double tdmGoodPrice) {
        this.tdmGoodPrice = tdmGoodPrice;
    }

    public String getTdmGoodPicture() {
        return tdmGoodPicture;
    }

    public void setTdmGoodPicture(String tdmGoodPicture) {
        this.tdmGoodPicture = tdmGoodPicture;
    }

    /**
     * Returns the raw int code described on the field. An unset value reads as 0, the same as the
     * code 0 in that comment, so a missing value can't be told apart from it.
     */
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

    public String getTdmGoodCategoryCn() {
        return tdmGoodCategoryCn;
    }

    public void setTdmGoodCategoryCn(String tdmGoodCategoryCn) {
        this.tdmGoodCategoryCn = tdmGoodCategoryCn;
    }

    public String getTdmGoodName() {
        return tdmGoodName;
    }

    public void setTdmGoodName(String tdmGoodName) {
        this.tdmGoodName = tdmGoodName;
    }

    /**
     * The numeric category and its name (getTdmGoodCategoryCn) are stored separately and never
     * synced here.
     */
    public int getTdmGoodCategory() {
        return tdmGoodCategory;
    }

    public void setTdmGoodCategory(int tdmGoodCategory) {
        this.tdmGoodCategory = tdmGoodCategory;
    }
}
