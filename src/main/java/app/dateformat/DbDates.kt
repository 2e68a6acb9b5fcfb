package app.dateformat

import app.util.dates.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Dates as the plan's rows store them.

/** The start of this day (the form day comparisons use). */
fun Date.dateFromDB(): Date = AppUtils.startOfDay(this)

/** A day written as dd/MM/yyyy (the exercise header's date), at its start; today when unreadable. */
fun String.dateFromDB(): Date = parseWith(this, "dd/MM/yyyy") ?: AppUtils.startOfDay(Date())

/**
 * The day health data was last synced, written as yyyy-MM-dd (or dd/MM/yyyy), at its start; the
 * epoch when unreadable, so every day counts as after it.
 */
fun String.parseSyncDate(): Date = parseWith(this, "yyyy-MM-dd") ?: parseWith(this, "dd/MM/yyyy") ?: Date(0)

private fun parseWith(text: String, pattern: String): Date? =
    try {
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)?.let { AppUtils.startOfDay(it) }
    } catch (e: ParseException) {
        null
    }
