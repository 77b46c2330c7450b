// Stand-in for Yandex Mobile Ads' NativeAdRequestConfiguration, which no registry here serves.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdRequestConfiguration {

    private final String adUnitId;
    private final boolean shouldLoadImagesAutomatically;

    private NativeAdRequestConfiguration(String adUnitId, boolean shouldLoadImagesAutomatically) {
        this.adUnitId = adUnitId;
        this.shouldLoadImagesAutomatically = shouldLoadImagesAutomatically;
    }

    public static final class Builder {

        private final String adUnitId;
        private boolean shouldLoadImagesAutomatically;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setShouldLoadImagesAutomatically(boolean shouldLoadImagesAutomatically) {
            this.shouldLoadImagesAutomatically = shouldLoadImagesAutomatically;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId, shouldLoadImagesAutomatically);
        }
    }
}
