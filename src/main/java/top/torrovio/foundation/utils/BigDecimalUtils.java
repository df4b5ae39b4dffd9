package top.torrovio.foundation.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    /**
     * a + b rounded half up to scale decimals, e.g. add("0", "12.345", 2) gives "12.35".
     */
    public static String add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
