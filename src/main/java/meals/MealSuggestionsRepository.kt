package meals

import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.RecipeSuggestionApi
import javax.inject.Inject

/**
 * The meal suggestions repository the plan view model (PlannerViewModel) and the meal suggestions
 * screen (RechangeViewModel, through MealSuggestionsLoader) are built with: it asks the recipe
 * suggestion service for recipes that fit a meal (generateSuggestions, in
 * MealSuggestionsRequests.kt). [suggestionService] is that service (the cloud functions'
 * RecipeSuggestionApi, as PlannerViewModelFactory and RechangeViewModelFactory build it). A
 * repository built without it (the injectable constructor) answers every request with an error.
 */
class MealSuggestionsRepository(val suggestionService: RecipeSuggestionApi?) {

    @Inject
    constructor() : this(null)
}
