/*
 * Opens a mini program by passing appId, as the request's userName, and url to the given
 * WXShareManager.
 */
package top.torrovio.feature.nav;

import top.torrovio.feature.share.WXShareManager;

public class NavController {

    public static void navigateToMini(String appId, String url, WXShareManager manager) {
        manager.shareLaunchMiniProgram(appId, url);
    }
}
