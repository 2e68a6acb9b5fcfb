package app.ui.actions2

import android.content.Context
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import android.content.SharedPreferences
import app.data.preferences.AppPreferences
import app.util.dates.AppUtils

/**
 * String lookups that take the context explicitly, for adapters and callbacks that hold one, and
 * the text size of the compose labels.
 */
object StringResources {

    @JvmStatic
    fun getString(resId: Int, context: Context): String = context.getString(resId)

    @JvmStatic
    fun resolve(resId: Int, context: Context): String = getString(resId, context)

    /** The string in context's language; with a localized context it gives that language's text. */
    @JvmStatic
    fun getText(resId: Int, context: Context): String = getString(resId, context)

    /** Name of month (Calendar.JANUARY = 0 ...) in the context's language. */
    @JvmStatic
    fun monthName(month: Int, context: Context): String = AppUtils.getMonthName(month, context)

    /** size in sp. */
    @JvmStatic
    fun fontSize(size: Int): TextUnit = size.sp

    /** The reminder that a notification id stands for (SplashActivity's "notificationId" extra). */
    @JvmStatic
    fun fromId(id: Int): ReminderNotification? = ReminderNotification.entries.firstOrNull { it.id == id }

    /** The app's main preferences file, for callers that read a raw key ("MEAL_VERSION", ...). */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = AppPreferences.getPreferences(context)

    /** The same preferences file, under the name the providers and login screens call. */
    @JvmStatic
    fun preferences(context: Context): SharedPreferences = getPreferences(context)

    /**
     * [size] sp that keeps its size whatever the device's font scale (as a packed TextUnit, for the
     * compiled calendar items that build their text styles from it).
     */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun scaledTextSize(composer: androidx.compose.runtime.Composer, size: Int): Long {
        val scale = composer.consume(androidx.compose.ui.platform.LocalDensity).fontScale
        return b4.b_2.S((size / scale).toDouble())
    }
}
