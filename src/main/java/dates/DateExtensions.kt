package dates

import app.util.dates.AppUtils
import java.util.Date

/** The same day at 00:00:00.000 in the device time zone. */
fun Date.toStartOfDay(): Date = AppUtils.startOfDay(this)
