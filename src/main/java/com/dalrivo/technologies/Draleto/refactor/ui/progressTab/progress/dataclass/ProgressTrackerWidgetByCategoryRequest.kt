/*
 * Holds a search query together with the list of widgets to search.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

@Keep
data class ProgressTrackerWidgetByCategoryRequest(
    val querySearch: String,
    val itemsToSearch: List<ProgressTrackerWidgetUi>
)
