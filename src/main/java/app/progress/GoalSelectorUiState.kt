package app.progress

/**
 * The weight screen's goal selector as ProgressTrackerViewModel keeps it ([ProgressTrackerViewModel.goalSelectorState]):
 * the goals offered ([options]), whether the list is open ([isExpanded]) and whether they are still being
 * loaded ([isLoading]). Reading: DisposableStateReset (the screen's dispose step) is the one caller; it
 * empties and closes the selector, so these three fields are the ones it shows.
 */
data class GoalSelectorUiState(
    val options: List<Any> = emptyList(),
    val isExpanded: Boolean = false,
    val isLoading: Boolean = false,
    /** Whether the selector sheet is shown (ProgressActions kinds 12 and 13 open it from the goal card). */
    val isVisible: Boolean = false,
)
