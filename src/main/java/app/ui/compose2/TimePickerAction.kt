/*
 * Opens a time picker preset to the stored reminder time and hands the choice to
 * MealTimeSetListener with a code that depends on mode. The five branches are identical except for
 * that code: mode 0 passes 4, 1 passes 3, 2 passes 0, 3 passes 2, and any other mode, negatives
 * included, passes 1. The listener gets the same timeState, reminder model and ComposeParams, so
 * the picked time is handled there, not here.
 */
package app.ui.compose2

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import java.util.Calendar

class TimePickerAction(
    private val timeState: MutableState<Calendar>,
    private val context: Context,
    private val reminderModel: MealNotificationModel,
    private val composeParams: ComposeParams,
    private val mode: Int,
) : () -> Unit {

    /**
     * Each call builds a new dialog and listener, so repeated calls open separate dialogs.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // Only the hour and minute of the stored Calendar are used; for example, 18:30
                // presets the dialog to hour 18 and minute 30.
                val hour = timeState.value!!.get(Calendar.HOUR_OF_DAY)
                val minute = timeState.value!!.get(Calendar.MINUTE)
                // The final false asks for the 12-hour view, so 18:30 shows as 6:30 PM.
                TimePickerDialog(
                    context,
                    R.style.MyTimePickerDialogTheme,
                    MealTimeSetListener(reminderModel, timeState, composeParams, 4),
                    hour,
                    minute,
                    false
                ).show()
            }
            1 -> {
                val hour = timeState.value!!.get(Calendar.HOUR_OF_DAY)
                val minute = timeState.value!!.get(Calendar.MINUTE)
                TimePickerDialog(
                    context,
                    R.style.MyTimePickerDialogTheme,
                    MealTimeSetListener(reminderModel, timeState, composeParams, 3),
                    hour,
                    minute,
                    false
                ).show()
            }
            2 -> {
                val hour = timeState.value!!.get(Calendar.HOUR_OF_DAY)
                val minute = timeState.value!!.get(Calendar.MINUTE)
                TimePickerDialog(
                    context,
                    R.style.MyTimePickerDialogTheme,
                    MealTimeSetListener(reminderModel, timeState, composeParams, 0),
                    hour,
                    minute,
                    false
                ).show()
            }
            3 -> {
                val hour = timeState.value!!.get(Calendar.HOUR_OF_DAY)
                val minute = timeState.value!!.get(Calendar.MINUTE)
                TimePickerDialog(
                    context,
                    R.style.MyTimePickerDialogTheme,
                    MealTimeSetListener(reminderModel, timeState, composeParams, 2),
                    hour,
                    minute,
                    false
                ).show()
            }
            else -> {
                // This arm also catches any unexpected mode, so a new mode added without its own
                // branch reaches listener code 1.
                val hour = timeState.value!!.get(Calendar.HOUR_OF_DAY)
                val minute = timeState.value!!.get(Calendar.MINUTE)
                TimePickerDialog(
                    context,
                    R.style.MyTimePickerDialogTheme,
                    MealTimeSetListener(reminderModel, timeState, composeParams, 1),
                    hour,
                    minute,
                    false
                ).show()
            }
        }
    }
}
