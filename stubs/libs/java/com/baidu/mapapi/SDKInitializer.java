// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map engine here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
