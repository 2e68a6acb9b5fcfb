package planner

import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The state of the plan's daily-record sync: the state of the newest work enqueued under
 * SYNC_DAILY_RECORDS_WORK_NAME (the name DailyRecordSyncUseCase enqueues), null before any sync.
 */
class PlanStatusUseCase(workManager: WorkManager) {

    val status: Flow<WorkInfo.State?> =
        workManager.getWorkInfosForUniqueWorkFlow(DailyRecordSyncUseCase.WORK_NAME).map { infos ->
            infos.lastOrNull()?.state
        }
}
