package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One collected (favourite) product. select is local state for the edit mode and is not sent by
 * the server; it starts false.
 */
public class CollectionDetail {

    private String tdmGoodId;
    private String tdmGoodName;
    private String tdmGoodPicture;
    private double tdmGoodPrice;
    private boolean select;

    public String getTdmGoodId() {
        return tdmGoodId;
    }

    public String getTdmGoodName() {
        return tdmGoodName;
    }

    public String getTdmGoodPicture() {
        return tdmGoodPicture;
    }

    public double getTdmGoodPrice() {
        return tdmGoodPrice;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
