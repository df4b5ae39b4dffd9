/*
 * Reads strings and colours by resource id through the application context kept by
 * PreferencesManager, so its init must run first.
 */
package top.torrovio.foundation.utils;

import androidx.core.content.ContextCompat;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

public class ResourceUtil {

    public static String getString(int resId) {
        return PreferencesManager.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(PreferencesManager.getContext(), resId);
    }
}
