package com.lljjcoder.citywheel;

/**
 * Replacement for CityPickerView 4.x's CityConfig, written from this app's caller
 * (AddAddressActivity: new CityConfig.Builder().build()): the default picker settings, which are the
 * only ones the app uses (province, city and district lists).
 */
public class CityConfig {

    private CityConfig() {
    }

    public static class Builder {
        public CityConfig build() {
            return new CityConfig();
        }
    }
}
