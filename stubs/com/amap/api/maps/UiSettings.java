package com.amap.api.maps;

/**
 * Stand-in for the AMap 3D map SDK's UiSettings, written from this app's caller (BusinessFragment turns
 * the map's controls and gestures on and off); the placeholder map has none, so the settings are only kept.
 */
public class UiSettings {
    private boolean zoomControlsEnabled;
    private boolean scaleControlsEnabled;
    private boolean rotateGesturesEnabled;
    private boolean tiltGesturesEnabled;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
