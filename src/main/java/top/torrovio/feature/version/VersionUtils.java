/*
 * Compares a server version record with the installed app's version code and, when the server's is
 * higher, shows a MyDialog whose right button opens the record's download URL with ACTION_VIEW,
 * while the left button only closes it.
 */
package top.torrovio.feature.version;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.widget.MyDialog;

public class VersionUtils {

    public static void upgrade(VersionEntity entity, Activity activity) {
        // Returns without a dialog for a null record or for a code that is not greater than the
        // installed one; e.g. server 12 against installed 12 shows nothing, while 13 shows the
        // prompt.
        if (null == entity || entity.getVersionCode() <= getVersionCode(activity)) {
            return;
        }
        // The version name and the notes are joined by a newline, and a null in either becomes an
        // empty string.
        new MyDialog(activity).setContent("发现新版本 " + ObjectUtils.getString(entity.getVersionName()) + "\n" + ObjectUtils.getString(entity.getContent()))
                .setLeftText("以后再说")
                .setRightText("立即更新")
                .setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // Runs after MyDialog has already dismissed itself; the URL goes to
                        // whatever app handles ACTION_VIEW for it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl())));
                    }
                }).show();
    }

    private static int getVersionCode(Activity activity) {
        try {
            // Reads the int versionCode of this app's own PackageInfo.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back to 0 makes any positive server code count as newer.
            return 0;
        }
    }
}
