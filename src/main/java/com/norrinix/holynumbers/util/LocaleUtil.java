/*
 * Reduces the device default language to "es" or "en": Spanish maps to "es" and every other
 * language, such as "fr", maps to "en".
 */
package com.norrinix.holynumbers.util;

import java.util.Locale;

public class LocaleUtil {

    public static String getLanguageCode() {
        String languageCode;
        if (Locale.getDefault().getLanguage().equals("es")) {
            languageCode = "es";
        } else {
            languageCode = "en";
        }

        return languageCode;
    }
}
