package parsing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The day a document id names: the ids of the weight and daily-record documents are the day as
 * day, month and year ("05-03-2024", or "05_03_2024" as the record ids write it), read at the start
 * of that day in the device zone. Text of another form throws ParseException.
 */
fun String.parseDate(): Date = SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(replace('_', '-'))!!
