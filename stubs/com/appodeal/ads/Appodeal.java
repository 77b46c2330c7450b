// Stand-in for the Appodeal SDK, which no registry here serves. No ads are had here: initialize()
// loads nothing, and show() tells the callbacks registered by then, at once, that the interstitial
// could not be shown.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    public static final int INTERSTITIAL = 3;

    private static InterstitialCallbacks interstitialCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    /**
     * Always fails here; the SDK shows a loaded interstitial.
     */
    public static boolean show(Activity activity, int adTypes) {
        if (interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialShowFailed();
        }
        return false;
    }
}
