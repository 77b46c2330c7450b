// Stand-in for Yandex Mobile Ads' AdSize, which no registry here serves.
package com.yandex.mobile.ads.banner;

public final class AdSize {

    public static AdSize stickySize(int width) {
        return new AdSize();
    }
}
