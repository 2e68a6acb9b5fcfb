package helpers

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.util.dates.AppUtils
import java.util.Date

/** Whether [date] falls on today (device time zone). */
fun checkIsToday(date: Date): Boolean = AppUtils.startOfDay(date).time == AppUtils.startOfDay(Date()).time

/**
 * The month calendar's picking state (the meal plan builder's range calendar): false until a day of
 * the calendar is tapped, then true.
 */
@Suppress("UNUSED_PARAMETER")
fun createPickerState(context: Context): MutableState<Boolean> = mutableStateOf(false)
