package planbuilder

import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Starts the meal plan builder screen once its view exists: loads the plan when the view model
 * holds none yet, puts the header on the first selected day when no day is shown, waits for that
 * day's record (setupViews builds the week pager around it), then sets up views, listeners and
 * observers, in that order, if the view is still there.
 */
class MealPlanBuilderStartup(private val fragment: MealPlanBuilderFragment) {
    suspend fun run() {
        val viewModel = fragment.viewModel
        if (viewModel.planData.value == null) {
            withContext(Dispatchers.IO) { viewModel.loadCalendarData() }
        }
        if (viewModel.headerState.value == null) {
            viewModel.setCurrentDate(viewModel.getStartDate())
        }
        if (viewModel.planData.value != null) {
            viewModel.recordFlow.flow.filterNotNull().first()
        }
        if (!ViewUtils.isViewReady(fragment)) return
        fragment.setupViews()
        fragment.setupListeners()
        fragment.setupObservers()
    }
}
