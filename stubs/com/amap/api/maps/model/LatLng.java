package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's LatLng (no map SDK can run here), written from this app's callers
 * (BusinessFragment, BusinessDetailActivity: new LatLng(lat, lng), .latitude, .longitude).
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
