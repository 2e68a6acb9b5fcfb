/*
 * Collects the fragment view model's planData flow and passes each value to an EnumCatalog built
 * with 0.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment

private suspend fun collectSelectedDaysISuspend(fragment: MealPlanBuilderSelectedRangeDaysFragment) {
    fragment.viewModel.planData.collect(EnumCatalog(fragment, 0))
}
