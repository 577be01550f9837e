package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's BitmapDescriptor, written from this app's caller (BusinessFragment
 * passes the ones BitmapDescriptorFactory makes to MarkerOptions and MyLocationStyle): a drawable resource id.
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
