/*
 * Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a plain stand-in of the device's
 * position. The served SDK's classes don't load on this JVM (they fail bytecode verification), and it
 * needs a device and Tencent's location servers.
 */
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    /** Places near the position: the stand-in device knows none. */
    List<Object> getPoiList();
}
