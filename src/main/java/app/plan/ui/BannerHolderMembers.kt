package app.plan.ui

import androidx.fragment.app.Fragment
import app.planner2.PlannerViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Members the plan tab's banner row (BannerHolder) reads on classes of other parts, as extensions,
 * each in the plainest form its name and caller give.
 */

/**
 * The plan's days as loaded last ([PlannerViewModel.planDataLive]), earliest first; empty until the
 * plan has loaded. A reading: the view model keeps the days in its plan data only.
 */
val PlannerViewModel.dailyRecords: StateFlow<List<DailyRecord>>
    get() = MutableStateFlow(planDataLive.value?.dailyRecordPlanData?.map { it.dailyRecord } ?: emptyList())

/**
 * Runs [fragment]'s pending child transactions, so the banner pages built next find its child
 * fragment manager settled (a reading: the name alone says the fragment is got ready).
 */
fun ViewUtils.prepareFragment(fragment: Fragment) {
    if (fragment.isAdded) fragment.childFragmentManager.executePendingTransactions()
}
