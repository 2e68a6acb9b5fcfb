@file:JvmName("UiAlertForms")

package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/*
 * Further forms of the alert as the settings screens' callbacks build it, in the manner of
 * AlertDialogObjectForms: each maps its argument names onto AlertDialogObject's own fields.
 */

/**
 * A one-button notice: [message] is its body and its button runs [action1]. [isFirsCard] true
 * leaves that first button only (reading: no caller shows another use).
 */
@JvmName("fromAction1Form")
fun AlertDialogObject(
    title: String,
    message: String,
    action1: () -> Any?,
    isFirsCard: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    onClickListenerPositiveButton = { action1() },
    singleOption = isFirsCard,
)
