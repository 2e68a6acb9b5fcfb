package planbuilder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.flow.filterNotNull

/**
 * Redraws the week pages of the meal plan builder whenever the view model gets a new plan (a week
 * loaded, a day pasted, cleared or regenerated), while the view is at least STARTED and once the
 * pager has been built by setupViews.
 */
class PlanDataCollector(private val fragment: MealPlanBuilderFragment) {
    suspend fun run() {
        fragment.viewModel.planData
            .filterNotNull()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect {
                if (fragment.viewModel.viewsInitialized) {
                    fragment.weeksPager()?.adapter?.notifyDataSetChanged()
                }
            }
    }
}
