// Plain stand-in for the Tencent raster map SDK (a map renderer that no registry serves): keeps the map state, draws no map.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows the map's state as text. Like the SDK, the map reports its camera once when it is first
 * shown (the first onResume).
 */
public class MapView extends FrameLayout {
    private final TencentMap mMap = new TencentMap(this);
    private final TextView mStateView;
    private boolean mShown;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E4DC);
        mStateView = new TextView(context);
        mStateView.setGravity(Gravity.CENTER);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showState();
    }

    public TencentMap getMap() {
        return mMap;
    }

    void showState() {
        mStateView.setText(mMap.toString());
    }

    /**
     * No-ops here; the SDK's map needs them to run and free itself.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        if (mShown) return;
        mShown = true;
        mMap.reportCamera();
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
