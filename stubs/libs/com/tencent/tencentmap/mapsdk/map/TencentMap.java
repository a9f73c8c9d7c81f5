// Plain stand-in for the Tencent raster map SDK (a map renderer that no registry serves): keeps the map state, draws no map.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map's state: zoom, centre and markers. Moving the centre reports a camera change. */
public class TencentMap {
    /** Where a new map looks before anything moves it (Beijing). */
    static final LatLng DEFAULT_CENTER = new LatLng(39.908823, 116.39747);

    private final MapView mMapView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private int mZoom = 11;
    private LatLng mCenter = DEFAULT_CENTER;
    private OnMapCameraChangeListener mCameraListener;

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    TencentMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setZoom(int zoom) {
        mZoom = zoom;
        mMapView.showState();
    }

    public void setCenter(LatLng center) {
        mCenter = center;
        mMapView.showState();
        reportCamera();
    }

    void reportCamera() {
        CameraPosition position = new CameraPosition(mCenter);
        if (mCameraListener != null) {
            mCameraListener.onCameraChange(position);
            mCameraListener.onCameraChangeFinish(position);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMapView::showState);
        mMarkers.add(marker);
        mMapView.showState();
        return marker;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        mCameraListener = listener;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("centre " + mCenter + ", zoom " + mZoom);
        for (Marker marker : mMarkers) text.append('\n').append(marker);
        return text.toString();
    }
}
