// Plain stand-in for the Tencent raster map SDK (a map renderer that no registry serves): keeps the map state, draws no map.
package com.tencent.mapsdk.raster.model;

/** A marker on the map; its info window shows the title. */
public class Marker {
    private final Runnable onChange;
    private LatLng position;
    private final String title;
    private boolean infoWindowShown;

    /** onChange is run whenever the marker changes, so the map can show it. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.onChange = onChange;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    @Override
    public String toString() {
        return "marker " + position + (infoWindowShown && title != null ? " \"" + title + "\"" : "");
    }
}
