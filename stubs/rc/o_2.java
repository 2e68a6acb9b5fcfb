// Firebase Messaging's proxy-notification setup step (ProxyNotificationInitializer's task) under the name
// the minifier left (rc.o_2): on Android 10 and later, when the caller runs as the app itself, it marks
// the setup done in Firebase Messaging's preferences and makes Google Play services the app's
// notification delegate (or drops that delegate when delegation is off); the task completes either way.
package rc;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class o_2 implements Runnable {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final TaskCompletionSource<?> completion;
    private final boolean enabled;
    private final int kind;

    public o_2(Context context, TaskCompletionSource<?> completion, boolean enabled, int kind) {
        this.context = context;
        this.completion = completion;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT < 29) {
                return;
            }
            if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                Log.w("FirebaseMessaging", "error configuring notification delegate for package "
                        + context.getPackageName());
                return;
            }
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                    .putBoolean("proxy_notification_initialized", true).apply();
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (enabled) {
                manager.setNotificationDelegate(GMS_PACKAGE);
            } else if (GMS_PACKAGE.equals(manager.getNotificationDelegate())) {
                manager.setNotificationDelegate(null);
            }
        } finally {
            completion.trySetResult(null);
        }
    }
}
