/*
 * Robolectric tests for the interstitial gate, the random ad id pickers and the one-time push from
 * a download page. They run against the stub content server that ContentTest starts. The gate test
 * moves the main looper's clock instead of sleeping. The gate and the splash fields are static, so
 * these tests share them with the rest of the run.
 */
package com.garrora.newstylemods.yandexmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends ContentTest {

    @Test
    public void interstitialGateClosesForNbradsSeconds() {
        // With nbrads 5 the reopening runnable is due 5000 ms ahead, so 4900 ms still finds the
        // gate closed and 100 ms more reopens it.
        SplashActivshatostudioity.nbrads = 5;
        assertTrue(AdsManshatostudioager.isInter());
        AdsManshatostudioager.startAlert();
        assertFalse(AdsManshatostudioager.isInter());
        PagesTest.idle(4900);
        assertFalse(AdsManshatostudioager.isInter());
        PagesTest.idle(100);
        assertTrue(AdsManshatostudioager.isInter());
    }

    @Test
    public void adIdsComeFromAppInfo() {
        SplashActivshatostudioity.banid1 = "b1";
        SplashActivshatostudioity.banid2 = "b2";
        SplashActivshatostudioity.banid3 = "b3";
        SplashActivshatostudioity.nativeid1 = "n1";
        SplashActivshatostudioity.nativeid2 = "n2";
        SplashActivshatostudioity.nativeid3 = "n3";
        AdsManshatostudioager ads = new AdsManshatostudioager(RuntimeEnvironment.getApplication());
        // The pick is random, so only membership among the three ids can be checked.
        assertTrue(Arrays.asList("b1", "b2", "b3").contains(ads.idbanner()));
        assertTrue(Arrays.asList("n1", "n2", "n3").contains(ads.idnative()));
    }

    @Test
    public void downloadPagePostsThePushNotificationOnce() {
        // The splash fills the static arrays and is then taken down, so only the download page
        // runs.
        loadContent().pause().stop().destroy();
        Activity page = PagesTest.open(Page_stshatostudioepdownloadMod.class, 0);
        // This tap posts the push because startServer reset notified to "false".
        PagesTest.tapNext(page);

        NotificationManager manager = (NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        List<String> titles = Arrays.asList(SplashActivshatostudioity.notiftitle);
        // The index is found by title; the content intent must then carry the link at that same
        // index, which shows callnotif uses one index for all the arrays.
        int index = titles.indexOf(shadowOf(notification).getContentTitle().toString());
        assertTrue(index >= 0);
        assertEquals(SplashActivshatostudioity.notifLink[index], shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        assertEquals("true", SplashActivshatostudioity.notified);

        // The shadow is emptied so the second tap can be checked: notified is now "true", so
        // nothing is posted.
        manager.cancelAll();
        page.findViewById(R.id.next1).performClick();
        PagesTest.idle(2000);
        assertEquals(0, notifications.size());
    }
}
