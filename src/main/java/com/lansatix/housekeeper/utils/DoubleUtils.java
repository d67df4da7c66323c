/*
 * Rounds doubles half up into plain decimal strings.
 */
package com.lansatix.housekeeper.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtils {

    /**
     * 金额，保留两位小数
     */
    public static String format(double value) {
        // valueOf uses the double's shortest decimal text, so 2.675 gives "2.68", and
        // toPlainString avoids exponent notation.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 取整，用于以分为单位的金额
     */
    public static String formatInt(double value) {
        return BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
