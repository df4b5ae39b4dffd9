/*
 * Gives static access to one private SharedPreferences file named after the package plus
 * _preferences, and to the application context kept by init. init must run before any other
 * method, or they hit a null context.
 */
package top.torrovio.foundation.datasource.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    private static Context sContext;

    public static void init(Context context) {
        // Keeping the application context instead of the caller's avoids holding on to an
        // activity.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    private static SharedPreferences prefs() {
        // For example, package a.b gives the file a.b_preferences.
        return sContext.getSharedPreferences(sContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putObject(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Booleans and Integers keep their types, while anything else, such as a Long or a Float,
        // is stored as its toString text and must be read back with getString.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but the new value can be read at once.
        editor.apply();
    }
}
