/*
 * Logs a "planner_timeout_fallback" analytics event, then requests the same generation plan as the
 * normal fetch, with isTimeoutFallback set to true.
 */
package app.coroutines

import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.LogFormatter
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams
import kotlin.jvm.internal.Ref

class PlannerTimeoutFallbackCoroutine(
    private val owner : PayWallLauncher,
    private val plannerParams: PlannerParams,
    private val dailyRecord : DailyRecord,
    private val existingList: Ref.ObjectRef<List<DailyRecord>>,
    private val isTimeoutFallback : Boolean
) {

    suspend operator fun invoke(): Any? {

        // On each call the lambda gets the FirebaseAnalytics instance from the owner's context and
        // passes the event name to LogFormatter.
        val logEvent = { param : String ->
            val firebaseAnalytics = FirebaseAnalytics.getInstance(owner.context)

            LogFormatter.logEvent(firebaseAnalytics, param)
        }

        logEvent("planner_timeout_fallback")

        // The event is logged before the fetch starts, so it is recorded even when the fetch fails
        // or throws.
        return owner.dailyRecordRepository.fetchMusashiGenerationPlan(
            plannerParams = plannerParams,
            selectedCalendarDate = dailyRecord.realRegistrationDate,
            existingDailyRecords = existingList.element,
            isTimeoutFallback = true
        )

    }
}
