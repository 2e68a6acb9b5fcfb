package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

import androidx.annotation.Keep

/**
 * A request to open one view of the main screen: the view id a notification or a menu action
 * names ("tallaria", "caloriesSettings", a PlanTab view id...) and, for chat notifications, the
 * chat to open. Notifications pass it as JSON (Gson) under "openViewData".
 */
@Keep
data class OpenViewData(
    val openView: String?,
    val chatId: Long? = null
) {
    /** The view id the screens route on. */
    val openViewId: String? get() = openView

    /** The win-back offer a win-back link names (a WinbackOfferId), null for other links. */
    var winbackId: String? = null
}
