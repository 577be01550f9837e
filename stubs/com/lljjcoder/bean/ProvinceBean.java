package com.lljjcoder.bean;

/**
 * Replacement for CityPickerView 4.x's ProvinceBean, written from this app's callers (AddAddressActivity:
 * no-argument constructor, getName, setName): one entry the picker hands to onSelected.
 */
public class ProvinceBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
