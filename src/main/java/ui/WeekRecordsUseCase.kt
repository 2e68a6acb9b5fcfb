package ui

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Calendar
import java.util.Date
import planner.dataOrNull

/**
 * The stored days of one week: the week that holds the selected date, moved by weekOffset weeks
 * (-1 the week before, 1 the week after). Days without a record are left out; oldest first.
 */
class WeekRecordsUseCase(private val records: DailyRecordRepository2) {

    suspend operator fun invoke(weekOffset: Int, selectedDate: Date): List<DailyRecord> {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        calendar.add(Calendar.WEEK_OF_YEAR, weekOffset)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val start = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        val end = calendar.time
        return records.getDailyRecords(false, start, end).dataOrNull() ?: emptyList()
    }
}
