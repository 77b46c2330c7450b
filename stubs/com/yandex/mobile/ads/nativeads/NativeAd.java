// Stand-in for Yandex Mobile Ads' NativeAd, which no registry here serves.
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
}
