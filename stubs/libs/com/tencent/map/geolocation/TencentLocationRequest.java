/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation): see TencentLocation.
 */
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_POI = 4;
    long interval = 10000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** The stand-in device has a position only, whatever the level asked for. */
    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }
}
