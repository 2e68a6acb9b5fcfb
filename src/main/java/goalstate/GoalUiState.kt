package goalstate

/** A goal card's state (goals.GoalComposables.GoalCard): its title and the part reached (0 to 1). */
data class GoalUiState(val title: String, val progress: Float)
