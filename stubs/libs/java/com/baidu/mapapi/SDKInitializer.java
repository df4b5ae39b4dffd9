// Stand-in for the Baidu map SDK (com.baidu.mapapi): there is no map engine here; the set-up calls are recorded.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static boolean initialized;
    public static CoordType coordType;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
