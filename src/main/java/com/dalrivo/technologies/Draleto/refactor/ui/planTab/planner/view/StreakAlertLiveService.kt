/*
 * Runs a foreground service that shows an ongoing, silent notification with custom layouts for a
 * streak alert. onCreate applies the saved app language, registers the dismiss receiver, creates
 * the channel and starts in the foreground with a first notification. Each onStartCommand reads
 * the current date's daily record on IO and either re-posts the notification or stops the service.
 * Swiping the notification away broadcasts ACTION_DISMISSED, whose receiver clears the record's
 * flag and schedules stopSelfSafely 200 ms later on the main thread.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.view

import com.dalrivo.technologies.Draleto.refactor.data.local.models.updateShowLiveActivityStreakAlert
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import app.locale.setAppLocale
import app.preferences.getAppPreferences
import utils.FitiaUtils
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationCompat

@AndroidEntryPoint
class StreakAlertLiveService : Service() {

    /**
     * Main-looper handler created in onCreate; the dismiss receiver and stopSelfSafely both use
     * it, so neither may run before onCreate.
     */
    private lateinit var serviceHandler: Handler
    /**
     * At most one pending delayed stop; it is set to null when it runs or when stopSelfSafely
     * cancels it.
     */
    private var stopRunnable: Runnable? = null

    @Inject
    lateinit var repository: DailyRecordRepository2
    @Inject
    lateinit var userSession : UserRepository
    @Inject
    lateinit var draletoUtilsRefactor : FitiaUtils

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Log.d("StreaAlertLiveActivity", "oncreate")
        serviceHandler = Handler(Looper.getMainLooper())

        // Apply the language the user picked in the app before building any views
        val preferences: SharedPreferences = getAppPreferences(applicationContext)
        // An unset preference yields an empty string, which is passed on to setAppLocale
        // unchanged.
        val language = preferences.getString("APP_LANGUAGE", "")
        setAppLocale(this, language ?: "")

        // Only registers on API 33 and above, so on older versions the dismiss broadcast is not
        // handled here.
        registerDismissReceiver()

        // Creating a channel whose ID already exists leaves the user's settings for it in place,
        // so repeating this on every onCreate is harmless.
        val channel = NotificationChannel(
            channelID,
            "Draleto Streak Live Activity",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableVibration(true)
        }
        val manager = getSystemService(NotificationManager::class.java)
        manager!!.createNotificationChannel(channel)

        try {
            val compactView = createCompactViews()
            val expandedView = createExpandedViews()
            val dynamicNotification = buildNotification(expandedView, compactView)
            // Entering the foreground here, before any database read, lets the service meet the
            // short deadline Android sets after a foreground start; on any failure it stops itself
            // instead.
            startForeground(notificationId, dynamicNotification)
            Log.d("StreaAlertLiveActivity", "startForeground called in onCreate with initial notification")

        } catch (e: Exception) {
            Log.e(
                "StreaAlertLiveActivity", "Error calling startForeground in onCreate: ${e.message}", e)

            stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val customViewCompact = createCompactViews()
        val customViewExpanded = createExpandedViews()

        // A new scope rather than the class's scope, so cancelling job in onDestroy does not
        // cancel this read.
        CoroutineScope(Dispatchers.IO).launch {
            // A missing record or streak counts as false, which takes the stop branch.
            val notificationEnabled = repository.getDailyRecord(draletoUtilsRefactor.currentDateRoute.value, userSession.userId)?.streak?.showLiveActivityStreakAlert ?: false
            if (notificationEnabled) {
               withContext(Dispatchers.Main) {
                   // Reusing notificationId replaces the foreground notification in place instead
                   // of adding a second one.
                   getSystemService(NotificationManager::class.java)?.notify(
                       notificationId,
                       buildNotification(customViewExpanded, customViewCompact)
                   )
               }
            } else {
                withContext(Dispatchers.Main) {
                    stopSelfSafely(this@StreakAlertLiveService)
                }
            }
        }

        // If the process is killed the service is not recreated until it is started again.
        return START_NOT_STICKY
    }

    /**
     * t becomes the collapsed custom content view and u the big content view.
     */
    private fun buildNotification(t: RemoteViews, u: RemoteViews): Notification {
        val dismissedIntent = Intent(ACTION_DISMISSED).apply {
            setPackage(packageName)
        }
        // The request code changes with the clock on each build, so each notification gets its own
        // broadcast PendingIntent; toInt() may wrap the millisecond count, but any Int is a valid
        // code.
        val dismissPendingIntent = PendingIntent.getBroadcast(
            this, 51 + System.currentTimeMillis().toInt(), dismissedIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("ARGS_GO_TO_LAST_ACTION", true)
        }


        // The tap intent is identical every time, so a fixed request code 0 simply reuses the same
        // PendingIntent.
        val backPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val manufacturer = Build.MANUFACTURER
        // An exact, case-sensitive match; the Xiaomi branch adds the decorated custom-view style
        // and no accent color, while the other branch uses no style and AccentColor.
        return if (manufacturer == "Xiaomi") {
            NotificationCompat.Builder(this, channelID).apply {
                setSmallIcon(R.drawable.img_fire_streak_alert)
                setBadgeIconType(R.drawable.img_fire_streak_alert)
                setColorized(true)
                setContentIntent(backPendingIntent)
                setDeleteIntent(dismissPendingIntent)
                setCustomContentView(t)
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                setCustomBigContentView(u)
                // Ongoing keeps it from being cleared by "clear all"; the sound, vibration and
                // silent settings keep repeated updates from alerting the user.
                setOngoing(true)
                setSound(null)
                setVibrate(longArrayOf(0L))
                setSilent(true)
                priority = NotificationCompat.PRIORITY_HIGH
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setShowWhen(false)
            }.build()
        } else {
            NotificationCompat.Builder(this, channelID).apply {
                setSmallIcon(R.drawable.img_fire_streak_alert)
                setBadgeIconType(R.drawable.img_fire_streak_alert)
                setStyle(null)
                setColor(ContextCompat.getColor(applicationContext, R.color.AccentColor))
                setColorized(true)
                setContentIntent(backPendingIntent)
                setDeleteIntent(dismissPendingIntent)
                setCustomContentView(t)
                setCustomBigContentView(u)
                setOngoing(true)
                setSound(null)
                setVibrate(longArrayOf(0L))
                setSilent(true)
                priority = NotificationCompat.PRIORITY_HIGH
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setShowWhen(false)

            }.build()
        }
    }

    /**
     * Picks the layout with the same manufacturer test that buildNotification uses, so the Xiaomi
     * layouts are paired with the Xiaomi builder settings.
     */
    private fun createCompactViews(): RemoteViews {
        val manufacturer = Build.MANUFACTURER
        val compact = when (manufacturer) {
            "Xiaomi" -> R.layout.view_streak_live_activity_compact_xiaomi
            else -> R.layout.view_streak_live_activity_compact
        }
        return RemoteViews(packageName, compact)
    }

    private fun createExpandedViews(): RemoteViews {
        val manufacturer = Build.MANUFACTURER
        val expanded = when (manufacturer) {
            "Xiaomi" -> R.layout.view_streak_live_activity_expanded_xiaomi
            else -> R.layout.view_streak_live_activity_expanded
        }
        return RemoteViews(packageName, expanded)
    }

    private fun registerDismissReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val filter = IntentFilter(ACTION_DISMISSED)
            // Not exported, so only broadcasts from this app arrive; the dismiss intent is also
            // restricted to this package by setPackage.
            registerReceiver(dismissReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("StreaAlertLiveActivity", "onDestroy called. Cleaning up resources.")

        // Cancels job and with it any coroutine started in scope.
        job.cancel()

        // Drops a stop still waiting in the handler so it cannot run after destruction.
        if (stopRunnable != null) {
            serviceHandler.removeCallbacks(stopRunnable!!)

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; that case is only logged.
                unregisterReceiver(dismissReceiver)
            } catch (e: IllegalArgumentException) {
                Log.w("StreaAlertLiveActivity", "Receiver not registered or already unregistered.", e)
            }
        }
    }

    /**
     * Property initializers run during construction, before onCreate, so job and scope exist even
     * though they are declared below the methods.
     */
    private val job = Job()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ACTION_DISMISSED) {
                CoroutineScope(Dispatchers.IO).launch {
                    // Clearing the flag for the current date means a later onStartCommand takes
                    // the stop branch instead of showing the notification again.
                    repository.updateShowLiveActivityStreakAlert(draletoUtilsRefactor.currentDateRoute.value,userSession.userId,false)
                    withContext(Dispatchers.Main) {
                        if (stopRunnable != null) {
                            serviceHandler.removeCallbacks(stopRunnable!!)
                        }
                        // Replacing any earlier runnable means two dismissals 100 ms apart give
                        // one stop, 200 ms after the second.
                        stopRunnable = Runnable {
                            try {
                                stopSelfSafely(this@StreakAlertLiveService)
                            } catch (e: Exception) {
                                // The service may already be stopping; nothing left to do.
                            }
                            stopRunnable = null
                        }
                        serviceHandler.postDelayed(stopRunnable!!, 200L)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The channel ID is also used as the log tag throughout the service.
         */
        private const val channelID = "StreaAlertLiveActivity"
        /**
         * Shared by startForeground and notify so both refer to the same notification.
         */
        private const val notificationId = 51
        private const val ACTION_DISMISSED = "DISMISSED_ACTION"

        /**
         * Cancels any pending delayed stop, removes the foreground notification, then stops the
         * service; a failure in stopForeground is logged and stopSelf is still called.
         */
        fun stopSelfSafely(service: StreakAlertLiveService) {
            Log.d("StreaAlertLiveActivity", "stopSelfSafely called. Stopping service directly.")

            if (service.stopRunnable != null) {
                service.serviceHandler.removeCallbacks(service.stopRunnable!!)
            }
            service.stopRunnable = null

            try {
                // STOP_FOREGROUND_REMOVE takes the notification down together with the foreground
                // state.
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                Log.d("StreaAlertLiveActivity", "stopForeground(true) called.")
            } catch (e: Exception) {
                Log.e("StreaAlertLiveActivity", "Error on stopForeground(true): ${e.message}", e)
            }

            service.stopSelf()
            Log.d("StreaAlertLiveActivity", "stopSelf() called.")
        }
    }

}
