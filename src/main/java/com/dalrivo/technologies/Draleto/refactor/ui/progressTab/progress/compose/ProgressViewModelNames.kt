package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import kotlinx.coroutines.flow.MutableStateFlow

// The progress view model's streams and actions under the names the progress tab's composables use.

/** The widgets' extra state (units, language, dragging): progressExtraState. */
val ProgressTrackerViewModel.extraUiState: MutableStateFlow<ProgressTrackerExtraUiState>
    get() = progressExtraState

/** Moves the widget at [from] to [to] (the grid's reorder): moveWidget. */
fun ProgressTrackerViewModel.moveWidgetItem(from: Int, to: Int) = moveWidget(from, to)
