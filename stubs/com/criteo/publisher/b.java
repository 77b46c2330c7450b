// Stand-in for the Criteo SDK's log messages, which no registry here serves.
package com.criteo.publisher;

public final class b {

    public static String a(CriteoBannerView view) {
        return "Banner failed to load: " + view;
    }

    public static String b(CriteoBannerView view) {
        return "Banner loaded: " + view;
    }
}
