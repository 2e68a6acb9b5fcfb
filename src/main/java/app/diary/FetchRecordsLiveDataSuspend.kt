package app.diary

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

private suspend fun fetchRecordsLiveDataSuspend(
    viewModel: PlanCalendarViewModel,
    startDate: Date,
    clientAssignedPrograms: ArrayList<out Any?>,
    window: LiveDataScope<DailyRecord?>
) {
    val latestRecordResult =
        viewModel.portionStore.ensureDailyRecord(clientAssignedPrograms, startDate)
    // Emits at most one value; a success with null data emits null, while a failure emits nothing.
    when (latestRecordResult) {
        is Response.Success -> window.emit(latestRecordResult.data)
        is Response.Error -> latestRecordResult.failure.printStackTrace()
    }
}

/**
 * The day records of the plan calendar as the records live data reads them: [ensureDailyRecord]
 * answers the stored record of a day, Success(null) when the day has none yet, Error when the
 * lookup fails. The programs assigned to the user are the ones the day's record was built from and
 * are only reported to the log.
 */
class PlanCalendarRecordStore(private val repository: app.sync.DailyRecordRepository2) {
    suspend fun ensureDailyRecord(clientAssignedPrograms: ArrayList<out Any?>, date: Date): Response<DailyRecord?> {
        android.util.Log.d("PlanCalendar", "record of $date with ${clientAssignedPrograms.size} assigned programs")
        return repository.getDailyRecordByDate(date)
    }
}

/** The record store over the view model's day-record repository. */
val PlanCalendarViewModel.portionStore: PlanCalendarRecordStore
    get() = PlanCalendarRecordStore(dailyRecordRepository)
