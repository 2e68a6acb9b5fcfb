// Firebase Messaging's NotificationParams under the name the minifier left (o.d_2): r(extras) is
// isNotification(extras), whether a message carries a notification to display.
package o;

import android.os.Bundle;

import com.google.firebase.messaging.NotificationParams;

public final class d_2 {
    private d_2() {
    }

    /** NotificationParams.isNotification(extras) */
    public static boolean r(Bundle extras) {
        return NotificationParams.isNotification(extras);
    }
}
