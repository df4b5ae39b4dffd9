// Stand-in for the JPush Android client (cn.jpush.android.api): there is no push service here; the calls are
// recorded in these fields (init starts a fresh record, stopPush marks the push stopped).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean debugMode;
    public static boolean initialized;
    public static boolean stopped;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }
}
