package com.dalrivo.technologies.Draleto.refactor.core.services

import android.os.Bundle
import app.ui.actions2.StringResources

/**
 * The analytics name of a notification type ([type]: 5 blog, 11 bottom sheet, 13 simple, as the service asks).
 * No file tells the names: a reading that answers null, so the service puts no "type_string" in its bundle.
 */
fun StringResources.getTypeString(type: Int): String? = null

/**
 * The notification-shown event of a push the service posted ([type] its message type; [bundle] the extras it
 * mirrors): the analytics "notificationSent" with the bundle's type string and version, through the analytics
 * logger the service was injected with.
 */
fun sendNotificationEvent(type: Int, bundle: Bundle?, service: FirebaseMessagingServ) {
    service.logrocketApp.analytics.logNotificationSent(
        bundle?.getString("type_string"),
        bundle?.getString("version")?.toIntOrNull()
    )
}
