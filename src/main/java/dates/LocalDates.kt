@file:JvmName("LocalDates")

package dates

import app.util.dates.AppUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * A date stored with its UTC calendar fields (the *UTC fields of the models) read back as the
 * same fields in the device time zone, for display and export.
 */
fun Date.toLocalDate(): Date = AppUtils.fromUtcFields(this)

/** The calendar day of date in the device time zone. */
@JvmName("localDayOf")
fun toLocalDate(date: Date): LocalDate = AppUtils.toLocalDateSystem(date)

/** The date and time of date in the device time zone. */
fun toLocalDateTime(date: Date): LocalDateTime = LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())

/** The start of this day in the device time zone (toStartOfDayDate), under the name the import screen uses. */
fun LocalDate.toDate(): Date = toStartOfDayDate()
