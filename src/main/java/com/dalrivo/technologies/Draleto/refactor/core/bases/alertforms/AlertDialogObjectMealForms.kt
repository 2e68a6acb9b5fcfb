@file:JvmName("AlertDialogObjectMealForms")

package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/*
 * The alert under the argument names the meal plan builder's meal menu (app.diary.MealMenuAction)
 * builds it with, mapped onto AlertDialogObject's fields like the forms of AlertDialogObjectForms.kt.
 */

/**
 * A three-way alert: [confirmButtonText] runs [onConfirmAction], [discardButtonText] (the optional
 * button) runs [onDiscardAction], [completedButtonText] (the negative button) runs [onCompleted].
 * [showInputField] shows the optional (discard) button; this alert has no text field of its own.
 * Its actions are `() -> Unit`: with `() -> Any?` it would clash with the neutral-button form of
 * AlertDialogObjectForms.kt, whose parameter types are otherwise the same.
 */
@JvmName("fromConfirmDiscardForm")
fun AlertDialogObject(
    title: String,
    message: String,
    confirmButtonText: String,
    discardButtonText: String,
    completedButtonText: String,
    onCompleted: () -> Unit,
    onConfirmAction: () -> Unit,
    onDiscardAction: () -> Unit,
    showInputField: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = confirmButtonText,
    negativeButtonText = completedButtonText,
    optionalButtonText = discardButtonText,
    onClickListenerNegativeButton = { onCompleted() },
    onClickListenerPositiveButton = { onConfirmAction() },
    onClickListenerOptionalButton = { onDiscardAction() },
    showOptionalButtons = showInputField,
)
