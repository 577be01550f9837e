package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * One custom (in-store) order row: the shop and the goods picture.
 */
public class CustomOrderDetail {

    private String shopName;
    private String shopPic;
    private String goodPic;

    public String getShopName() {
        return shopName;
    }

    public String getShopPic() {
        return shopPic;
    }

    public String getGoodPic() {
        return goodPic;
    }
}
