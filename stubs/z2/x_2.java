// Stand-in for AndroidX core's NotificationManagerCompat as the minifier left it (z2.x_2): built from
// a context, a(id, notification) posts a notification.
package z2;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class x_2 {
    private final NotificationManagerCompat manager;

    public x_2(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    /** notify(id, notification); the caller checks POST_NOTIFICATIONS first. */
    @SuppressWarnings("MissingPermission")
    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
