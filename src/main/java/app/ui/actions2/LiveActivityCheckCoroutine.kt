/*
 * Waits two seconds, then hands the fasting view model's current notification items to a helper
 * when the user has live-activity fasting notifications enabled and the items are non-null.
 */
package app.ui.actions2

import fasting.FastingViewModel
import app.helpers.PermissionsManager
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.delay

internal suspend fun liveActivityCheckCoroutine(
    user: User,
    preferencesRepository: PermissionsManager,
    notificationFlow: FastingViewModel
) {
    delay(2000L)
    // Throws NullPointerException when the user has no preferences or no notification preferences.
    if (user.preferences!!.notificationPreferences!!.fastNotificationPreferences.isLiveActivityNotificationEnabled) {
        notificationFlow.notificationItems.value?.let {
            G.n_2.L(it)
        }
    }
}
