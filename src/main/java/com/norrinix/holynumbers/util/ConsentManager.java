/*
 * Asks the ad consent SDK for the user's consent status for the publisher id in resources. For
 * users in the EEA or at an unknown location, it either records the known status or loads and
 * shows the consent form. The result is kept in the static consentStatus field, 0 for personalized
 * and 1 for non-personalized ads. The form is kept in the static consentForm field, which the load
 * callback reads, so showConsentForm assigns it before loading.
 */
package com.norrinix.holynumbers.util;

import android.app.Activity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.norrinix.holynumbers.R;

import timber.log.Timber;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager {
    private static ConsentForm consentForm;
    /**
     * Starts at 0 and changes only in the listeners below; for users outside the EEA it is not set
     * here.
     */
    public static int consentStatus; // non personalized value == 1

    public static void requestConsent(Activity activity) {
        // Debug setting: treats the device as located in the EEA.
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);

        String[] publisherIds = {activity.getResources().getString(R.string.admob_publisher)};
        ConsentInformation.getInstance(activity).requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()) {
                    // Unknown means the user has made no choice yet, so the form is shown to
                    // collect one.
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        showConsentForm(activity);
                    } else {
                        // Any other status is mapped onto the field: personalized gives 0 and
                        // non-personalized gives 1.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            ConsentManager.consentStatus = 0;
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            ConsentManager.consentStatus = 1;
                        }
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure the field keeps its previous value and only the error is logged.
                Timber.e(errorDescription);
            }
        });
    }

    public static void showConsentForm(Activity activity) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://app-publisher.example/privacidad-cookies/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // The form offers a non-personalized ads option alongside the personalized one.
        ConsentForm.Builder builder = new ConsentForm.Builder(activity, privacyUrl);
        builder.withNonPersonalizedAdsOption();
        builder.withListener(new ConsentFormListener() {
            @Override
            public void onConsentFormLoaded() {
                // Consent form loaded successfully.
                consentForm.show();
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                // Handle the error.
                Timber.e(errorDescription);
            }

            @Override
            public void onConsentFormOpened() {
                Timber.i("onConsentFormOpened");
                // Consent form was displayed.
            }

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Only a non-personalized choice changes the field here, setting it to 1.
                if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                    // Non-personalized ads will be requested.
                    ConsentManager.consentStatus = 1;
                }
            }
        });

        // consentForm is assigned before load() because onConsentFormLoaded calls show() through
        // this field; a later call to this method replaces the stored form.
        consentForm = builder.build();
        consentForm.load();
    }
}
