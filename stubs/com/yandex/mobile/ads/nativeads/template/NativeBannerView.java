// Stand-in for Yandex Mobile Ads' NativeBannerView, which no registry here serves.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends FrameLayout {

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows nothing here; Yandex's binds the ad.
     */
    public void setAd(NativeAd ad) {
    }
}
