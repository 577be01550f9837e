package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's GeocodeQuery, written from this app's caller (BusinessFragment:
 * new GeocodeQuery(locationName, city)).
 */
public class GeocodeQuery {
    private final String locationName;
    private final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
