// Stand-in for Yandex Mobile Ads' BannerAdView, which no registry here serves. No ads are had
// here, so the view stays empty.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockId(String blockId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing here; Yandex's requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
