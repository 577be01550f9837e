/*
 * Keeps a map's state in memory only: markers go into a list, and a camera update replaces the
 * stored position. If the centre or zoom moved, both camera-change callbacks are posted to the
 * main thread. Enabling my-location registers for platform location updates and posts the newest
 * last-known fix.
 */
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap 3D map SDK's AMap (no map renderer can run here), written from this app's caller
 * (BusinessFragment: addMarker, clear, moveCamera, animateCamera, getUiSettings, setMyLocationStyle,
 * setMyLocationEnabled, setOnCameraChangeListener, setOnMyLocationChangeListener).
 * It records the markers and the camera (tests read the markers through getMarkers); a camera change is reported to
 * the camera listener on the main thread; "my location" comes from the platform LocationManager (last
 * known fix and updates of the enabled providers, when the app holds the permission), never invented.
 */
public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverLocation(location);
        }
    };

    AMap(Context context) {
        this.context = context;
    }

    public void addMarker(MarkerOptions options) {
        // The marker is only stored and drawn nowhere, unlike AMap, which shows it on the map.
        markers.add(options);
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.applyTo(cameraPosition));
    }

    public void animateCamera(CameraUpdate update) {
        // Applies the update at once, the same as moveCamera, unlike AMap, which animates the
        // move.
        changeCamera(update.applyTo(cameraPosition));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && !myLocationEnabled) {
            myLocationEnabled = true;
            startLocation();
        } else if (!enabled && myLocationEnabled) {
            stopLocation();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** The markers added since the last clear(). */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    private void changeCamera(final CameraPosition position) {
        boolean changed = position.zoom != cameraPosition.zoom
                || position.target.latitude != cameraPosition.target.latitude
                || position.target.longitude != cameraPosition.target.longitude;
        cameraPosition = position;
        if (changed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChange(position);
                        cameraChangeListener.onCameraChangeFinish(position);
                    }
                }
            });
        }
    }

    private void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0, locationListener, Looper.getMainLooper());
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            // No location permission: no position is shown.
        }
        if (last != null) {
            final Location fix = last;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliverLocation(fix);
                }
            });
        }
    }

    void stopLocation() {
        myLocationEnabled = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(locationListener);
    }

    private void deliverLocation(Location location) {
        if (myLocationEnabled && myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }
}
