package app.diary

import zl.k
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import plansync.PlanSyncViewModel
import app.ui.actions2.ViewUtils
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class MealPlanSetupLambda(
    private val fragment: MealPlanBuilderFragment,
    private val kind: Int,
) : Function0<Unit> {
    /** The setup step the builder screen launches with its observers: kind 2, see [run]. */
    constructor(fragment: MealPlanBuilderFragment) : this(fragment, 2)

    /**
     * Waits until the builder's plan has loaded, then runs this lambda once (kind 2 shows the
     * day's content and bottom bar and marks the builder ready).
     */
    suspend fun run() {
        fragment.viewModel.planData.filterNotNull().first()
        invoke()
    }

    /**
     * Kinds 0 and 1 both finish with true.
     */
    override fun invoke() {
        when (kind) {
            0 -> run {
                fragment.onFinishClicked(true)
            }
            1 -> run {
                fragment.onFinishClicked(true)
            }
            2 -> run {
                // Binding is dereferenced with !!, so the block is skipped once the view is no
                // longer active.
                if (ViewUtils.isViewActive(fragment)) {
                    fragment.binding!!.contentLayout.alpha = 1f
                    fragment.binding!!.bottomLayout.alpha = 1f
                    fragment.viewModel.pendingItem.k(true)
                    fragment.viewModel.weekState.k(true)
                }
            }
            3 -> run {
                fragment.draletoAnalyticsManager.logMealPlanRefresh()
                // Analytics is logged every time, but the refresh only runs with a non-empty date
                // range.
                fragment.viewModel.dateRange.value?.takeIf { it.isNotEmpty() }?.let {
                    fragment.viewModel.refreshPlan(fragment.mUserViewModel!!, false)
                }
            }
            else -> run {
                fragment.draletoAnalyticsManager.logMealPlanRefresh()
                fragment.viewModel.refreshPlan(fragment.mUserViewModel!!, true)
                // Sync runs only when a record value is present.
                fragment.viewModel.recordFlow.value?.let {
                    fragment.sharedViewModel.syncDailyRecord(it)
                }
            }
        }
    }
}

/** The builder's refresh (redo) of the selected days' meal plan. */
fun DraletoEventLogger.logMealPlanRefresh() {
    android.util.Log.d("LogEvent", "=========== MPBMealPlanRefresh ===============")
    firebaseAnalytics.logEvent("MPBMealPlanRefresh", android.os.Bundle())
}

/**
 * A day of the builder changed: the shared plan's days are synced with the other members, even
 * without other local changes.
 */
fun PlanSyncViewModel.syncDailyRecord(record: DailyRecord) {
    android.util.Log.d("PlanSync", "day ${record.dailyRecordID} changed, syncing the shared plan")
    requestSync(true)
}
