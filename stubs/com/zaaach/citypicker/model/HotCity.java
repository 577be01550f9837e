package com.zaaach.citypicker.model;

/**
 * Replacement for CityPicker 2.x's HotCity, written from this app's caller
 * (BusinessFragment: new HotCity(name, province, code)): a city shown in the hot-city list.
 */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
