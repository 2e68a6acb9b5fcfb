package app.water

import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat

/**
 * The time picker of the water reminders (start and end time): a TimePickerDialog built from the
 * context, the listener and the initial hour and minute, in the 12- or 24-hour form the device is
 * set to.
 */
class ReminderTimePickerDialog(
    context: Context,
    listener: OnTimeSetListener,
    hourOfDay: Int,
    minute: Int,
) : TimePickerDialog(context, listener, hourOfDay, minute, DateFormat.is24HourFormat(context))
