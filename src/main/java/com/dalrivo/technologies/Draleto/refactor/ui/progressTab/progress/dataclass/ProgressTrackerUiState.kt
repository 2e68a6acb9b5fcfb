package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

/**
 * UI state for the main Progress Tracker screen.
 *
 * @property isLoading Whether the main screen is currently loading data.
 * @property isHealthConnectBannerShow Whether the Health Connect connection banner should be visible.
 * @property extraUiState Additional UI state of the screen.
 * @property widgets Main progress widgets displayed on the screen.
 */
@Keep
data class ProgressTrackerUiState(
    val isLoading: Boolean = true,

    val isHealthConnectBannerShow: Boolean = false,

    val extraUiState: ProgressTrackerExtraUiState = ProgressTrackerExtraUiState(),

    val widgets: List<ProgressTrackerWidgetUi> = emptyList(),
)
