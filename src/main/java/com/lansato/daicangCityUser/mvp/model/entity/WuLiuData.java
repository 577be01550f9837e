package com.lansato.daicangCityUser.mvp.model.entity;

/**
 * Logistics reply. msg carries the tracking result as a JSON string, which WuLiuActivity parses
 * into WuLiuDetail.
 */
public class WuLiuData {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
