/*
 * Shows a short toast through the stored application context; PreferencesManager.init must run
 * first.
 */
package top.torrovio.foundation.utils;

import android.widget.Toast;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(PreferencesManager.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
