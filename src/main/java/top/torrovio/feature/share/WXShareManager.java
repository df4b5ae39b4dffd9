/*
 * Starts a released WeChat mini program through the WeChat Open SDK, using the application context
 * held by PreferencesManager and the static APP_ID.
 */
package top.torrovio.feature.share;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

public class WXShareManager {
    /**
     * Must be assigned before shareLaunchMiniProgram, since each call builds its API object from
     * it.
     */
    public static String APP_ID;

    public void shareLaunchMiniProgram(String userName, String path) {
        // A new IWXAPI is made per call; PreferencesManager.init must have run first, or the
        // context here is null.
        IWXAPI api = WXAPIFactory.createWXAPI(PreferencesManager.getContext(), APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
