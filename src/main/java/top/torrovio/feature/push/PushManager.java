/*
 * A single shared instance routes a notification's extras string to the ARouter path
 * /message/MainActivity, using the caller's context for navigation.
 */
package top.torrovio.feature.push;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The extras string is passed unparsed under the key notificationExtras, so the target screen
     * must read that same key.
     */
    public void jump(Context context, String notificationExtras) {
        ARouter.getInstance().build("/message/MainActivity")
                .withString("notificationExtras", notificationExtras)
                .navigation(context);
    }
}
