package app.util.dates

import android.content.Context
import java.util.Date

/** [date] as the date fields show it: its day and month name in the app's language (AppUtils.formatDateWithMonthName). */
fun formatDate(date: Date, context: Context): String = AppUtils.formatDateWithMonthName(date, context)
