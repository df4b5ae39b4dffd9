/*
 * Wraps ARouter route building for the main screen, a web container screen and any given path;
 * each method builds the route, adds its extras and navigates at once without passing a context.
 */
package top.torrovio.foundation.arouterconfig;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterNavigator {
    public static final String MAIN = "/app/MainActivity";
    private static final String WEB_CONTAINER = "/feature/WebContainerActivity";

    public static void navigationMain() {
        ARouter.getInstance().build(MAIN).navigation();
    }

    public static void navigationWebContainer(Bundle bundle) {
        // The bundle's entries become the route's extras, so the web container reads its own keys
        // from them.
        ARouter.getInstance().build(WEB_CONTAINER).with(bundle).navigation();
    }

    public static void navigationTo(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * The target screen must read the extra under the same key, drillValue.
     */
    public static void navigationTo(String path, String drillValue) {
        ARouter.getInstance().build(path).withString("drillValue", drillValue).navigation();
    }
}
