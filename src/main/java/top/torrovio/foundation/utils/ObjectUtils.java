/*
 * Returns the string, or an empty string in place of null.
 */
package top.torrovio.foundation.utils;

public class ObjectUtils {

    public static String getString(String s) {
        return s == null ? "" : s;
    }
}
