// Stand-in for the Google Consent SDK (not served here): consent form events, each a no-op by default.
package com.google.ads.consent;

public abstract class ConsentFormListener {

    public void onConsentFormLoaded() {
    }

    public void onConsentFormError(String reason) {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
