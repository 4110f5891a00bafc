/*
 * Static string helpers: an MD5 hex digest, path splitting on '/' into name, stem and extension,
 * list joining and splitting, email and account checks, and a currency symbol lookup. The path
 * helpers build on each other: pathExtension and getFileNameNoExtension both start from
 * lastPathComponent. getFileNameNoExtension also turns backslashes into slashes first, so
 * Windows-style paths split the same way. Null paths give "" rather than throwing.
 */
package com.tellabex.tools;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.regex.Pattern;

public class YTDStringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes from sign-extending, so each byte gives
                // exactly two hex digits and the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The part after the last '/', e.g. "a/b/c.mp4" gives "c.mp4". */
    public static String lastPathComponent(String path) {
        if (path == null) {
            return "";
        }
        // With no '/', lastIndexOf gives -1 and the whole path is returned; a trailing '/' gives
        // "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The path without the extension of its last component, e.g. "a/c.mp4" gives "a/c". */
    public static String stringByDeletingPathExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // The dot only counts if it comes after the last '/'. For "a.b/c" the dot is in a folder
        // name, so the path is returned unchanged.
        return dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
    }

    /** The extension of the last component without the dot; "" when it has none. */
    public static String pathExtension(String path) {
        String name = lastPathComponent(path);
        int dot = name.lastIndexOf('.');
        // A leading dot counts as the separator, so ".gitignore" gives "gitignore".
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /** The file name without folders and extension, e.g. "/x/rec.wav" gives "rec". */
    public static String getFileNameNoExtension(String path) {
        String name = lastPathComponent(path == null ? null : path.replace('\\', '/'));
        // A name that starts with its only dot loses everything: ".x" gives "", because the dot at
        // index 0 is after the missing '/' (-1).
        return stringByDeletingPathExtension(name);
    }

    public static String componentsJoinedByString(List<String> list, String separator) {
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /** Splits on separator, trimming the parts and leaving out empty ones. */
    public static List<String> splitWithSpace2List(String text, String separator) {
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        // Pattern.quote makes the separator literal, so "." or "|" split on that character instead
        // of acting as regex syntax.
        for (String part : text.split(Pattern.quote(separator))) {
            String item = part.trim();
            if (!item.isEmpty()) {
                result.add(item);
            }
        }
        return result;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** An account name: not empty and without white space. */
    public static boolean isAccount(String text) {
        // find() looks for any single white space character anywhere, including tabs and newlines.
        return !TextUtils.isEmpty(text) && !Pattern.compile("\\s").matcher(text).find();
    }

    /** The symbol shown before an amount in the given ISO currency; the code itself if unknown. */
    public static String getCurrencyUnit(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        }
        // Trimmed and upper-cased so " usd" and "Usd" reach the same branches.
        String code = currency.trim().toUpperCase();
        if ("CNY".equals(code) || "RMB".equals(code)) {
            return "¥";
        }
        if ("USD".equals(code)) {
            return "$";
        }
        try {
            // Other codes use the JDK symbol for the default locale, which may simply be the code
            // itself.
            return Currency.getInstance(code).getSymbol();
        } catch (IllegalArgumentException e) {
            // An unknown code returns the caller's original string, untrimmed and in its original
            // case.
            return currency;
        }
    }
}
