// Stand-in for the Google Mobile Ads SDK (not served here): a banner that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the request; no ad is served, so the view stays empty. */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    /** The request last passed to loadAd, or null. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
