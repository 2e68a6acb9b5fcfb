package dates

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Date helpers of the plan, team and profile screens (local time). */
object DateUtils {
    private fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /**
     * The calendar day of [date] as a date at local midnight, so two dates compare equal when they
     * fall on the same day (a birthday stored with a time of day compares by its day).
     */
    @JvmStatic
    fun toDate(date: Date): Date = startOfDay(date)

    /** [date] at 00:00:00.000 of its day. */
    @JvmStatic
    fun startOfDay(date: Date): Date = calendarOf(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** [date] at 23:59:59.999 of its day, so the whole day counts as before it. */
    @JvmStatic
    fun endOfDay(date: Date): Date = calendarOf(date).apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    /** [date] moved to the end of its day, as [endOfDay]; the meal plan builder keys its days by it. */
    @JvmStatic
    fun fixedEndOfDay(date: Date): Date = endOfDay(date)

    /** The day of [date] without its time (the same as [startOfDay]). */
    @JvmStatic
    fun withoutTime(date: Date): Date = startOfDay(date)

    /** The same as [startOfDay], for dates picked in a calendar. */
    @JvmStatic
    fun normalizeDate(date: Date): Date = startOfDay(date)

    /** The day a calendar points at, at midnight. */
    @JvmStatic
    fun normalize(calendar: Calendar): Date = startOfDay(calendar.time)

    /** The day [date] falls on, at midnight (the shopping list's calendar hands a Date). */
    @JvmStatic
    fun normalize(date: Date): Date = startOfDay(date)

    /** Whether [date] falls on today. */
    @JvmStatic
    fun isToday(date: Date): Boolean = startOfDay(date) == startOfDay(Date())

    /** [date] moved by [days] days (negative moves back). */
    @JvmStatic
    fun addDays(days: Int, date: Date): Date = calendarOf(date).apply { add(Calendar.DAY_OF_YEAR, days) }.time

    /** [date] moved by [days] days; a challenge of 7 days ends 6 days after it starts. */
    @JvmStatic
    fun addWeekDays(days: Int, date: Date): Date = addDays(days, date)

    /** [date] moved by [months] months (negative moves back). */
    @JvmStatic
    fun addMonths(months: Int, date: Date): Date = calendarOf(date).apply { add(Calendar.MONTH, months) }.time

    /** Whole days from [to] to [from] (negative when [from] is earlier), counted between their days. */
    @JvmStatic
    fun daysBetween(from: Date, to: Date): Int =
        Math.round((startOfDay(from).time - startOfDay(to).time).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()

    /** Whole calendar months from [to] to [from] (negative when [from] is earlier). */
    @JvmStatic
    fun monthsBetween(from: Date, to: Date): Int {
        val a = calendarOf(from)
        val b = calendarOf(to)
        return (a.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + (a.get(Calendar.MONTH) - b.get(Calendar.MONTH))
    }

    /** The day of [date] as "yyyy-MM-dd", the key records of one day share. */
    @JvmStatic
    fun toLocalDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date)

    /** [date] as the long date of the device's language (for example "15 de diciembre de 2026"). */
    @JvmStatic
    fun formatDateLabel(date: Date, context: Context): String =
        DateFormat.getDateInstance(DateFormat.LONG, context.resources.configuration.locales[0]).format(date)

    /** [date] as the medium date of the device's language (for example "15 dic 2026"). */
    @JvmStatic
    fun formatDisplayDate(date: Date, context: Context): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, context.resources.configuration.locales[0]).format(date)
}
