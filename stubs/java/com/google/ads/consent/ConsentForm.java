// Stand-in for the Google Consent SDK (not served here): a form that loads and opens at once, and
// that no user ever answers, so it never closes with a choice.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {

    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onConsentFormLoaded();
        }
    }

    public void show() {
        if (listener != null) {
            listener.onConsentFormOpened();
        }
    }

    public static class Builder {

        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicy) {
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
