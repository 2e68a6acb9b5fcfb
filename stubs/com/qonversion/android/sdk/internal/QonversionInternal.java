// Stand-in for Qonversion's internal SDK class (io.qonversion.android.sdk is not served by Maven):
// only the helper the app calls, which runs a posted callback.
package com.qonversion.android.sdk.internal;

import kotlin.jvm.functions.Function0;

public final class QonversionInternal {
    private QonversionInternal() {}

    /** Runs a callback the SDK posted to the main thread. */
    public static void a(Function0<?> callback) {
        callback.invoke();
    }
}
