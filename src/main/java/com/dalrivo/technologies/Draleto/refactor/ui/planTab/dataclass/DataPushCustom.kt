package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import java.io.Serializable

/**
 * The app's own data of a push notification, read from the message's data map: its [strategy]
 * ("blog-content", "bottom-sheet", "simple", "open-view") and the fields that strategy uses: the
 * blog post ([blogURL], [blogType], [blogId]), the bottom sheet's page ([notificationId]), the screen
 * to open ([openView]) and the scheduled event it belongs to ([scheduledEventId]). It travels to the
 * screens as a serializable extra or argument.
 */
data class DataPushCustom(
    var strategy: String = "",
    var scheduledEventId: String? = null,
    var blogURL: String? = null,
    var blogType: String? = null,
    var blogId: String? = null,
    var notificationId: String? = null,
    var openView: String? = null,
) : Serializable
