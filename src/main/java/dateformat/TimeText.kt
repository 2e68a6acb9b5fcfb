package dateformat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A reminder's time as its label shows it: 12-hour clock with AM/PM, e.g. "08:30 AM" (as the water reminder times). */
fun Date.toTimeText(): String = SimpleDateFormat("hh:mm a", Locale.ROOT).format(this)
