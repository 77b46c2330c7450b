// Stand-in for the Appodeal SDK, which no registry here serves. No ads are had here: initialize()
// loads nothing, and show() tells the callbacks registered by then, on the main thread after it
// returns, that the interstitial could not be shown.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {

    public static final int INTERSTITIAL = 3;

    private static InterstitialCallbacks interstitialCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static boolean show(Activity activity, int adTypes) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialShowFailed();
                }
            }
        });
        return false;
    }
}
