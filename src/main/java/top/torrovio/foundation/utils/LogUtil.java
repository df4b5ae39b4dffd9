/*
 * Logs debug and error messages under one tag; String.valueOf turns a null message into "null"
 * instead of failing.
 */
package top.torrovio.foundation.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "SmartHome";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
