package dates

import android.content.Context
import app.util.dates.AppUtils
import java.util.Date

/** The day and month name of this date in the context's language (AppUtils.formatDateWithMonthName). */
fun Date.formatDateWithMonthName(context: Context): String = AppUtils.formatDateWithMonthName(this, context)

/** Whole days from this date until [other] (daysBetween): negative when [other] is earlier. */
fun Date.daysBetween(other: Date): Int = daysBetween(this, other)
