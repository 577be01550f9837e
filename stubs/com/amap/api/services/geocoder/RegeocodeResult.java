package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's RegeocodeResult, written from this app's caller (only the parameter
 * type of the listener's onRegeocodeSearched, which BusinessFragment leaves empty).
 */
public class RegeocodeResult {
}
