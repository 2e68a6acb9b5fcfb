package app.planner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * [PlannerViewModel.fetchDailyRecordData] under the argument names the meal plan builder's range
 * paste (app.dialog.ActionObserver) calls it with: [eraseAll] is the first flag (autoRegister),
 * [updateMapWithItem] the second (isEducationalPlaner), [dailyRecordsToUpdate] the days handed on
 * (shoppingItems) and [currentLifecycle] the caller's lifecycle.
 */
fun PlannerViewModel.fetchDailyRecordData(
    dailyRecord: DailyRecord,
    eraseAll: Boolean,
    updateMapWithItem: Boolean,
    dailyRecordsToUpdate: List<DailyRecord>?,
    currentLifecycle: Lifecycle,
    index: Int,
    source: app.coroutines.RecordSource,
): LiveData<DailyRecord> =
    fetchDailyRecordData(dailyRecord, eraseAll, updateMapWithItem, dailyRecordsToUpdate, currentLifecycle, index, source)
