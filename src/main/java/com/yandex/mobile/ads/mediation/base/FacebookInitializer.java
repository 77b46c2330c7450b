/*
 * Shares one lazily created object that starts the Audience Network SDK and reports the outcome
 * through InitCallback. getInstance uses double-checked locking on a private lock. initialize
 * calls onSuccess at once when an earlier attempt has succeeded; otherwise it starts SDK
 * initialization and maps the result to onSuccess or onFailure.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.yandex.mobile.ads.common.AdRequestError;

public final class FacebookInitializer
{

    public interface InitCallback
    {
        void onSuccess();

        void onFailure(AdRequestError error);
    }

    private static final Object lock = new Object();
    /**
     * volatile lets the unlocked null check see a fully constructed instance once another thread
     * has published it.
     */
    private static volatile FacebookInitializer instance;
    /**
     * Set only on success, so after a failure the next initialize call starts the SDK again. Calls
     * made before the first success each start their own initialization.
     */
    private volatile boolean initialized;

    public static FacebookInitializer getInstance()
    {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FacebookInitializer();
                }
            }
        }
        return instance;
    }

    public final void initialize(final Context context, final InitCallback callback)
    {
        if (initialized) {
            callback.onSuccess();
        } else {
            final AudienceNetworkAds.InitListener initListener = new AudienceNetworkAds.InitListener() {
                @Override
                public final void onInitialized(AudienceNetworkAds.InitResult result)
                {
                    if (result != null && result.isSuccess()) {
                        initialized = true;
                        callback.onSuccess();
                    } else {
                        // A null result still yields a failure, with a fixed message and error
                        // code 1.
                        String errorMessage = result != null ? result.getMessage() : "Failed to initialize";
                        AdRequestError error = new AdRequestError(1, errorMessage);
                        callback.onFailure(error);
                    }
                }
            };
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(initListener)
                    .initialize();
        }
    }
}
