/*
 * Waits two seconds, then refreshes the fasting notification only if a user view model exists and
 * live-activity notifications are enabled.
 */
package app.dashboard

import kotlinx.coroutines.delay

suspend fun planLiveActivityCheck(fragment: MainDashboardFragment){
    delay(2000L)

    if (fragment.mUserViewModel != null) {
        val isLiveActivityEnabled =fragment.mUserViewModel!!.preferences!!.notificationPreferences!!.fastNotificationPreferences.isLiveActivityNotificationEnabled
        if (isLiveActivityEnabled) {
            fragment.updateFastingNotification()
        }
    }
}
