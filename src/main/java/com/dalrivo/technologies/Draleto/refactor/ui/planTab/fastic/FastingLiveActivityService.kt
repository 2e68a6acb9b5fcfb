package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationManagerCompat
import app.fasting.FastingLiveNotification

/**
 * The service behind the fast's live notification: its timer (app.fasting.FastingLiveActivityTimer)
 * hands it the notification and its collapsed and expanded views on every tick, and the service
 * posts them again under [notificationId] (the fasting notification's id). It binds to nothing.
 */
class FastingLiveActivityService : Service() {

    companion object {
        @JvmField
        val notificationId: Int = FastingLiveNotification.NOTIFICATION_ID
    }

    override fun onBind(intent: Intent?): IBinder? = null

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
