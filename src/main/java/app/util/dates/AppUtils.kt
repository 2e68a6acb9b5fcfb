package app.util.dates

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date helpers of the plan, calendar and progress screens. Days are local days of the device's
 * time zone unless a name says UTC; "UTC" dates keep the same calendar fields in UTC, which is how
 * the records are stored and queried.
 */
object AppUtils {

    private const val DAY_MILLIS = 24L * 60L * 60L * 1000L

    // Day bounds

    /** Midnight at the start of date's day. */
    @JvmStatic
    fun startOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /** The last millisecond of date's day, 23:59:59.999. */
    @JvmStatic
    fun endOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.time
    }

    @JvmStatic
    fun toStartOfDay(date: Date): Date = startOfDay(date)

    @JvmStatic
    fun normalizeDate(date: Date): Date = startOfDay(date)

    @JvmStatic
    fun atStartOfDay(date: Date): Date = startOfDay(date)

    @JvmStatic
    fun atMidnight(date: Date): Date = startOfDay(date)

    /** The start of the Monday of date's week. */
    @JvmStatic
    fun getWeekStart(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = startOfDay(date)
        val fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday)
        return calendar.time
    }

    /** The end (23:59:59.999) of the Sunday of date's week (weeks start on Monday, as getWeekStart). */
    @JvmStatic
    fun endOfWeek(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = getWeekStart(date)
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        return endOfDay(calendar.time)
    }

    /**
     * Every day from start to end, both included, each at the start of its day. Empty when end
     * is before start.
     */
    @JvmStatic
    fun getDateRangeStartOfDay(start: Date, end: Date): ArrayList<Date> {
        val range = ArrayList<Date>()
        val last = startOfDay(end)
        val calendar = Calendar.getInstance()
        calendar.time = startOfDay(start)
        while (!calendar.time.after(last)) {
            range.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return range
    }

    // Adding days

    /** date moved by days calendar days (negative goes back), keeping the time of day. */
    @JvmStatic
    fun addWeekDays(days: Int, date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.time
    }

    @JvmStatic
    fun addDays(days: Int, date: Date): Date = addWeekDays(days, date)

    @JvmStatic
    fun subtractDays(days: Int, date: Date): Date = addWeekDays(-days, date)

    @JvmStatic
    fun subtractWeekDays(days: Int, date: Date): Date = addWeekDays(-days, date)

    // Differences

    /** Whole days from second to first (first - second); negative when first is earlier. */
    @JvmStatic
    fun wholeDaysBetween(first: Date, second: Date): Int =
        TimeUnit.MILLISECONDS.toDays(first.time - second.time).toInt()

    /** wholeDaysBetween, also written to the debug log. */
    @JvmStatic
    fun debugDaysDiff(first: Date, second: Date): Int {
        val days = wholeDaysBetween(first, second)
        android.util.Log.d("AppUtils", "days between $first and $second: $days")
        return days
    }

    @JvmStatic
    fun daysBetween(first: Date, second: Date): Int = wholeDaysBetween(first, second)

    /** The calendar day of date (its 00:00), as day counts compare whole days. */
    @JvmStatic
    fun toDate(date: Date): Date = startOfDay(date)

    /** Whole days from start until end (end - start). */
    @JvmStatic
    fun daysUntil(start: Date, end: Date): Int = wholeDaysBetween(end, start)

    // UTC

    /** [toUtcDate] of a day held in an untyped list (a DailyRecordList of dates). */
    @JvmStatic
    fun toUtcDate(date: Any?): Date = toUtcDate(date as Date)

    /** The same calendar date and time of day as date, read in UTC. */
    @JvmStatic
    fun toUtcDate(date: Date): Date {
        val local = Calendar.getInstance()
        local.time = date
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.clear()
        utc.set(
            local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH),
            local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE), local.get(Calendar.SECOND),
        )
        utc.set(Calendar.MILLISECOND, local.get(Calendar.MILLISECOND))
        return utc.time
    }

    /** The reverse of toUtcDate: date's UTC calendar fields as a local date. */
    @JvmStatic
    fun fromUtcFields(date: Date): Date {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.time = date
        val local = Calendar.getInstance()
        local.clear()
        local.set(
            utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH),
            utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND),
        )
        local.set(Calendar.MILLISECOND, utc.get(Calendar.MILLISECOND))
        return local.time
    }

    // java.time

    /** date's day in the device's time zone. */
    @JvmStatic
    fun toLocalDateSystem(date: Date): LocalDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

    /** Monday and Sunday of date's week. */
    @JvmStatic
    fun getWeekBounds(date: LocalDate): Pair<LocalDate, LocalDate> =
        Pair(
            date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)),
            date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)),
        )

    /** First and last day of date's month. */
    @JvmStatic
    fun getMonthBounds(date: LocalDate): Pair<LocalDate, LocalDate> =
        Pair(date.withDayOfMonth(1), date.with(TemporalAdjusters.lastDayOfMonth()))

    /** January 1 and December 31 of date's year. */
    @JvmStatic
    fun getYearBounds(date: LocalDate): Pair<LocalDate, LocalDate> =
        Pair(date.withDayOfYear(1), date.with(TemporalAdjusters.lastDayOfYear()))

    // Names and formatting

    private fun localeOf(context: Context): Locale = context.resources.configuration.locales[0] ?: Locale.getDefault()

    /** "EN" gives English, any other language Spanish, the app's two languages. */
    private fun localeOf(language: String?): Locale =
        if (language.equals("EN", ignoreCase = true)) Locale.ENGLISH else Locale("es")

    /** Name of month (Calendar.JANUARY = 0 ...) in the context's language, as the locale writes it. */
    @JvmStatic
    fun getMonthName(month: Int, context: Context): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)
        return SimpleDateFormat("MMMM", localeOf(context)).format(calendar.time)
    }

    /** Name of dayOfWeek (Calendar.SUNDAY = 1 ...) in the context's language. */
    @JvmStatic
    fun dayName(dayOfWeek: Int, context: Context): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
        return SimpleDateFormat("EEEE", localeOf(context)).format(calendar.time)
    }

    /** [dayName] under the name the week calendar's day cells call it by. */
    @JvmStatic
    fun weekdayName(dayOfWeek: Int, context: Context): String = dayName(dayOfWeek, context)

    /** First letter of the weekday's name, upper case. */
    @JvmStatic
    fun getWeekdayInitial(dayOfWeek: Int, context: Context): String =
        dayName(dayOfWeek, context).take(1).uppercase(localeOf(context))

    /** "dd_MM_yyyy" of time, the form that record ids use after their four-character user prefix. */
    @JvmStatic
    fun formatDayMonthYear(time: Long): String = SimpleDateFormat("dd_MM_yyyy", Locale.US).format(Date(time))

    @JvmStatic
    fun formatMonthDay(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** A timestamp for file names, to the millisecond. */
    @JvmStatic
    fun formatFileTimestamp(date: Date): String = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(date)

    /** Day and month name, e.g. "5 de marzo" or "March 5", in the context's language. */
    @JvmStatic
    fun formatDateWithMonthName(date: Date, context: Context): String {
        val locale = localeOf(context)
        val pattern = if (locale.language == "en") "MMMM d" else "d 'de' MMMM"
        return SimpleDateFormat(pattern, locale).format(date)
    }

    /** Short weekday and day of month, e.g. "lun 5". */
    @JvmStatic
    fun formatWeekdayDay(language: String?, date: LocalDate): String =
        date.format(DateTimeFormatter.ofPattern("EEE d", localeOf(language)))

    @JvmStatic
    fun getMonthNameLocalized(language: String?, date: LocalDate): String =
        date.month.getDisplayName(TextStyle.FULL, localeOf(language))

    /** Full date: "March 5, 2025" in English, "5 de marzo de 2025" otherwise. */
    @JvmStatic
    fun formatDayMonthYearLocalized(date: LocalDate, context: Context, language: String?): String {
        val locale = localeOf(language)
        val pattern = if (locale.language == "en") "MMMM d, yyyy" else "d 'de' MMMM 'de' yyyy"
        return date.format(DateTimeFormatter.ofPattern(pattern, locale))
    }

    /** A short date: month first for the United States, day first elsewhere. */
    @JvmStatic
    fun formatDateForCountry(context: Context, country: String?, date: Date): String {
        val pattern = if (country.equals("US", ignoreCase = true)) "MMM d, yyyy" else "d MMM yyyy"
        return SimpleDateFormat(pattern, localeOf(context)).format(date)
    }

    @JvmStatic
    fun formatDateForLocale(country: String?, language: String?, date: Date): String {
        val pattern = if (country.equals("US", ignoreCase = true)) "MMM d, yyyy" else "d MMM yyyy"
        return SimpleDateFormat(pattern, localeOf(language)).format(date)
    }

    // Colors of the composables

    /** The color resource id, resolved for the current theme (light or night values). */
    @JvmStatic
    @Composable
    fun getThemeColor(id: Int): Color = colorResource(id)

    /**
     * The packed colour of resource id for the current theme, for compiled (Java) Compose code that
     * holds the composer: what colorResource(id) reads, from the composition's LocalContext.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun getThemeColor(composer: Composer, id: Int): Long {
        val context = composer.consume(LocalContext)
        return Color(context.resources.getColor(id, context.theme)).value.toLong()
    }

    /** [getThemeColor] under the name the meal-suggestion calendar's compiled items call it by. */
    @JvmStatic
    fun getColor(composer: Composer, id: Int): Long = getThemeColor(composer, id)

    @JvmStatic
    @Composable
    fun color(id: Int): Color = colorResource(id)

    @JvmStatic
    @Composable
    fun colorFromResource(id: Int): Color = colorResource(id)

    @JvmStatic
    @Composable
    fun themedColor(id: Int): Color = colorResource(id)

    // Navigation

    /** The navigation controller of the nav host that holds fragment. */
    @JvmStatic
    fun getFragmentStore(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    // Team and fasting rows (MixedListAdapter)

    /** A challenge's start as the local day it falls on (00:00), comparable with today's date. */
    @JvmStatic
    fun parseDate(date: Date): Date = startOfDay(date)

    /** A fast's stored UTC date as the local date and time with the same calendar fields. */
    @JvmStatic
    fun toLocalDate(date: Date): Date = fromUtcFields(date)

    /** "Today", "Yesterday" or "Tomorrow" for a day next to today, else the day and month name. */
    @JvmStatic
    fun relativeDayLabel(date: Date, context: Context): String {
        val day = startOfDay(date)
        val today = startOfDay(Date())
        return when (day) {
            today -> context.getString(com.dalrivo.technologies.Draleto.R.string.today)
            subtractDays(1, today) -> context.getString(com.dalrivo.technologies.Draleto.R.string.yesterday)
            addDays(1, today) -> context.getString(com.dalrivo.technologies.Draleto.R.string.tomorrow)
            else -> formatDateWithMonthName(day, context)
        }
    }

    /** A short date in the way the user's country writes it (see formatDateForCountry). */
    @JvmStatic
    fun formatDate(context: Context, country: String?, date: Date): String = formatDateForCountry(context, country, date)

    /** The clock time of date: "h:mm a" in English, "HH:mm" in Spanish. */
    @JvmStatic
    fun formatTime(context: Context, language: String?, date: Date): String {
        val locale = localeOf(language)
        val pattern = if (locale.language == "en") "h:mm a" else "HH:mm"
        return SimpleDateFormat(pattern, locale).format(date)
    }
}
