package meals

import javax.inject.Inject

/**
 * The meal suggestions repository the plan view model (PlannerViewModel) and the meal suggestions
 * screen (RechangeViewModel, through MealSuggestionsLoader) are built with: it asks the recipe
 * suggestion service for recipes that fit a meal (generateSuggestions, in
 * MealSuggestionsRequests.kt). [suggestionService] is that service, a RecipeSuggestionApi; it is
 * typed Any here only because that interface is not in the build yet. A repository built without
 * it (the injectable constructor, as the plan view model's factory builds it) answers every
 * request with an error.
 */
class MealSuggestionsRepository(val suggestionService: Any?) {

    @Inject
    constructor() : this(null)
}
