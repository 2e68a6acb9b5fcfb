package ui

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import planner.dataOrNull

/**
 * One operation on a daily record, chosen by [operation] when the use case is built (the plan
 * view model holds one of each). Reading a day publishes it in [record] and, when asked to, the
 * loading state in [isLoading]; the other operations write through [records].
 */
class DailyRecordUseCase(
    private val records: DailyRecordRepository2,
    private val operation: Operation
) {

    enum class Operation {
        /** Reads the day of a date into [record]. */
        READ,

        /** Stores the record as it is. */
        SAVE,

        /** Empties the day (nothing logged) and takes it off the plan shown, to be generated again. */
        DELETE,

        /** Empties the day's log (items eaten, water, exercises, quick record) and stores it. */
        RESET,

        /** Keeps the record in [copiedRecord], the day a later paste writes over another day. */
        COPY
    }

    /** The days' store the operations read and write. */
    val repository: DailyRecordRepository2
        get() = records

    private val _record = MutableStateFlow<DailyRecord?>(null)
    val record: StateFlow<DailyRecord?> = _record.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _copiedRecord = MutableStateFlow<DailyRecord?>(null)
    val copiedRecord: StateFlow<DailyRecord?> = _copiedRecord.asStateFlow()

    /** Reads the stored day of [date] into [record]; with [showLoading] [isLoading] is true meanwhile. */
    suspend operator fun invoke(date: Date, showLoading: Boolean) {
        if (showLoading) _isLoading.value = true
        try {
            _record.value = records.getDailyRecordByDate(date).dataOrNull()
        } finally {
            if (showLoading) _isLoading.value = false
        }
    }

    /** Runs [operation] on [dailyRecord]; a null record does nothing. */
    suspend operator fun invoke(dailyRecord: DailyRecord?) {
        dailyRecord ?: return
        when (operation) {
            Operation.READ -> _record.value = records.getDailyRecordById(dailyRecord.dailyRecordID).dataOrNull()
            Operation.SAVE -> records.saveDailyRecord(dailyRecord)
            Operation.DELETE -> {
                clearLog(dailyRecord)
                dailyRecord.isDisplayed = false
                dailyRecord.isGenerated = false
                records.updateDailyRecord(dailyRecord)
            }
            Operation.RESET -> {
                clearLog(dailyRecord)
                records.updateDailyRecord(dailyRecord)
            }
            Operation.COPY -> _copiedRecord.value = dailyRecord
        }
    }

    private fun clearLog(dailyRecord: DailyRecord) {
        dailyRecord.meals.forEach { meal -> meal.mealItems.forEach { it.isEaten = false } }
        dailyRecord.mealProgress.consumedCalories = 0.0
        dailyRecord.waterProgress.consumedNumberOfContainers = 0
        dailyRecord.waterProgress.importedMl = null
        dailyRecord.waterProgress.offsetMl = null
        dailyRecord.exercises.clear()
        dailyRecord.quickRecord = null
    }
}
