package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/**
 * A one-button notice as the benefits-lost screen builds it (ObserverCallback case 5): [body] is
 * the text, [titleButton1] the button, which runs [listener2]. [isVertical] asks for the buttons
 * stacked; with one button the alert looks the same either way, so it is not kept.
 */
fun AlertDialogObject(
    title: String,
    body: String,
    titleButton1: String,
    listener2: () -> Unit,
    isVertical: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = body,
    positiveButtonText = titleButton1,
    onClickListenerPositiveButton = listener2,
    singleOption = true,
)

/**
 * The confirm alert as the macros sheet's save builds it (SavePlanAction): [message] is the body,
 * the right (positive) button [textButtonRight] runs [onClickRightButton], the left (negative) one
 * [textButtonLeft] only closes the alert.
 */
@JvmName("fromLeftRightButtonsForm")
fun AlertDialogObject(
    title: String,
    message: String,
    textButtonLeft: String,
    textButtonRight: String,
    onClickRightButton: () -> Unit,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = textButtonRight,
    negativeButtonText = textButtonLeft,
    onClickListenerPositiveButton = onClickRightButton,
)
