package app.diary

import zl.k
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import plansync.PlanSyncViewModel
import app.ui.actions2.ViewUtils

class MealPlanSetupLambda(
    private val fragment: MealPlanBuilderFragment,
    private val kind: Int,
) : Function0<Unit> {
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
                    (fragment.sharedViewModel.value as PlanSyncViewModel).syncDailyRecord(it)
                }
            }
        }
    }
}
