// Plain stand-in for the Tencent raster map SDK (a map renderer that no registry serves): keeps the map state, draws no map.
package com.tencent.mapsdk.raster.model;

/** A geographic point in degrees. */
public class LatLng {
    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
