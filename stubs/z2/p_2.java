// Stand-in for AndroidX core's NotificationCompat.Builder as the minifier left it (z2.p_2): the code
// sets the builder's fields directly (e content title, f content text, g content intent, j priority,
// k show-when, p category, r color, y the base notification whose icon, ticker and vibration it
// writes), which the real builder keeps to itself; a() hands everything on to a real
// NotificationCompat.Builder and builds the notification.
package z2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class p_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;

    /** The base notification: icon, ticker text and vibration pattern are set on it directly. */
    public final Notification y = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j;
    public boolean k = true;
    public String p;
    public int r;

    private n_2 style;
    private int flags;
    private boolean lightsSet;
    private int lightArgb;
    private int lightOnMs;
    private int lightOffMs;
    private Uri sound;

    public p_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        y.when = System.currentTimeMillis();
        y.priority = Notification.PRIORITY_DEFAULT;
    }

    /** NotificationCompat.Builder.limitCharSequenceLength: null stays null, long texts are cut at 5120. */
    public static CharSequence b(CharSequence text) {
        if (text == null) {
            return null;
        }
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    /** setStyle */
    public p_2 f(n_2 style) {
        this.style = style;
        return this;
    }

    /** setLights(argb, onMs, offMs) */
    public p_2 d(int argb, int onMs, int offMs) {
        lightsSet = true;
        lightArgb = argb;
        lightOnMs = onMs;
        lightOffMs = offMs;
        return this;
    }

    /** setSound(uri) */
    public p_2 e(Uri uri) {
        sound = uri;
        return this;
    }

    /** setFlag(mask, value): Notification.FLAG_* bits such as FLAG_AUTO_CANCEL (16). */
    public void c(int mask, boolean value) {
        flags = value ? (flags | mask) : (flags & ~mask);
    }

    /** build() */
    public Notification a() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(y.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setPriority(j)
                .setShowWhen(k)
                .setCategory(p)
                .setColor(r)
                .setTicker(y.tickerText)
                .setVibrate(y.vibrate)
                .setWhen(y.when)
                .setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        if (lightsSet) {
            builder.setLights(lightArgb, lightOnMs, lightOffMs);
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.f));
        }
        return builder.build();
    }
}
