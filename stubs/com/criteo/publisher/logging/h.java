// Stand-in for the Criteo SDK's logger factory, which no registry here serves.
package com.criteo.publisher.logging;

public final class h {

    public static g b(Class<?> type) {
        return new g(type.getSimpleName());
    }
}
