/*
 * Prefix strings for per-user preference keys, plus two stateless text helpers.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Per-user preference keys (set by YTDAccountManager.setUserStatus after login) and small text
 * helpers shared by the screens.
 */
public class CommonHelper {
    public static String noMoreReminderKey = "KEY_NO_MORE_REMINDER_";
    public static String editNoMoreReminderKey = "KEY_EDIT_NO_MORE_REMINDER_";
    public static String caseNoMoreReminderKey = "KEY_CASE_NO_MORE_REMINDER_";
    public static String hideCaseTagKey = "KEY_HIDE_CASE_TAG";

    /**
     * The value rounded to 2 decimals, without trailing zeros: 6.5f gives "6.5", 52.0f gives "52".
     */
    public static String formatRounded(float value) {
        // Float.toString comes first, so 0.1f becomes exactly 0.1 rather than its binary value,
        // and HALF_UP then rounds 2.345f to 2.35. toPlainString is needed because stripping 50.00
        // gives 5E+1.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * The text with the first occurrence of part drawn in colour.
     */
    public static SpannableString highlightText(int colour, String text, String part) {
        SpannableString spannable = new SpannableString(text);
        // A null or missing part leaves the text unstyled. Only the first match is coloured: part
        // "ab" in "abab" colours 0 to 2.
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(colour), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
