package com.zaaach.citypicker.model;

/**
 * Replacement for CityPicker 2.x's LocatedCity, written from this app's caller
 * (BusinessFragment: new LocatedCity(city, province, code)): the city of the current location.
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
