package app.meal.suggestions

/**
 * A callback of the meal suggestions, as adapter.DispatchingLambda kind 23 runs it: no file shows
 * more of it than that it is called with no arguments.
 */
typealias SuggestionCallback = () -> Any?
