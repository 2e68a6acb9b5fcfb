package app.chat.ui

import parsing.parseDate
import java.util.Date

/** The day of a date key ("dd-MM-yyyy", as the check-in pages key their entries), or null when it doesn't parse. */
fun parseDate2(dateKey: String): Date? = runCatching { dateKey.parseDate() }.getOrNull()
