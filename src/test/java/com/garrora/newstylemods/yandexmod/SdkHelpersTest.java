/*
 * Robolectric tests for two helpers from the bundled ad SDKs: the Criteo banner notifier and the
 * Yandex mediation Facebook initializer. calls records each callback in the order the listener
 * receives it, so one list checks both which callbacks fired and how many.
 */
package com.garrora.newstylemods.yandexmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.criteo.publisher.CriteoBannerAdListener;
import com.criteo.publisher.CriteoBannerView;
import com.criteo.publisher.CriteoErrorCode;
import com.criteo.publisher.banner.BannerAdNotifier;
import com.criteo.publisher.p;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.FacebookInitializer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkHelpersTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<Object> calls = new ArrayList<>();

    private final CriteoBannerAdListener listener = new CriteoBannerAdListener() {
        @Override
        public void onAdReceived(CriteoBannerView view) {
            calls.add(view);
        }

        @Override
        public void onAdFailedToReceive(CriteoErrorCode code) {
            calls.add(code);
        }

        @Override
        public void onAdClicked() {
            calls.add("clicked");
        }

        @Override
        public void onAdLeftApplication() {
            calls.add("left");
        }
    };

    @Test
    public void bannerAdNotifierReportsEachStateToALiveBanner() {
        CriteoBannerView view = new CriteoBannerView(RuntimeEnvironment.getApplication());
        SoftReference<CriteoBannerView> reference = new SoftReference<>(view);

        // Three runs are expected to give four entries, because the third run reports both clicked
        // and left, in that order.
        new BannerAdNotifier(listener, reference, p.VALID).run();
        new BannerAdNotifier(listener, reference, p.INVALID).run();
        new BannerAdNotifier(listener, reference, p.CLICK).run();
        assertEquals(List.of(view, CriteoErrorCode.ERROR_CODE_NO_FILL, "clicked", "left"), calls);

        // A null listener adds nothing, and once the reference is cleared the banner is gone, so
        // the last run adds nothing either and the count stays 4.
        new BannerAdNotifier(null, reference, p.VALID).run();
        reference.clear();
        new BannerAdNotifier(listener, reference, p.CLICK).run();
        assertEquals(4, calls.size());
    }

    @Test
    public void facebookInitializerReportsTheSdkFailure() {
        FacebookInitializer.getInstance().initialize(RuntimeEnvironment.getApplication(), new FacebookInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onFailure(AdRequestError error) {
                calls.add(error);
            }
        });
        // The callback may arrive after initialize returns, so waitFor keeps the main looper
        // running for up to ten seconds until one is recorded.
        ContentTest.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !calls.isEmpty();
            }
        });
        // The test expects failure: the Audience Network dex cannot be loaded in this test
        // environment, reported with code 1 and this description prefix.
        AdRequestError error = (AdRequestError) calls.get(0);
        assertEquals(1, error.getCode());
        assertTrue(error.getDescription().startsWith("Can't load Audience Network Dex"));
    }
}
