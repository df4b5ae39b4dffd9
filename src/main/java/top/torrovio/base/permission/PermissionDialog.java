/*
 * Explains denied runtime permissions in an alert and offers to open this app's system settings
 * page so the user can grant them there.
 */
package top.torrovio.base.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

import top.torrovio.base.R;

public class PermissionDialog {

    public static void permissionDialog(List<String> permissions, Activity activity) {
        // Readable permission names are joined with 、 and fill the placeholder in the denial
        // message string.
        String names = TextUtils.join("、", Permission.transformText(activity, permissions));
        // The settings button opens the app details screen for this package. Cancel has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.base_permission_title)
                .setMessage(activity.getString(R.string.base_permission_denied, names))
                .setPositiveButton(R.string.base_permission_setting, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton(R.string.base_cancel, null)
                .show();
    }
}
