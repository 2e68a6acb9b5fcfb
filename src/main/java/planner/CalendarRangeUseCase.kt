package planner

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Loads the days the calendar shows, from startDate to endDate, bringing the server's records of
 * the range in first. The days are published in [records], oldest first; with a user id only that
 * user's days are kept (a record id starts with the first four characters of the user id).
 */
class CalendarRangeUseCase(private val dailyRecords: DailyRecordRepository2) {

    private val _records = MutableStateFlow<List<DailyRecord>>(emptyList())
    val records: StateFlow<List<DailyRecord>> = _records.asStateFlow()

    suspend operator fun invoke(startDate: Date, endDate: Date, userId: String?) {
        val loaded = dailyRecords.getDailyRecords(true, startDate, endDate).dataOrNull() ?: return
        _records.value =
            if (userId.isNullOrEmpty()) loaded else loaded.filter { it.dailyRecordID.startsWith(userId.take(4)) }
    }
}
