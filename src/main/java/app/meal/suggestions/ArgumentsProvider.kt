package app.meal.suggestions

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Each call reads the owner's view models afresh.
 */
class ArgumentsProvider(private val owner: MealSuggestionBottomSheet): () -> ComposeParams {
    override fun invoke(): ComposeParams {
        val homeViewModel = owner.mealViewModel.value
        val rechangeViewModel = owner.suggestionViewModel.value
        val databaseViewModel = owner.planViewModel.value
        val plannerViewModel = owner.bookmarkViewModel.value
        // The calendar view model is only passed on when the planner enables it
        val planCalendarViewModel = if (plannerViewModel.isCalendarEnabled) owner.profileViewModel.value else null
        // Local names differ from the parameters: bookmarkViewModel is passed as plannerViewModel,
        // and suggestionViewModel as rechangeViewModel.
        return ComposeParams(context = owner, mealViewModel = homeViewModel, plannerViewModel = plannerViewModel, planViewModel = databaseViewModel, rechangeViewModel = rechangeViewModel, calendarViewModel = planCalendarViewModel)
    }
}
