// Stand-in for Yandex Mobile Ads' NativeAdRequestConfiguration, which no registry here serves.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestConfiguration {

    public static final class Builder {

        public Builder(String adUnitId) {
        }

        public Builder setShouldLoadImagesAutomatically(boolean shouldLoadImagesAutomatically) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration();
        }
    }
}
