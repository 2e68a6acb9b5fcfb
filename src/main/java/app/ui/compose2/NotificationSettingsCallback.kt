/*
 * Handles callbacks from settings screens, choosing its behaviour by kind. Kind 0 takes an
 * ActivityResult; on result code 100 it marks the user objects in both holders as premium and then
 * starts delayedNavigation on the main dispatcher. The other kinds take a list of weekdays, store
 * it on weight (kind 1) or body-measure (else) preferences, mirror it into daysSelectedHolder and
 * save it through the notification view model.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResult as ScreenResult
import java.util.ArrayList

class NotificationSettingsCallback(
    private val kind: Int,
    private val notificationHolder: MutableState<Any?>,
    private val daysSelectedHolder: MutableState<Any?>,
    private val composeParams: ComposeParams
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                // Any other result code does nothing.
                val result = argument as ScreenResult
                // Kind 0 needs daysSelectedHolder to hold a non-null User, while
                // notificationHolder may hold null.
                if (result.resultCode == 100) {
                    (notificationHolder.value as User?)?.isPremium = true
                    (daysSelectedHolder.value as User).isPremium = true
                    // Navigation runs in a new scope that nothing cancels, after both premium
                    // flags are set.
                    CoroutineScope(Dispatchers.Main).launch {
                        delayedNavigation(composeParams)
                    }
                }
            }
            1 -> {
                // The list is stored as the same instance in both the preferences and the state.
                val daysSelected: ArrayList<Int> = argument as ArrayList<Int>
                (notificationHolder.value as WeightNotificationPreferences).activeWeekdays =
                    daysSelected
                // Assigning the list makes readers of daysSelectedHolder recompose.
                daysSelectedHolder.value = daysSelected
                composeParams.notificationViewModel!!.updateWeightNotification(notificationHolder.value as WeightNotificationPreferences)
            }
            else -> {
                val daysSelected: ArrayList<Int> = argument as ArrayList<Int>
                (notificationHolder.value as BodyMeasuresNotificationPreferences).activeWeekdays =
                    daysSelected
                daysSelectedHolder.value = daysSelected
                composeParams.notificationViewModel!!.updateBodyMeasuresNotification(notificationHolder.value as BodyMeasuresNotificationPreferences)
            }
        }
    }
}
