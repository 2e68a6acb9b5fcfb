@file:JvmName("AppUtilsExtensions")

package app.util3

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt
import units.UnitConverter

// Extension helpers of app.util3 that its callers import by name.

/** A new ArrayList with this collection's elements. */
fun <T> Collection<T>.copyToArrayList(): ArrayList<T> = ArrayList(this)

/** Whole kilocalories as whole kilojoules (4.184 kJ per kcal, rounded). */
fun toKjInt(kcal: Int): Int = (kcal * UnitConverter.KJ_PER_KCAL).roundToInt()

/**
 * A day stored as UTC midnight, as the same calendar day at local midnight: the year, month and day
 * are read in UTC and set in the device's time zone.
 */
fun Date.utcToLocal(): Date {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.time = this
    val local = Calendar.getInstance()
    local.clear()
    local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
    return local.time
}

/** Midnight at the start of this date's day (device time zone). */
fun Date.startOfDay(): Date = app.util.dates.AppUtils.startOfDay(this)
