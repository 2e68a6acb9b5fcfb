package app.ui.util

import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import dates.DateUtils
import java.text.NumberFormat
import java.util.Date
import kotlin.math.roundToInt as kotlinRoundToInt

/** Number, date and view helpers of the plan, meal and progress screens. */
object AppUtils {
    /** A Coil image loader for [context], with Coil's default memory and disk caches. */
    @JvmStatic
    fun newImageLoader(context: android.content.Context): coil.ImageLoader =
        coil.ImageLoader.Builder(context).build()

    /** [value] rounded half up to the nearest whole number; NaN throws IllegalArgumentException. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.kotlinRoundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.kotlinRoundToInt()

    /** [valueF] rounded half up (a slider's percent as a whole number); NaN throws. */
    @JvmStatic
    fun roundFloatToInt(valueF: Float): Int = valueF.kotlinRoundToInt()

    /** [value] with the device locale's grouping (1,234); null for null. */
    @JvmStatic
    fun formatInteger(value: Int?): String? = value?.let { NumberFormat.getIntegerInstance().format(it) }

    /** [date] at 00:00 of its day. */
    @JvmStatic
    fun toStartOfDay(date: Date): Date = DateUtils.startOfDay(date)

    /** [date] moved by [days] days (negative moves back), keeping its time of day. */
    @JvmStatic
    fun plusDays(days: Int, date: Date): Date = DateUtils.addDays(days, date)

    /**
     * The week of [date]: its first day (the locale's first day of the week) at 00:00 and its last
     * day at the end of the day.
     */
    @JvmStatic
    fun getWeekRange(date: Date): Pair<Date, Date> {
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date
        val offset = (calendar.get(java.util.Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
        calendar.add(java.util.Calendar.DAY_OF_YEAR, -offset)
        val first = DateUtils.startOfDay(calendar.time)
        calendar.add(java.util.Calendar.DAY_OF_YEAR, 6)
        return Pair(first, DateUtils.endOfDay(calendar.time))
    }

    /** [dp] in pixels of the device's screen. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** Shows [view] when [visible], else removes it from the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows [dialog] over [fragment]; [canDismissOnSwipe] lets a swipe close it. [defaultsMask] is
     * the defaults mask of the compiled call and changes nothing.
     */
    @JvmStatic
    fun showDialog(fragment: Fragment, dialog: AlertDialogObject, canDismissOnSwipe: Boolean, defaultsMask: Int) =
        ViewUtils.showAlertDialog(fragment, dialog, canDismissOnSwipe, defaultsMask)

    /**
     * Opens the paywall from [fragment] for the premium feature named [source] ("NUMBER_OF_MEALS"),
     * in place of the feature; [onPremiumGranted] runs when it closes with a purchase. [intent] (a
     * paywall intent of the caller's) is not used: the paywall of [source] opens. [defaultsMask] is
     * the defaults mask of the compiled call and changes nothing.
     */
    @JvmStatic
    fun showDialogNamed(fragment: Fragment, intent: Intent?, onPremiumGranted: () -> Unit, source: String, defaultsMask: Int) =
        ViewUtils.showPaywall(fragment, onPremiumGranted, source)

    /** Kotlin's compareValues: nulls first, then the natural order of [a] and [b]. */
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)
}
