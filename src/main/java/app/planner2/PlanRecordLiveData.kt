/*
 * Syncs one daily record through the view model's use case and reloads the day for the selected
 * date, which must be set. Only after both steps does it emit the synced record into a LiveData
 * builder scope.
 */
package app.planner2

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

class PlanRecordLiveData(private val viewModel: PlannerViewModel, private val dailyRecord: DailyRecord) {
    suspend fun load(liveDataScope: LiveDataScope<DailyRecord>) {
        val result = viewModel.syncRecordUseCase.syncDailyRecord(dailyRecord)
        viewModel.loadDayRecord(viewModel.selectedDateLive.value!!,false)
        liveDataScope.emit(result)
    }
}
