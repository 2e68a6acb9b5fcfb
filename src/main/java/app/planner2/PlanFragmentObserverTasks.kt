package app.planner2

import android.util.Log
import app.plan.ui.PlannerPagerAdapter
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The coroutine steps the plan's observers (PlanFragmentObserver) start.

/**
 * Case 6: builds the plan's weeks from the loaded plan (off the main thread) and hands them to the
 * weeks pager; the days' progress bar is hidden then.
 */
class CreateChatLambda(private val fragment: PlanFragment, private val planData: PlanData) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val weeks = planData.dailyRecordsByWeek
        withContext(Dispatchers.Main) {
            val binding = fragment.binding ?: return@withContext
            (binding.weeksPager.adapter as? PlannerPagerAdapter)?.let { adapter ->
                adapter.items = weeks
                adapter.notifyDataSetChanged()
            }
            binding.progressDailyRecords.setVisible(false)
        }
    }
}

/**
 * Case 16: the answer of a plan request; a failure is logged and the plan is loaded again, so the
 * screen shows what is stored.
 */
class HandleResponseLambda(private val fragment: PlanFragment, private val response: Response<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response is Response.Error) {
            Log.e("PlanFragment", "plan request failed", response.failure)
            fragment.planViewModel.refreshPlan()
        }
    }
}

/** Case 18: Health Connect changed the day shown: the day is read again. */
class HealthConnectUpdateLambda(private val fragment: PlanFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val planViewModel = fragment.planViewModel
        planViewModel.fetchDailyRecord(planViewModel.dailyRecordLive.value?.dailyRecordID)
    }
}

/** Case 21: loads the plan's settings for the plan sheet that opens beside it. */
class PlanViewModelIoTask(private val planViewModel: PlannerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        planViewModel.loadPlanSettings()
    }
}

/** Case 28: the days' sync worker brought changes: the plan is loaded again. */
class FetchBasicPlanDataLambda(private val fragment: PlanFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { fragment.planViewModel.refreshPlan() }
    }
}
