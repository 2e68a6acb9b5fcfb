@file:JvmName("LocalDateBounds")

package app.util.dates

import java.time.LocalDate

/** Monday and Sunday of this day's week (AppUtils.getWeekBounds). */
fun LocalDate.getWeekBounds(): Pair<LocalDate, LocalDate> = AppUtils.getWeekBounds(this)
