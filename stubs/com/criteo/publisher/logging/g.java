// Stand-in for the Criteo SDK's logger, which no registry here serves: it writes to android.util.Log.
package com.criteo.publisher.logging;

import android.util.Log;

public final class g {

    private final String tag;

    g(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
