// Material's MaterialCalendar under the name the minifier left (datepicker.l), with Y() its
// toggleVisibleSelector (package-private in the library, reached by reflection): the month/year
// header's click switches between the day grid and the year list. A reading: of the calendar's
// click listeners only this one calls a single method of the calendar.
package com.google.android.material.datepicker

typealias l = MaterialCalendar<*>

/** MaterialCalendar.toggleVisibleSelector() */
fun MaterialCalendar<*>.Y() {
    val method = MaterialCalendar::class.java.getDeclaredMethod("toggleVisibleSelector")
    method.isAccessible = true
    method.invoke(this)
}
