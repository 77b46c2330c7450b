package com.garrora.newstylemods.yandexmod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

/**
 * Picks the ad unit ids that app_info gave, and gates the interstitials: once one has loaded, the
 * next may show only nbrads seconds later.
 */
public class AdsManshatostudioager {

    private static final Random random = new Random();
    /**
     * Static, so one gate covers every page; true means an interstitial may be shown.
     */
    private static boolean inter = true;

    public AdsManshatostudioager(Context context) {
    }

    public String idbanner() {
        return pick(SplashActivshatostudioity.banid1, SplashActivshatostudioity.banid2, SplashActivshatostudioity.banid3);
    }

    public String idnative() {
        return pick(SplashActivshatostudioity.nativeid1, SplashActivshatostudioity.nativeid2, SplashActivshatostudioity.nativeid3);
    }

    private static String pick(String... ids) {
        // Each of the three ids is equally likely; a null id is returned as it is.
        return ids[random.nextInt(ids.length)];
    }

    public static boolean isInter() {
        return inter;
    }

    public static void startAlert() {
        inter = false;
        // Posted to the main looper, where the pages read the flag. The delay is computed in long,
        // so nbrads 30 gives 30000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                inter = true;
            }
        }, SplashActivshatostudioity.nbrads * 1000L);
    }
}
