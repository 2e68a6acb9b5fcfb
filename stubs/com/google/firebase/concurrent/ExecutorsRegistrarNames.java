// firebase-common's ExecutorsRegistrar executors under the names the minifier left them (a, b, c: the
// background, lightweight and blocking executors, in the order the class declares them). The
// registrar keeps the fields package-private, so this class (same package) hands them on.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrarNames {
    private ExecutorsRegistrarNames() {
    }

    /** ExecutorsRegistrar.BG_EXECUTOR */
    public static final Lazy<ScheduledExecutorService> a = ExecutorsRegistrar.BG_EXECUTOR;

    /** ExecutorsRegistrar.LITE_EXECUTOR */
    public static final Lazy<ScheduledExecutorService> b = ExecutorsRegistrar.LITE_EXECUTOR;

    /** ExecutorsRegistrar.BLOCKING_EXECUTOR */
    public static final Lazy<ScheduledExecutorService> c = ExecutorsRegistrar.BLOCKING_EXECUTOR;
}
