package app.meal.suggestions

import javax.inject.Inject

/**
 * Runs the recipe suggestion requests of the meal suggestions screen for [viewModel] (load() in
 * MealSuggestionsLoader.kt). [isFirstPage] marks a request for the first page, whose result is
 * published as the meal's suggestions; [resetRequested] makes the result replace the meal's
 * stored suggestions instead of being appended to them. RechangeViewModel, which is built with
 * this loader, sets itself as [viewModel].
 */
class MealSuggestionsLoader @Inject constructor() {
    lateinit var viewModel: RechangeViewModel
    var isFirstPage = true
    var resetRequested = false
}

/** Sets the value of a state flow, the way the suggestion code sets its LiveData (postValue). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.postValue(value: T) {
    this.value = value
}
