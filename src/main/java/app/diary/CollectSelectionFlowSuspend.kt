/*
 * Collects the fragment view model's weekFlow and passes each value to an EnumCatalog built with
 * 2.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment

private suspend fun collectSelectionFlowSuspend(fragment: MealPlanBuilderSelectedRangeDaysFragment) {
    fragment.viewModel.weekFlow.collect(EnumCatalog(fragment, 2))
}
