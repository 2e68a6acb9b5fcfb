/*
 * Collects the fragment view model's selectedDates flow and passes each value to an EnumCatalog
 * built with 1.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment

private suspend fun collectSelectedDaysESuspend(fragment: MealPlanBuilderSelectedRangeDaysFragment) {
    fragment.viewModel.selectedDates.collect(EnumCatalog(fragment, 1))
}
