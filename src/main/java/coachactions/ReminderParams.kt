package coachactions

import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationTimes
import java.util.Calendar
import java.util.Date

/**
 * Reading the values of a coach action's params (JSON decoded by Gson, so numbers are Doubles):
 * times as "HH:mm", weekdays as Calendar.DAY_OF_WEEK numbers or English day names.
 */
internal object ReminderParams {
    private val dayNames = listOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")

    /** Today at the "HH:mm" of [value], or null when it is not such a time. */
    fun time(value: Any?): Date? {
        val parts = value?.toString()?.split(":") ?: return null
        if (parts.size < 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().take(2).toIntOrNull() ?: return null
        if (hour !in 0..23 || minute !in 0..59) return null
        return NotificationTimes.todayAt(hour, minute)
    }

    fun timeString(date: Date): String = NotificationTimes.timeString(date)

    fun int(value: Any?): Int? = when (value) {
        is Number -> value.toInt()
        else -> value?.toString()?.toDoubleOrNull()?.toInt()
    }

    fun bool(value: Any?): Boolean? = when (value) {
        is Boolean -> value
        else -> value?.toString()?.toBooleanStrictOrNull()
    }

    /** The weekdays of [value] (a list) as the reminders' seven 0/1 flags, Monday first, or null when it names none. */
    fun weekdays(value: Any?): ArrayList<Int>? {
        val list = value as? List<*> ?: return null
        val days = list.mapNotNull { day ->
            int(day) ?: dayNames.indexOf(day.toString().lowercase()).takeIf { it >= 0 }?.plus(Calendar.SUNDAY)
        }.filter { it in Calendar.SUNDAY..Calendar.SATURDAY }.distinct()
        return if (days.isEmpty()) null else ArrayList(List(7) { i -> if (days.any { (it + 5) % 7 == i }) 1 else 0 })
    }
}
