// Plain stand-in for the Tencent raster map SDK (a map renderer that no registry serves): keeps the map state, draws no map.
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor();
    }
}
