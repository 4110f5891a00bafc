/*
 * Rounds numbers to a given number of decimals through BigDecimal, either as doubles or as numeric
 * text.
 */
package com.tellabex.tools.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal rounding with BigDecimal, so 1.005 rounds as written rather than as its binary value. */
public class YTDArithHelper {

    public static double round(double value, int scale, RoundingMode mode) {
        // BigDecimal cannot hold NaN or infinity, so these pass through unrounded.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // Double.toString gives the shortest decimal form, so 2.675 with scale 2 and HALF_UP
        // yields 2.68.
        return new BigDecimal(Double.toString(value)).setScale(scale, mode).doubleValue();
    }

    /** value rounded to scale decimals, e.g. ("1.2345", 3, HALF_UP) gives "1.235"; text that is no number is returned as it is. */
    public static String roundToString(String value, int scale, RoundingMode mode) {
        if (value == null) {
            return "";
        }
        try {
            // toPlainString avoids exponent form: "1E+3" with scale 0 gives "1000".
            return new BigDecimal(value.trim()).setScale(scale, mode).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
