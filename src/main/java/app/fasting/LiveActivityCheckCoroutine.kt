/*
 * Waits two seconds, then starts the live activity notification only if the user's fast
 * notification preference is on. A null anywhere in the preference chain throws.
 */
package app.fasting

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import kotlinx.coroutines.delay

suspend fun liveActivityCheckCoroutine(fMainFastingFragment: FasticMainFragment) {
    delay(2000)
    if (fMainFastingFragment.mUserViewModel!!.preferences!!.notificationPreferences!!.fastNotificationPreferences.isLiveActivityNotificationEnabled) {
        fMainFastingFragment.startLiveActivityNotification()
    }
}
