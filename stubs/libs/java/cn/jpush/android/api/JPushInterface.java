// Stand-in for the JPush Android client (cn.jpush.android.api): no push service here; stopped records stopPush
// (init clears it).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean stopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }
}
