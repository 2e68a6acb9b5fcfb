/*
 * Handles a tap on a meal notification switch: with both permissions granted it flips the shared
 * enabled state and saves the model through the view model; with a permission missing it only lets
 * the switch turn off.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import app.helpers.PermissionsManager
import androidx.activity.result.ActivityResultLauncher
import notifications.NotificationViewModel

class NotificationToggleAction2(
    val exactAlarmAllowed: Boolean,
    val notificationsAllowed: Boolean,
    val enabledState: MutableState<Boolean>,
    val context: Context,
    val scheduler: PermissionsManager,
    val params: ComposeParams,
    val permissionLauncher: ActivityResultLauncher<String>,
    val notificationModel: MealNotificationModel,
    val caseIndex: Int
) : (Boolean) -> Unit {
    // Asks for the missing permissions while the toggle is off; otherwise flips the toggle and saves the notification.
    override fun invoke(it: Boolean) {
        if (!exactAlarmAllowed || !notificationsAllowed) {
            // Permissions are requested only while the switch is off, when a tap means turning it
            // on.
            if (!enabledState.value) {
                ensureNotificationPermission(context, scheduler, params, permissionLauncher)
            }
        }
        // With a permission missing and the switch on, this still runs, so turning off always
        // works.
        if (exactAlarmAllowed && notificationsAllowed || enabledState.value) {
            // Both lines read the old value, so the model gets the new state before the switch
            // flips.
            notificationModel.isEnabled = !enabledState.value
            enabledState.value = !enabledState.value
            params.notificationViewModel!!.updateNotification(notificationModel)
        }

    }
}
