// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial that never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad is served, so the interstitial never becomes loaded and no event follows. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public void show() {
    }

    /** No ad ever loads, opens or closes, so the listener is never called. */
    public void setAdListener(AdListener listener) {
    }
}
