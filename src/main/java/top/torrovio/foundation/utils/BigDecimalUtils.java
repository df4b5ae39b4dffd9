/*
 * Adds two decimal strings exactly and rounds half up; e.g. add("1.005", "0", 2) gives "1.01".
 */
package top.torrovio.foundation.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    public static String add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
