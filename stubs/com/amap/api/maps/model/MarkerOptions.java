package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's MarkerOptions, written from this app's caller (BusinessFragment:
 * position, title, snippet, draggable, icon, setFlat). The stand-in AMap keeps the options it is given;
 * getTitle lets a test read it.
 */
public class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private boolean draggable;
    private BitmapDescriptor icon;
    private boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
