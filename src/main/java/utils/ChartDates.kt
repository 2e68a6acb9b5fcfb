package utils

import java.time.LocalDate
import kotlin.math.roundToLong

/**
 * The date window of a weekly progress chart that ends on this day: the seven days up to it (a reading: the
 * nutrition, steps and sleep widgets are the weekly ones).
 */
fun LocalDate.toChartDateRange(): Pair<LocalDate, LocalDate> = minusDays(6) to this

/** The last day of this day's month: where a month-aligned progress chart (body measures) ends. */
fun LocalDate.toChartEndDate(): LocalDate = withDayOfMonth(lengthOfMonth())

/** [value] rounded to one decimal for the widget's value row; null stays null. */
fun roundForDisplay(value: Double?): Double? = value?.let { (it * 10).roundToLong() / 10.0 }
