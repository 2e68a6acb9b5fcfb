package app.util.dates

import java.util.Date

/** The whole days between this date and [other] ([AppUtils.daysUntil]). */
fun Date.daysUntil(other: Date): Int = AppUtils.daysUntil(this, other)
