package app.diary

import java.util.Date

/** A span of days, both ends included, as the calendar's refresh checks a day against it. */
class DateRange(val start: Date, val end: Date)
