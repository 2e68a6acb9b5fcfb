// Facebook's AppEventQueue (internal in the SDK) under the name the minifier left (com.facebook.appevents.h):
// d(reason) sends the queued app events now (AppEventQueue.flushAndWait). Java reaches the SDK's
// internal object, Kotlin can't.
package com.facebook.appevents;

public final class h_2 {
    private h_2() {
    }

    /** Sends every queued app event now, for the given reason. */
    public static void d(n_2 reason) {
        AppEventQueue.flushAndWait(reason.reason);
    }
}
