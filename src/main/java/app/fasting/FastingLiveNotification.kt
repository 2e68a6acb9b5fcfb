package app.fasting

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingLiveActivityService
import java.text.DateFormat
import java.util.Date

/**
 * The ongoing "fasting in progress" notification of the fasting screen and the plan's fasting
 * card: the end of the fast and a chronometer counting from its start; tapping it opens the app.
 * Nothing is posted while the app's notifications are off.
 */
object FastingLiveNotification {
    const val CHANNEL_ID = "FASTING_LIVE_ACTIVITY"
    const val NOTIFICATION_ID = 4107

    /** Posts (or replaces) the notification for the fast from [start] to [end]. */
    @JvmStatic
    fun show(context: Context, start: Date, end: Date) {
        val notification = build(context, start, end) ?: return
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // The notification permission was withdrawn meanwhile.
            e.printStackTrace()
        }
    }

    /** The notification for the fast from [start] to [end]; null while the app's notifications are off. */
    @JvmStatic
    fun build(context: Context, start: Date, end: Date): Notification? {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return null
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.fastic_main_notification_channel),
                NotificationManager.IMPORTANCE_LOW
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val contentIntent = launch?.let {
            PendingIntent.getActivity(context, NOTIFICATION_ID, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val endText = DateFormat.getTimeInstance(DateFormat.SHORT).format(end)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(context.getString(R.string.fastic_main_notification_title))
            .setContentText(context.getString(R.string.fastic_main_notification_text, endText))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setUsesChronometer(true)
            .setWhen(start.time)
            .setContentIntent(contentIntent)
            .build()
    }

    /** Removes the notification (fasting ended or was turned off) and stops the service that reposts it. */
    @JvmStatic
    fun cancel(context: Context) {
        context.stopService(Intent(context, FastingLiveActivityService::class.java))
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }
}
