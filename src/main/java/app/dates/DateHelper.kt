package app.dates

import app.util.dates.AppUtils
import java.util.Date

/** Day checks of the plan's banners and rows. */
object DateHelper {
    /** True when date falls on today. */
    @JvmStatic
    fun isToday(date: Date): Boolean = AppUtils.startOfDay(date) == AppUtils.startOfDay(Date())

    /** The end of today in milliseconds: a discount without an end date runs until then. */
    @JvmStatic
    fun defaultEndTime(): Long = AppUtils.addDays(1, AppUtils.startOfDay(Date())).time - 1
}
