// Plain stand-in for the Tencent raster map SDK (a map renderer that no registry serves): keeps the map state, draws no map.
package com.tencent.mapsdk.raster.model;

/** A marker icon; this stand-in only knows the default one. */
public class BitmapDescriptor {
}
