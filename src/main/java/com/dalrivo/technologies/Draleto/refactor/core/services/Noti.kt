package com.dalrivo.technologies.Draleto.refactor.core.services

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.sync.DraletoEventLogger
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.view.StreakAlertLiveService
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.AppModule
import app.di.BaseApplication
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
 * per reminder: 1..5 for the meals) and posts the reminder on the reminders channel: a meal's
 * through [showMealNotification], any other with the alarm's title and text. The extras are
 * notificationId, notificationTitle, notificationText and priority; tapping the notification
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
        // A meal's reminder (1 to 5) is posted by showMealNotification, only while that meal is unlogged.
        if (notificationId in 1..5) {
            ((context.applicationContext as BaseApplication).generatedComponent() as AppModule).injectNotificationDependencies(this)
            val pending = goAsync()
            CoroutineScope(Dispatchers.IO).launch { try { showMealNotification(context, notificationId) } finally { pending.finish() } }
            return
        }
        val title = intent.getStringExtra("notificationTitle")
        val text = intent.getStringExtra("notificationText")
        // An alarm without a title or text has nothing to show.
        if (title == null && text == null) {
            Log.d("Noti", "Notification ID:$notificationId without content")
            return
        }
        val priority = intent.getIntExtra("priority", NotificationCompat.PRIORITY_HIGH)
        post(context, notificationId, title, text, priority)
    }

    /**
     * Posts [text] under [title] as notification [notificationId] on the reminders channel; tapping
     * it opens the app's launcher activity. Dropped without the notification permission.
     */
    private fun post(context: Context, notificationId: Int, title: String?, text: String?, priority: Int = NotificationCompat.PRIORITY_HIGH) {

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

    /** The signed-in user as stored (null when nobody is signed in). */
    private suspend fun storedUser(): User? = withContext(Dispatchers.IO) { dataStore.getUserWithRelations()?.toUser() }

    /**
     * The reminder of meal [notificationId] (1 breakfast to 5 dinner, as MealNotificationModel numbers
     * them): posted for a signed-in user while that meal of today has nothing logged.
     */
    suspend fun showMealNotification(context: Context?, notificationId: Int): Any? {
        context ?: return Unit
        storedUser() ?: return Unit
        val meal = dailyRecordByDateUseCase(startOfDay(Date()))?.meals?.firstOrNull { it.mealTypeModel.id == notificationId - 1 }
        if (meal != null && meal.fetchMealItems().isNotEmpty()) return Unit
        post(context, notificationId, meal?.mealTypeModel?.name ?: context.getString(R.string.plan_reminders), context.getString(R.string.reminder_missing_logs))
        return Unit
    }

    companion object {
        /** Starts the streak's live notification (StreakAlertLiveService, which checks today's streak) for a signed-in user. */
        @JvmStatic
        suspend fun startStreakAlert(noti: Noti, context: Context?): Any? {
            context ?: return Unit
            noti.storedUser() ?: return Unit
            ContextCompat.startForegroundService(context, Intent(context, StreakAlertLiveService::class.java))
            return Unit
        }

        /** Tells a user whose plan is synced with others who shares it (the other members' names). */
        @JvmStatic
        suspend fun showPlanSyncNotification(noti: Noti, context: Context?, notificationId: Int): Any? {
            context ?: return Unit
            val user = noti.storedUser() ?: return Unit
            if (user.planSyncID.isEmpty()) return Unit
            val response = noti.notificationPermissions.fetchPlanSync(true) as? Response.Success ?: return Unit
            val names = response.data.planSync.members.filter { it.userID != user.userID }.joinToString { it.name }
            if (names.isEmpty()) return Unit
            noti.post(context, notificationId, context.getString(R.string.app_name), context.getString(R.string.plan_synced_with, names))
            return Unit
        }

        /** The app's general reminder to log the day, for a signed-in user. */
        @JvmStatic
        suspend fun showGenericNotification(noti: Noti, context: Context?, notificationId: Int): Any? {
            context ?: return Unit
            noti.storedUser() ?: return Unit
            noti.post(context, notificationId, context.getString(R.string.app_name), context.getString(R.string.reminder_missing_logs))
            return Unit
        }

        /** Invites a signed-in user who has a referral code to share it. */
        @JvmStatic
        suspend fun showReferralNotification(noti: Noti, context: Context?, notificationId: Int): Any? {
            context ?: return Unit
            val user = noti.storedUser() ?: return Unit
            if (user.referralID.isEmpty()) return Unit
            noti.post(context, notificationId, context.getString(R.string.referral_title), context.getString(R.string.share_referral_title))
            return Unit
        }

        /**
         * Invites a signed-in user whose [teams] are none to join one (posted as [notificationId]).
         * It never suspends, so [continuation] (the caller's frame, NotiPendingContinuation) is not
         * resumed.
         */
        @JvmStatic
        fun showNoTeamNotification(notificationId: Int, continuation: Continuation<*>?, context: Context?, teams: List<*>?, noti: Noti): Any? {
            context ?: return Unit
            if (!teams.isNullOrEmpty()) return Unit
            noti.post(context, notificationId, context.getString(R.string.app_name), context.getString(R.string.waiting_room_teams_open, ""))
            return Unit
        }
    }
}
