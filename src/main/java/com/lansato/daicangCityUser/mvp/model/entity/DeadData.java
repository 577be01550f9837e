package com.lansato.daicangCityUser.mvp.model.entity;

import android.graphics.drawable.Drawable;

/**
 * A locally built list item: a picture and a selected flag (PromoteActivity's poster choices).
 * price is read by the home activity adapters; nothing here sets it, so it reads null.
 */
public class DeadData {

    private Drawable drawable;
    private boolean select;
    private String price;

    public DeadData(Drawable drawable, boolean select) {
        this.drawable = drawable;
        this.select = select;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPrice() {
        return price;
    }
}
