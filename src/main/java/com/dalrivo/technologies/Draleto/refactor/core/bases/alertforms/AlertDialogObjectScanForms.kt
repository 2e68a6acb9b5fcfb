@file:JvmName("AlertDialogObjectScanForms")

package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/*
 * The alert under the argument names the barcode-not-found dialog of the food database
 * (app.ui.compose2.DispatchAction kind 12) builds it with, mapped onto AlertDialogObject's fields like
 * the forms of AlertDialogObjectForms.kt.
 */

/**
 * A two-way alert: [buttonText] (the positive button) runs [action], [confirmText] (the negative
 * button) runs [dismissAction]; [cancelable] says whether it may be closed without a button.
 * [dismissOnConfirm] false asks the confirm button to leave the alert open; AlertDialogObject keeps no
 * such flag, so the alert closes on any button as the others do.
 */
@JvmName("fromActionDismissForm")
fun AlertDialogObject(
    title: String,
    message: String,
    buttonText: String,
    confirmText: String,
    action: () -> Any?,
    dismissAction: () -> Any?,
    cancelable: Boolean,
    dismissOnConfirm: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = buttonText,
    negativeButtonText = confirmText,
    onClickListenerPositiveButton = { action() },
    onClickListenerNegativeButton = { dismissAction() },
).also { it.isCancelable = cancelable }
