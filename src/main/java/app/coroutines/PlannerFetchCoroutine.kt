/*
 * Requests a generation plan for the record's registration date from the owner's daily record
 * repository, passing the shared list's contents and marking the call as not a timeout fallback.
 */
package app.coroutines

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams
import kotlin.jvm.internal.Ref

class PlannerFetchCoroutine(
    private val owner : PayWallLauncher,
    private val plannerParams: PlannerParams,
    private val dailyRecord : DailyRecord,
    private val existingList: Ref.ObjectRef<List<DailyRecord>>,
    private val forceRefresh : Boolean
) {

    suspend operator fun invoke(): Any? {
        return owner.dailyRecordRepository.fetchMusashiGenerationPlan(
            plannerParams = plannerParams,
            selectedCalendarDate = dailyRecord.realRegistrationDate,
            existingDailyRecords = existingList.element,
            isTimeoutFallback = false
        )


    }
}
