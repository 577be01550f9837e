package com.zaaach.citypicker.model;

/**
 * Replacement for CityPicker 2.x's City, written from this app's callers (BusinessFragment reads
 * getName of the picked city; HotCity and LocatedCity extend it): a city name with its province and code.
 */
public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
