package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast

/** The fasting history screen's list: loading, empty, or the user's fasts, newest first. */
sealed class FastingHistoryState {
    data object Loading : FastingHistoryState()
    data object Empty : FastingHistoryState()
    data class Success(val fastHistories: List<Fast>) : FastingHistoryState()
}
