// Stand-in for the Google Consent SDK (not served here): the location a debug build may pretend.
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED,
    DEBUG_GEOGRAPHY_EEA,
    DEBUG_GEOGRAPHY_NOT_EEA
}
