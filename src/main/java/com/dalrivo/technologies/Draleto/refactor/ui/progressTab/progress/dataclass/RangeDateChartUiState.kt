package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

import java.time.LocalDate

/**
 * UI model that stores the chart date range tracked by the Progress Tracker screen.
 *
 * @property startDate First date of the selected range.
 * @property endDate Last date of the selected range.
 */
@Keep
data class RangeDateChartUiState(
    val startDate: LocalDate,
    val endDate: LocalDate
)
