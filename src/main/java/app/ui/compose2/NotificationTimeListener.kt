/*
 * Applies a time picked in a TimePickerDialog to a notification and chooses the target by kind.
 * Kind 0 updates weight preferences and kind 1 updates body-measure preferences, each held in
 * Compose state. In both of these kinds the picked time is also mirrored into a Calendar state and
 * saved through the view model in ComposeParams. Any other kind writes the time as text into a
 * view and then uses a type string to choose which notification from NotificationsFragment to
 * change and save. Each branch builds the time as today's date with seconds and milliseconds
 * zeroed.
 */
package app.ui.compose2

import android.app.TimePickerDialog
import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications.NotificationsFragment
import android.view.View
import dateformat.toTimeText
import java.util.Calendar

/**
 * The meaning of target, owner and extra depends on kind: state holders plus ComposeParams for
 * kinds 0 and 1, and a view, a fragment and a type string otherwise.
 */
class NotificationTimeListener(
    private val target: Any,
    private val owner: Any,
    private val extra: Any,
    private val kind: Int
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: android.widget.TimePicker, hourOfDay: Int, minute: Int) {
        when (kind) {
            0 -> {
                // The generic cast is unchecked, so only the MutableState type is checked here; a
                // wrong element type fails later, when value is used.
                val weightNotificationHolder = target as MutableState<WeightNotificationPreferences>
                val calendarHolder = owner as MutableState<Calendar>
                val composeParams = extra as ComposeParams
                // Crear la nueva hora seleccionada
                val selectedTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
                // Actualizar el objeto de notificación en el estado
                weightNotificationHolder.value.time = selectedTime
                // Actualizar también el `Calendar` en el `calendarHolder`
                calendarHolder.value = Calendar.getInstance().apply {
                    // A fresh Calendar lets readers of calendarHolder recompose when the time
                    // changes.
                    time = selectedTime
                }
                // Llamar al método del ViewModel para actualizar
                composeParams.notificationViewModel!!.updateWeightNotification(weightNotificationHolder.value)
            }
            // This branch mirrors kind 0 but targets body-measure preferences and
            // updateBodyMeasuresNotification.
            1 -> {
                // The time is set on the object inside the state, so this state itself is not
                // reassigned.
                val bodyNotificationHolder = target as MutableState<BodyMeasuresNotificationPreferences>
                val calendarHolder = owner as MutableState<Calendar>
                val composeParams = extra as ComposeParams
                // Crear la nueva hora seleccionada
                val selectedTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
                // Actualizar el objeto de notificación en el estado
                bodyNotificationHolder.value.time = selectedTime
                // Actualizar también el `Calendar` en el `calendarHolder`
                calendarHolder.value = Calendar.getInstance().apply {
                    time = selectedTime
                }
                // Llamar al método del ViewModel para actualizar
                composeParams.notificationViewModel!!.updateBodyMeasuresNotification(bodyNotificationHolder.value)
            }
            else -> {
                // This throws ClassCastException when the text is set if the view is not a
                // TextView.
                val textViewNotification = target as View
                val notificationsFragment = owner as NotificationsFragment
                // A type string outside the cases below changes only the shown text, and nothing
                // is saved.
                val notificationType = extra as String
                // Crear la nueva hora seleccionada
                val selectedTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
                // Actualizar el TextView con la nueva hora
                (textViewNotification as TextView).text = selectedTime.toTimeText()
                // Dependiendo del tipo, actualizamos las notificaciones
                when (notificationType) {
                    "BREAKFAST" -> {
                        // The meal getters return nullable values; when a meal has no
                        // notification, ?.let skips it, so only the text changes.
                        notificationsFragment.getBreakfastNotification()?.let {
                            it.time = selectedTime
                            // Saving goes through the fragment's view model, not through
                            // ComposeParams.
                            notificationsFragment.getNotificationViewModel().updateMealNotification(it)
                        }
                    }

                    "MIDMORNING" -> {
                        notificationsFragment.getMidmorningNotification()?.let {
                            it.time = selectedTime
                            notificationsFragment.getNotificationViewModel().updateMealNotification(it)
                        }
                    }

                    "LUNCH" -> {
                        notificationsFragment.getLunchNotification()?.let {
                            it.time = selectedTime
                            notificationsFragment.getNotificationViewModel().updateMealNotification(it)
                        }
                    }
                    "MIDAFTERNOON" -> {
                        notificationsFragment.getMidafternoonNotification()?.let {
                            it.time = selectedTime
                            notificationsFragment.getNotificationViewModel().updateMealNotification(it)
                        }
                    }
                    "DINNER" -> {
                        notificationsFragment.getDinnerNotification()?.let {
                            it.time = selectedTime
                            notificationsFragment.getNotificationViewModel().updateMealNotification(it)
                        }
                    }
                    "BODYMEASURES" -> {
                        // A plain let is used here because these getters return non-null values,
                        // which the direct access to it.time requires.
                        notificationsFragment.getBodyMeasuresNotification().let {
                            it.time = selectedTime
                            notificationsFragment.getNotificationViewModel().updateBodyMeasuresNotification(it)
                        }
                    }
                    "WEIGHT" -> {
                        // Weight works like body measures but is saved with
                        // updateWeightNotification.
                        notificationsFragment.getWeightNotification().let {
                            it.time = selectedTime
                            notificationsFragment.getNotificationViewModel().updateWeightNotification(it)
                        }
                    }
                }
            }
        }

    }
}
