package analytics

import app.sync.DraletoEventLogger
import repository.CalendarRepository

/**
 * Reports what happens to daily records: the calendar repository the records come from and the
 * event logger the events go to.
 */
class DailyRecordEventTracker(
    @JvmField val calendarRepository: CalendarRepository,
    @JvmField val eventLogger: DraletoEventLogger
)
