// Stand-in for the Google Mobile Ads SDK (not served here): only its class keys network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
