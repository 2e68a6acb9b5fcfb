/*
 * Toggles a weight or water notification preference when the action fires. It keeps a Compose
 * MutableState and the stored preference object in step, then sends the preference to the
 * notification view model. Turning a notification on requires both permissionGranted and
 * notificationsEnabled. Without them, the permission flow starts and nothing changes.
 */
package app.ui.compose2

import android.content.Context
import app.helpers.PermissionsManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences

class NotificationToggleAction(
    val permissionGranted: Boolean,
    val notificationsEnabled: Boolean,
    val enabledState: androidx.compose.runtime.MutableState<Boolean>,
    val context: Context,
    val requester: PermissionsManager,
    val params: ComposeParams,
    val permissionLauncher: androidx.activity.result.ActivityResultLauncher<String>,
    val preferencesState: T0.b0_2,
    val kind: Int,
) : ck.k_2 {
    override fun invoke(o: Any?): Any? {
        val canToggle = permissionGranted && notificationsEnabled
        // Turning off needs no permission: when enabledState is true the toggle proceeds even if
        // canToggle is false.
        if (!canToggle && !enabledState.value) {
            ensureNotificationPermission(context, requester, params, permissionLauncher)
        }
        if (!canToggle && !enabledState.value) return Unit
        when (kind) {
            0 -> {
                (preferencesState.value as WeightNotificationPreferences).isEnabled = !enabledState.value
                enabledState.value = !enabledState.value
                val vm = params.notificationViewModel!!
                vm.updateWeightNotification(preferencesState.value as WeightNotificationPreferences)
            }
            else -> {
                (preferencesState.value as WaterNotificationPreferences).isEnabled = !enabledState.value
                enabledState.value = !enabledState.value
                val vm = params.notificationViewModel!!
                vm.updateWaterNotification(preferencesState.value as WaterNotificationPreferences)
            }
        }
        return Unit
    }
}
