package notifications

import android.content.Context
import app.data.preferences.AppPreferences
import app.sync.LogRepository
import repository.SubscriptionRepository
import repository.SyncRepository

/**
 * What the notification service works with: the user's logs, the sync of the user's data, the
 * subscription and the app's preferences. The constructor takes what
 * AppComponent.createNotificationRepository builds, in that order.
 */
class NotificationRepository(
    @JvmField val logRepository: LogRepository,
    @JvmField val syncRepository: SyncRepository,
    private val context: Context,
    @JvmField val preferences: AppPreferences,
    @JvmField val subscriptionRepository: SubscriptionRepository
)
