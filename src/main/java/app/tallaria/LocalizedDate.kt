package app.tallaria

import java.util.Date

/** A day handed to SaveRecordFlow's saveRecord with the day record stored for it. */
data class LocalizedDate(val date: Date)
