/*
 * Builds the ComposeParams for a MealSuggestionBottomSheet on each call. It reads the current
 * value of each of the sheet's view model holders and passes the sheet itself as the fragment.
 */
package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class ArgumentsProvider(private val owner: MealSuggestionBottomSheet): () -> ComposeParams {
    override fun invoke(): ComposeParams {
        val homeViewModel = owner.mealViewModel.value
        val rechangeViewModel = owner.suggestionViewModel.value
        val databaseViewModel = owner.planViewModel.value
        val plannerViewModel = owner.bookmarkViewModel.value
        // The calendar view model is only passed on while the planner builds a meal plan
        val planCalendarViewModel = if (plannerViewModel.isMealPlanBuilderMode) owner.profileViewModel.value else null
        // Note the mapping: bookmarkViewModel is passed as planViewModel, and planViewModel is
        // passed as databaseViewModel.
        return ComposeParams(fragment = owner, menuSharedViewModel = homeViewModel, planViewModel = plannerViewModel, databaseViewModel = databaseViewModel, rechangeViewModel = rechangeViewModel, mealPlanBuilderViewModel = planCalendarViewModel)
    }
}
