@file:JvmName("LocalDateFormat")

package dates

import android.content.Context
import app.util.dates.AppUtils
import java.time.LocalDate

/** This day as a full date in the user's language ("March 5, 2025", "5 de marzo de 2025"). */
fun LocalDate.toFormattedString(context: Context, language: String?): String =
    AppUtils.formatDayMonthYearLocalized(this, context, language)
