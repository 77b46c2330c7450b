package com.garrora.newstylemods.yandexmod;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import modhub.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Points the splash at the stub content server, as a run of the app does. */
abstract class ContentTest {

    ContentServer server;

    @Before
    public void startServer() throws IOException {
        // Each test gets its own server on the stub files, and the splash's static addresses point
        // at it.
        server = new ContentServer(new File("stubs/modhub"));
        SplashActivshatostudioity.url = server.address + "/app_info.json";
        SplashActivshatostudioity.alllinks = server.address + "/allmodmaplinks.json";
        SplashActivshatostudioity.pushlink = server.address + "/pushlink.json";
        // Reset so each test may post the push once.
        SplashActivshatostudioity.notified = "false";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches the splash and waits until its chain of requests has ended in progressAnim(). */
    static ActivityController<SplashActivshatostudioity> loadContent() {
        ActivityController<SplashActivshatostudioity> splash = Robolectric.buildActivity(SplashActivshatostudioity.class).setup();
        final View bar = splash.get().findViewById(R.id.progressb);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return bar.getVisibility() == View.VISIBLE;
            }
        });
        return splash;
    }

    /** Lets the main looper run what other threads post to it, for up to ten seconds. */
    static void waitFor(BooleanSupplier done) {
        // 500 rounds of 20 ms: the sleep gives Volley's threads time, and idleFor runs what they
        // posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the condition never held within the ten seconds.
        assertTrue(done.getAsBoolean());
    }
}
