package com.lljjcoder.bean;

/**
 * Replacement for CityPickerView 4.x's CityBean, written from this app's callers (AddAddressActivity:
 * no-argument constructor, getName, setName): one entry the picker hands to onSelected.
 */
public class CityBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
