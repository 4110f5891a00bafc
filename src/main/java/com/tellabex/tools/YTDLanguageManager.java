/*
 * Stores the language choice under one preference key through YTDPrefUtil, maps it to a Locale,
 * and builds contexts whose resources use that locale; one shared instance serves the whole app.
 */
package com.tellabex.tools;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The app's language choice: "system" (follow the device), "zh" or "en", kept in a preference.
 */
public class YTDLanguageManager {

    private static final String LANGUAGE_KEY = "KEY_APP_LANGUAGE";

    private static final YTDLanguageManager INSTANCE = new YTDLanguageManager();

    public static YTDLanguageManager getInstance() {
        return INSTANCE;
    }

    public String getLanguageValue() {
        // When nothing is stored yet, the value reads as "system".
        return YTDPrefUtil.getString(LANGUAGE_KEY, "system");
    }

    public void setLanguageValue(String value) {
        YTDPrefUtil.setValue(LANGUAGE_KEY, value);
    }

    /** A fixed language needs the context wrapped; "system" uses the device's locale as it is. */
    public boolean isNeedUpdateLanguage() {
        // Any value other than "system" counts, even one getLocale does not know.
        return !"system".equals(getLanguageValue());
    }

    public boolean isChinese() {
        // Compares only the language code, so under "system" a device set to zh-TW counts as
        // Chinese too.
        return "zh".equals(getLocale().getLanguage());
    }

    /** The locale in use: the chosen language, or the device's for "system". */
    public Locale getLocale() {
        String value = getLanguageValue();
        if ("zh".equals(value)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        if ("en".equals(value)) {
            return Locale.ENGLISH;
        }
        // An unknown stored value also falls back to the default locale.
        return Locale.getDefault();
    }

    /** A context whose resources use the chosen language. */
    public Context getContextWrapper(Context context) {
        Locale locale = getLocale();
        // Copies the current configuration so the original context's resources are not changed.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
