// Stand-in for the Google Consent SDK (not served here): no consent service exists, so no choice
// is ever recorded and the location is only what the debug geography says.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private static ConsentInformation instance;

    private DebugGeography debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        this.debugGeography = debugGeography;
    }

    /** Answers at once: without a consent service the status stays UNKNOWN. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    /** False only when the debug geography says outside the EEA; otherwise the location is unknown. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return debugGeography != DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
    }
}
