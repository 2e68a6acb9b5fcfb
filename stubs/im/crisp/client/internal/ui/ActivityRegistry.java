// Stand-in for the Crisp SDK's activity registry (im.crisp:crisp-sdk is not served by Maven): knows
// the chat activity currently in the foreground.
package im.crisp.client.internal.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityRegistry {
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityRegistry() {}

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public synchronized void clear() {
        current = new WeakReference<>(null);
    }

    public synchronized Activity getCurrent() {
        return current.get();
    }
}
