/*
 * Pairs a string key with one progress widget, which may be null.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

@Keep
data class ProgressTrackerWidgetByCategory(
    val key: String,
    val widget: ProgressTrackerWidgetUi?
)
