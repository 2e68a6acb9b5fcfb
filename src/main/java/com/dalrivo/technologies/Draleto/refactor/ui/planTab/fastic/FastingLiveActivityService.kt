package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationManagerCompat
import app.fasting.FastingLiveActivityTimer
import app.fasting.FastingLiveNotification
import java.util.Date

/**
 * The service behind the fast's live notification: its timer (app.fasting.FastingLiveActivityTimer)
 * hands it the notification and its collapsed and expanded views on every tick, and the service
 * posts them again under [notificationId] (the fasting notification's id). The fasting screen starts
 * it with the fast's span (FasticMainFragment.startLiveActivityNotification). It binds to nothing.
 */
class FastingLiveActivityService : Service() {

    companion object {
        @JvmField
        val notificationId: Int = FastingLiveNotification.NOTIFICATION_ID
        const val EXTRA_START = "FAST_START"
        const val EXTRA_END = "FAST_END"
    }

    private var timer: FastingLiveActivityTimer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Posts the notification of the fast from [EXTRA_START] to [EXTRA_END] (epoch millis) and starts
     * the timer that posts it again on its ticks; a new start replaces the timer. With the app's
     * notifications off, or no span, the service stops.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timer?.cancel()
        val start = intent?.getLongExtra(EXTRA_START, 0L) ?: 0L
        val end = intent?.getLongExtra(EXTRA_END, 0L) ?: 0L
        val notification = if (end > start) FastingLiveNotification.build(this, Date(start), Date(end)) else null
        if (notification == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        // The standard views of the notification, which the timer hands back on every tick.
        val builder = Notification.Builder.recoverBuilder(this, notification)
        val collapsed = builder.createContentView()
        val expanded = builder.createBigContentView() ?: collapsed
        val now = System.currentTimeMillis()
        updateNotification(collapsed, expanded, notification, now - start, now in start until end)
        timer = FastingLiveActivityTimer(this, collapsed, expanded, notification, now - start, now in start until end)
            .also { it.start() }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Posts [notification] again with [collapsedView] and [expandedView] as its views. The elapsed
     * time and the fasting flag are the values the views were built with; nothing else reads them.
     */
    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    fun updateNotification(
        collapsedView: RemoteViews,
        expandedView: RemoteViews,
        notification: Notification,
        elapsedMillis: Long,
        isFastingActive: Boolean,
    ) {
        notification.contentView = collapsedView
        notification.bigContentView = expandedView
        try {
            NotificationManagerCompat.from(this).notify(notificationId, notification)
        } catch (e: SecurityException) {
            // The notification permission was withdrawn meanwhile.
            e.printStackTrace()
        }
    }
}
