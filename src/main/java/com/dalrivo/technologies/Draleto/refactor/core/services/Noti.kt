package com.dalrivo.technologies.Draleto.refactor.core.services

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.sync.DraletoEventLogger
import app.sync.GoalRepository
import app.sync.PlanSyncRepository
import app.ui.callbacks3.DailyRecordByDateUseCase
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.R
import logs.DailyLogSource
import notifications.NotificationRepository
import repository.CalendarRepository
import repository.SyncRepository

/**
 * Receives the reminder alarms that AppHelpers.scheduleNotificationAlarm sets (one request code
 * per reminder: 1..5 for the meals) and posts the reminder on the reminders channel. The extras
 * are notificationId, notificationTitle, notificationText and priority; tapping the notification
 * opens the app's launcher activity.
 */
class Noti : BroadcastReceiver() {

    // Set by AppComponent.injectNotificationDependencies (the Hilt-style members injection of this receiver).
    lateinit var dataStore: TypedWrapper
    lateinit var dailyRecordByDateUseCase: DailyRecordByDateUseCase
    lateinit var notificationRepository: DailyLogSource
    lateinit var dailyRecordRepository: CalendarRepository
    lateinit var notificationScheduler: GoalRepository
    lateinit var analytics: DraletoEventLogger
    lateinit var provideAudienceServices: SyncRepository
    lateinit var notificationPermissions: PlanSyncRepository
    lateinit var fetchReferralCodeRemoteUseCase: NotificationRepository

    override fun onReceive(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra("notificationId", 0)
        val title = intent.getStringExtra("notificationTitle")
        val text = intent.getStringExtra("notificationText")
        // An alarm without a title or text has nothing to show.
        if (title == null && text == null) {
            Log.d("Noti", "Notification ID:$notificationId without content")
            return
        }
        val priority = intent.getIntExtra("priority", NotificationCompat.PRIORITY_HIGH)

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val contentIntent = launch?.let {
            PendingIntent.getActivity(
                context, notificationId, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val builder = NotificationCompat.Builder(context, context.getString(R.string.CHANNEL_REMINDERS_ID))
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(priority)
            .setAutoCancel(true)
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }

        val manager = NotificationManagerCompat.from(context)
        // Without the notification permission (Android 13 and later) the reminder is dropped.
        if (!manager.areNotificationsEnabled()) {
            Log.d("Noti", "Notification ID:$notificationId not shown: notifications disabled")
            return
        }
        try {
            manager.notify(notificationId, builder.build())
        } catch (e: SecurityException) {
            Log.d("Noti", "Notification ID:$notificationId not shown: $e")
        }
    }
}
