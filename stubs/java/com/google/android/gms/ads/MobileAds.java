// Stand-in for the Google Mobile Ads SDK (not served here): no ad service is contacted.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to start: no ad service exists here. */
    public static void initialize(Context context, String appId) {
    }
}
