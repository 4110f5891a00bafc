/*
 * Appends numbers to a caller's StringBuilder. Integers are appended as they are. Decimals are
 * rounded to a fixed count of fraction digits and their integer part is left-padded, either after
 * a leading sign or as a bare magnitude.
 */
package com.tellabex.audioanalyzer;

/**
 * Number formatting into a StringBuilder without String.format.
 */
public class SBNumFormat {

    public static void fillInInt(StringBuilder sb, int value) {
        sb.append(value);
    }

    /**
     * The sign ('+' or '-') comes first, then the number padded with spaces to nInt integer
     * digits; e.g. -3.25 with 2 and 1 gives "- 3.3".
     */
    public static void fillInNumFixedWidthSignedFirst(StringBuilder sb, double value, int nInt, int nFrac) {
        sb.append(value < 0 ? '-' : '+');
        fillInNumFixedWidthPositive(sb, Math.abs(value), nInt, nFrac, ' ');
    }

    /**
     * Rounds value to nFrac decimals and pads the integer part on the left with padChar up to
     * nInt digits; a padChar of 0 means no padding. E.g. 5.04 with 2, 1 and '0' gives "05.0".
     */
    public static void fillInNumFixedWidthPositive(StringBuilder sb, double value, int nInt, int nFrac, char padChar) {
        // scale is 10 to the power nFrac. The whole scaled value is rounded before it is split, so
        // a carry can reach the integer part: 9.96 with nFrac 1 scales to 99.6, rounds to 100, and
        // gives "10.0".
        long scale = 1;
        for (int i = 0; i < nFrac; i++) {
            scale *= 10;
        }
        long scaled = Math.round(Math.abs(value) * scale);
        long intPart = scaled / scale;
        long fracPart = scaled % scale;
        String intText = Long.toString(intPart);
        if (padChar != 0) {
            // An integer part longer than nInt is never cut.
            for (int i = intText.length(); i < nInt; i++) {
                sb.append(padChar);
            }
        }
        sb.append(intText);
        if (nFrac > 0) {
            sb.append('.');
            String fracText = Long.toString(fracPart);
            // This loop puts back the fraction's leading zeros: 0.05 with nFrac 2 scales to 5,
            // which is written as "05".
            for (int i = fracText.length(); i < nFrac; i++) {
                sb.append('0');
            }
            sb.append(fracText);
        }
    }
}
