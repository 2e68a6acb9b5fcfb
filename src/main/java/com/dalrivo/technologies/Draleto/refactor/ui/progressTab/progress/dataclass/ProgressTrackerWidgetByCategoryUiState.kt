/*
 * Holds the list state for keyed widgets and the query last searched.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

/**
 * Every field has a default value.
 */
@Keep
data class ProgressTrackerWidgetByCategoryUiState(
    val canScrollToTop: Boolean = false,
    val widgetSize: Int = 0,
    val widgetList: List<ProgressTrackerWidgetByCategory> = listOf(),
    val querySearched: String = ""
)
