package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK's GeocodeAddress, written from this app's caller (BusinessFragment:
 * getLatLonPoint, getAdcode). The stand-in GeocodeSearch finds no addresses, so none is ever made.
 */
public class GeocodeAddress {
    private final LatLonPoint latLonPoint;
    private final String adcode;

    GeocodeAddress(LatLonPoint latLonPoint, String adcode) {
        this.latLonPoint = latLonPoint;
        this.adcode = adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdcode() {
        return adcode;
    }
}
