/*
 * Persists one boolean, stored under PREF_KEY_FIRST_TIME_ADS, in a private SharedPreferences file.
 * The flag reads true until setFirstTimeAds has stored a value.
 */
package com.norrinix.holynumbers.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("norrinix.holynumbers",
                Context.MODE_PRIVATE);
    }

    public void setFirstTimeAds(boolean isFirstTime) {
        prefs.edit().putBoolean("PREF_KEY_FIRST_TIME_ADS", isFirstTime).apply();
    }

    public boolean isFirstTimeAds() {
        return prefs.getBoolean("PREF_KEY_FIRST_TIME_ADS", true);
    }

}
