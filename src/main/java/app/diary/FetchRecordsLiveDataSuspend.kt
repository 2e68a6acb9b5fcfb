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
