package extensions

import java.util.Date

/** A new date at the same instant as [date], so changing one leaves the other as it was. */
fun copyOf(date: Date): Date = Date(date.time)
