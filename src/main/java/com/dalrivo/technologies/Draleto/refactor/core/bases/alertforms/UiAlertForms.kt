@file:JvmName("UiAlertForms")

package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialobOject

/*
 * Further forms of the alert as the settings screens' callbacks build it, in the manner of
 * AlertDialobObjectForms: each maps its argument names onto AlertDialobOject's own fields.
 */

/**
 * A one-button notice: [message] is its body and its button runs [action1]. [isFirsCard] true
 * leaves that first button only (reading: no caller shows another use).
 */
@JvmName("fromAction1Form")
fun AlertDialobOject(
    title: String,
    message: String,
    action1: () -> Any?,
    isFirsCard: Boolean,
): AlertDialobOject = AlertDialobOject(
    title = title,
    body = message,
    onClickListenerPossitiveButton = { action1() },
    singleOption = isFirsCard,
)
