/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation): see TencentLocation. The device's
 * position comes from the setting easyshop.devicePosition ("latitude,longitude"), by default the centre
 * of Dongguan, where the shop delivers; listeners get it on the main thread at once and then at the
 * request's interval.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable update = new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(position(), TencentLocation.ERROR_OK, "");
                if (updates.get(listener) == this) {
                    handler.postDelayed(this, request.interval);
                }
            }
        };
        updates.put(listener, update);
        handler.post(update);
        // Always 0 (success) in this stub, which never fails to start, whereas the SDK returns
        // other codes when it cannot start locating.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable update = updates.remove(listener);
        if (update != null) {
            handler.removeCallbacks(update);
        }
    }

    private static TencentLocation position() {
        String[] latLng = System.getProperty("easyshop.devicePosition", "23.0207,113.7518").split(",");
        double latitude = Double.parseDouble(latLng[0].trim());
        double longitude = Double.parseDouble(latLng[1].trim());
        return new TencentLocation() {
            @Override
            public double getLatitude() {
                return latitude;
            }

            @Override
            public double getLongitude() {
                return longitude;
            }

            @Override
            public List<Object> getPoiList() {
                return Collections.emptyList();
            }
        };
    }
}
