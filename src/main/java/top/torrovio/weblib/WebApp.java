package top.torrovio.weblib;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

public class WebApp {

    public static void init(Application app) {
        // WebView pages can be inspected from a desktop browser in debuggable builds only.
        if (0 != (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
