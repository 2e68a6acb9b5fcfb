package app.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.chart.ChartEntry
import kotlin.enums.EnumEntries
import app.iterators.EnumIterator
import kotlin.reflect.KProperty1
import app.navigation.UiHelpers
import androidx.navigation.NavController as FragmentScope
import androidx.compose.runtime.Composable
import androidx.core.app.NotificationManagerCompat
import androidx.compose.runtime.Composer as UiComposer
import app.sync.EventLogger
import app.ui.actions2.StringResources
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ExercisePreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenWidgetData
import functional.ActivityCallback
import java.time.LocalDate
import kotlin.jvm.internal.ReflectionFactory
import kotlin.jvm.internal.PropertyReference1Impl

object AppHelpers {

    /**
     * A color resource read in a replace group of its own ([key]), as the compiled code reads a
     * colorResource inside one branch of an if: starts the group, reads [colorId] (packed) and ends
     * the group. [composerRef] is the same composer.
     */
    @JvmStatic
    fun groupedColor(composer: UiComposer, key: Int, colorId: Int, composerRef: UiComposer, isNode: Boolean): Long {
        composer.startReplaceGroup(key)
        val color = colors.ColorResources.colorResource(composerRef, colorId)
        composer.endReplaceGroup()
        return color
    }
    /**
     * An energy the plan's dashboard shows for a user who counts in kJ: [kcal] (as stored) in kJ,
     * rounded to a whole number.
     */
    fun toKcal(kcal: Int): Int = Math.round(units.UnitConverter.kcalToKj(kcal.toDouble())).toInt()

    /** A remaining amount for display: negative (over the target) and NaN show as 0, else one decimal. */
    fun toPositiveFloat(value: Float): Float =
        if (value.isNaN() || value <= 0f) 0f else Math.round(value * 10f) / 10f

    /**
     * Whole years from [birthDate] to today (one less before this year's birthday, compared by month
     * and day: the day of the year shifts by one after February in leap years).
     */
    fun getAge(birthDate: java.util.Date): Int {
        val today = java.util.Calendar.getInstance()
        val birth = java.util.Calendar.getInstance().apply { time = birthDate }
        var years = today.get(java.util.Calendar.YEAR) - birth.get(java.util.Calendar.YEAR)
        val month = today.get(java.util.Calendar.MONTH) - birth.get(java.util.Calendar.MONTH)
        if (month < 0 || (month == 0 && today.get(java.util.Calendar.DAY_OF_MONTH) < birth.get(java.util.Calendar.DAY_OF_MONTH))) years--
        return years
    }


    // Work state name for a 1-based state number
    @JvmStatic
    fun workStateName(state: Int): String = when (state) {
        // Numbers outside 1..6 return the four-letter text "null", never a null reference.
        1 -> "ENQUEUED"; 2 -> "RUNNING"; 3 -> "SUCCEEDED"
        4 -> "FAILED"; 5 -> "BLOCKED"; 6 -> "CANCELLED"
        else -> "null"
    }

    // Network type name for a 1-based type number
    @JvmStatic
    fun networkTypeName(type: Int): String = when (type) {
        1 -> "NOT_REQUIRED"; 2 -> "CONNECTED"; 3 -> "UNMETERED"
        4 -> "NOT_ROAMING"; 5 -> "METERED"; 6 -> "TEMPORARILY_UNMETERED"
        else -> "null"
    }

    // JSON token name for a 1-based token number
    @JvmStatic
    fun jsonTokenName(token: Int): String = when (token) {
        1 -> "BEGIN_ARRAY"; 2 -> "END_ARRAY"; 3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"; 5 -> "NAME"; 6 -> "STRING"
        7 -> "NUMBER"; 8 -> "BOOLEAN"; 9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    @JvmField
    val flagValue: Int = 1

    // Computes (b - a * x) / c
    @JvmStatic
    fun solveForX(a: Float, x: Float, b: Float, c: Float): Float {
        // With a=2, x=3, b=10, c=2 the result is (10 - 6) / 2 = 2.0. Float division, so c=0 gives
        // Infinity or NaN instead of throwing.
        return (b - a * x) / c
    }

    @JvmStatic
    fun newSubscriber(upstream: EnumEntries<*>, entries: EnumEntries<*>) =
        EnumIterator(entries, 5)

    @JvmStatic
    fun logAndGetAnalytics(prefix: String, bundle: Bundle?, suffix: String, tag: String, eventLogger: EventLogger): FirebaseAnalytics? {
        // A null bundle is written as "null"; logging happens before the analytics lookup, even if
        // that returns null.
        val logMessage = StringBuilder(prefix).append(bundle).append(suffix).toString()
        Log.d(tag, logMessage)
        return eventLogger.firebaseAnalytics
    }
    @JvmStatic
    fun extractCaloriesPreferences(user: User): CaloriesAndMacrosPreferences {
        // Throws NullPointerException when the user has no preferences; extractExercisePreferences
        // behaves the same.
        return user.preferences!!.caloriesAndMacrosPreference
    }
    @JvmStatic
    fun extractExercisePreferences(user: User): ExercisePreferences {
        return user.preferences!!.exercisePreferences
    }

    @JvmStatic
    fun concatIntStrings(year: Int, month: String, day: String): String {
        // No separator is added, so (1, "2", "3") and (12, "", "3") both give "123"; month and day
        // need fixed width to stay unambiguous.
        return "$year$month$day"
    }

    @JvmStatic
    fun getStringResource(start: String, end: String, context: Context, resId: Int, getString: String): String {
        return context.getString(resId)
    }

    @JvmStatic
    fun toFragmentRef(params: ComposeParams): FragmentScope {
        // Throws NullPointerException when params carries no fragment.
        val fragment = params.fragment!!
        return UiHelpers.findNavController(fragment)
    }

    /**
     * The second argument is written first: concatObject(5, "x") gives "x5", and a null value
     * appends "null".
     */
    @JvmStatic
    fun concatObject(value: Any?, suffix: String): String {
        return StringBuilder(suffix).append(value).toString()
    }

    @JvmStatic
    fun concatWithInt(part1: String, part2: String, intValue: Int): String {
        return "$part1$part2$intValue"
    }

    @JvmStatic
    fun concatFourStrings(part1: String, part2: String, part3: String, part4: String): String {
        return "$part1$part2$part3$part4"
    }

    @JvmStatic
    fun concatThreeStrings(part1: String, part2: String, part3: String): String {
        return StringBuilder(part1)
            .append(part2)
            .append(part3)
            .toString()
    }

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, text1: String, char: Char): String {
        // Mutates the caller's builder; the returned string is a snapshot that later appends do
        // not change.
        builder.append(text1)
        builder.append(char)
        return builder.toString()
    }
    @JvmStatic
    fun newBuilder(initial: String): StringBuilder {
        return StringBuilder().append(initial)
    }

    @JvmStatic
    fun buildWithDouble(prefix: String, value: Double, suffix: String): StringBuilder {
        // Doubles print via Double.toString, so 2.0 appears as "2.0", not "2".
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newBuilderPair(first: String, second: String): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    @JvmStatic
    fun buildWithDoubleTail(prefix: String, part1: String, part2: String, value: Double): StringBuilder {
        return StringBuilder(prefix).append(part1).append(part2).append(value)
    }

    @JvmStatic
    fun getMealIterator(dailyRecords: DailyRecord): Iterator<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal> {
        return dailyRecords.mealProgress.meals.iterator()
    }

    /** [getMealIterator], under the name the plan's meal menu calls it by. */
    @JvmStatic
    fun mealIterator(dailyRecord: DailyRecord): Iterator<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal> =
        getMealIterator(dailyRecord)

    @JvmStatic
    fun toWidgetMap(key: String, value: FullScreenWidgetData): Map<String, FullScreenWidgetData> {
        return mapOf(Pair(key, value))
    }

    @JvmStatic
    fun createPropertyReference(container: Class<*>, propertyKey: String, mutable: String, localVar: Int, factory: ReflectionFactory): KProperty1<*, *> {
        val ref = PropertyReference1Impl(container, propertyKey, mutable, localVar)
        return factory.property1(ref)
    }

    @JvmStatic
    fun startFragmentActivity(composeParams: ComposeParams, context: Intent? = null, source: ActivityCallback? = null, keyString: String) {
        val fragment = composeParams.fragment!!
        ViewUtils.showPaywall(fragment, context, source, keyString)
    }

    @JvmStatic
    fun addDailyRecord(list: String, date: LocalDate, value: Double, entries: MutableList<in ChartEntry>) {
        // Appends to the caller's list; entries for the same date are not filtered.
        entries.add(ChartEntry(list, date, value, null, null))
    }

    @JvmStatic
    fun matchesStoredValue(fragment: ShoppingListFragment, value: String, RawURL: Int, resId: String): Boolean {
        val context = fragment.requireContext()
        return resId == StringResources.getString(RawURL, context)
    }

    /** Removes the shown notification [id] of this app (a scheduled reminder already shown). */
    @JvmStatic
    fun cancelNotification(id: Int, context: Context) {
        NotificationManagerCompat.from(context).cancel(id)
    }

    /**
     * 3, 4 and 6 map to SUCCEEDED, FAILED and CANCELLED in workStateName; any other number counts
     * as unfinished.
     */
    @JvmStatic
    fun isFinishedState(state: Int): Boolean {
        return state == 3 || state == 4 || state == 6
    }

    @JvmStatic
    @Composable
    fun applyAndGetLong(value: UiComposer, roundTimer: Int, self: Int, paddingValues: UiComposer, concat: Boolean): Long {
        // begin and end bracket the theme colour lookup in that order; an exception from
        // getThemeColor leaves end uncalled.
        value.begin(roundTimer)
        val result = AppUtils.getThemeColor(self).value.toLong()
        value.end(concat)
        return result
    }

    /**
     * The compiler's null check of a platform value that was just read (checked, named by
     * message), then context.getString(resId), checked the same way.
     */
    @JvmStatic
    fun checkedGetString(checked: String?, message: String, context: Context, resId: Int, message2: String): String {
        requireNotNull(checked) { message }
        return requireNotNull(context.getString(resId)) { message2 }
    }

    /** A Spanish day label: the weekday name, the day of month and the month, e.g. "Lunes 5 Enero". */
    @JvmStatic
    fun concatDay(day: Int, month: String, dayName: String): String = "$dayName $day$month".trimEnd()

    /** The prefix written first, then the value: concatValue(7, "0") gives "07". */
    @JvmStatic
    fun concatValue(value: Any?, prefix: String): String = prefix + value

    /**
     * The check the rechange rows' bookmark runs before saving (the decompiled handler calls it
     * isNightMode and shows "some error occurred" when it fails): whether the device is online, as
     * the saved items are stored with the user's plan.
     */
    @JvmStatic
    fun isNightMode(context: Context): Boolean = ViewUtils.isNetworkAvailable(context)

    /** Whether [fragment] shows the dark theme. */
    @JvmStatic
    fun isDarkTheme(fragment: androidx.fragment.app.Fragment): Boolean = ViewUtils.isDarkTheme(fragment)

    /** Shows [message] as a short toast, when the fragment is attached. */
    @JvmStatic
    fun showToast(fragment: androidx.fragment.app.Fragment, message: String) = ViewUtils.showToast(fragment, message)
}
