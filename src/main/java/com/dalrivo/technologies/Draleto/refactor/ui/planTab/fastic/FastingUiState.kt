package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

/** Outcome of the last fasting action (start, finish, delete) of the fasting screens. */
sealed class FastingUiState {
    data object Idle : FastingUiState()
    data object Loading : FastingUiState()

    /** Fasts of the history were deleted; the history list and chart are rebuilt. */
    data object SuccessDeletedExecutedFastings : FastingUiState()

    /** A fast was saved (started, finished or added by hand). */
    data object SuccessSavedFast : FastingUiState()
    data class Error(val failure: Throwable) : FastingUiState()
}
