/*
 * Robolectric tests for the splash's loading chain against the stub server. The online run checks
 * the static fields the splash fills and the progress animation that ends in the main screen. The
 * other runs check that no network, a missing app_info or list document, or a missing push
 * document each lead where expected. The last test drives DataServshatostudioice directly with a
 * missing document.
 */
package com.garrora.newstylemods.yandexmod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends ContentTest {

    @Test
    public void online() {
        ActivityController<SplashActivshatostudioity> controller = loadContent();
        SplashActivshatostudioity splash = controller.get();

        // The expected values are whatever the stub documents under stubs/modhub hold.
        assertEquals("local-app-key", SplashActivshatostudioity.appkey);
        assertEquals(30, SplashActivshatostudioity.nbrads);
        assertEquals("horshatostudioror.ttf", SplashActivshatostudioity.fontxt);
        assertEquals("horrorbtn.ttf", SplashActivshatostudioity.fontbtn);
        assertArrayEquals(new String[] {"Furniture Mod", "Vehicles Mod"}, SplashActivshatostudioity.TitlePre_Arraymod);
        assertEquals(2, SplashActivshatostudioity.lengthmap);
        // Index 2 is the third skin; PagesTest relies on it lying past the two mods.
        assertEquals(server.address + "/robot.png", SplashActivshatostudioity.Link_Arrayskins[2]);
        assertEquals(2, SplashActivshatostudioity.lenghtNotif);
        assertEquals("Weekly maps", SplashActivshatostudioity.notiftitle[1]);

        // 3500 ms of looper time lets the progress animation reach its end value of 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressb)).getProgress());
        assertEquals("100 %", ((TextView) splash.findViewById(R.id.text_View)).getText().toString());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MashatostudioinActivity.class.getName(), next.getComponent().getClassName());
        // Only one start: the null shows that the isFinishing check in applyTransformation stopped
        // a second start when the last frame was drawn again.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheExitDialog() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the splash takes the offline path.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertExitDialog();
    }

    @Test
    public void failedAppInfoOrListRequestShowsTheExitDialog() {
        // Both failures share one test: url is restored before alllinks is broken, so the second
        // launch gets past app_info and fails on the list.
        String appInfo = SplashActivshatostudioity.url;
        SplashActivshatostudioity.url = server.address + "/missing.json";
        assertExitDialog();
        SplashActivshatostudioity.url = appInfo;
        SplashActivshatostudioity.alllinks = server.address + "/missing.json";
        assertExitDialog();
    }

    private static void assertExitDialog() {
        // The dialog from before the launch is kept so waitFor can tell when a new one appears.
        final Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SplashActivshatostudioity.class).setup();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowDialog.getLatestDialog() != before;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // alertTitle is the title view id inside an AppCompat AlertDialog.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("No Internet Connection", title.getText().toString());
    }

    @Test
    public void failedPushRequestStillOpensTheMainScreen() {
        // Only the push document is missing here; the main screen must open regardless.
        SplashActivshatostudioity.pushlink = server.address + "/missing.json";
        SplashActivshatostudioity splash = loadContent().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(MashatostudioinActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void getDataReportsAFailedRequest() {
        final boolean[] called = {false};
        // A missing path makes the stub server answer with an error, which must reach onError;
        // onResponse fails the test if it is ever called.
        new DataServshatostudioice(RuntimeEnvironment.getApplication()).getData(server.address + "/missing.json", new DataServshatostudioice.OnDataResponse() {
            @Override
            public void onResponse(JSONObject response) {
                throw new AssertionError("a missing document was answered");
            }

            @Override
            public void onError(String message) {
                called[0] = true;
            }
        });
        // Volley delivers its callbacks on the main looper, so waitFor keeps that looper running
        // until onError has run.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return called[0];
            }
        });
    }
}
