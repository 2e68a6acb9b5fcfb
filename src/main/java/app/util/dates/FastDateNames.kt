package app.util.dates

import android.content.Context
import java.util.Date

/**
 * [dates.formatRelativeTime] (the fasting screens' "Today, 08:30") under the name the fast set-up
 * screen calls it by on [AppUtils].
 */
fun AppUtils.formatRelativeTime(context: Context, language: String, date: Date): String =
    dates.formatRelativeTime(context, language, date)
