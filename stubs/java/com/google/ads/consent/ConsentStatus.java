// Stand-in for the Google Consent SDK (not served here): the consent choices.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    PERSONALIZED,
    NON_PERSONALIZED
}
