/*
 * Starts the builder activity's setup by loading its calendar data.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity

suspend fun MealPlanBuilderActivity.initPlan() {
    val flags = MealPlanBuilderActivity.DEFAULT_FLAGS
    setupViewModel.loadCalendarData()
}
