package app.calendar

import java.util.Date

/** A day picked in a date strip (DateStripKt): tapped, or held. */
fun interface DateCallback {
    fun onDate(date: Date)
}
