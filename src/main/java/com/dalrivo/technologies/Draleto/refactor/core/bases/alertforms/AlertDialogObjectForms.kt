@file:JvmName("AlertDialogObjectForms")

package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/*
 * The alert as the screens and their callbacks build it under their own argument names: each form
 * below maps its names onto AlertDialogObject's own fields (title, body, image, the positive and
 * negative buttons with what they run, one button only, may it be closed without a button). They
 * are functions in a package of their own, not constructors, because several share the parameter
 * types of a constructor or of each other: a caller imports this name beside the class's and names
 * its arguments, and each form has an argument name no other form or constructor has. Where only
 * named callers use a form, its parameters are ordered to keep its Kotlin signature apart from the
 * others'. An action is any function taking nothing (its result is ignored).
 */

/** A notice with one button ([strAccept]), an icon and, with [hideBtnCancel] false, a cancel button. */
@JvmName("fromAcceptForm")
fun AlertDialogObject(
    title: String,
    message: String,
    icon: Int = -1,
    strAccept: String,
    hideBtnCancel: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    drawable = icon,
    positiveButtonText = strAccept,
    singleOption = hideBtnCancel,
)

/** A confirm alert: [acceptBtnText] runs [onConfirmAction], [cancelBtnText] runs [onCancelAction]. */
@JvmName("fromAcceptCancelForm")
fun AlertDialogObject(
    title: String,
    message: String,
    drawable: Int = -1,
    acceptBtnText: String,
    cancelBtnText: String,
    onConfirmAction: () -> Any?,
    onCancelAction: () -> Any?,
    isCancelable: Boolean = true,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    drawable = drawable,
    positiveButtonText = acceptBtnText,
    negativeButtonText = cancelBtnText,
    onClickListenerNegativeButton = { onCancelAction() },
    onClickListenerPositiveButton = { onConfirmAction() },
).also { it.isCancelable = isCancelable }

/**
 * A confirm alert: [affirmative] runs [affirmativeAction], [cancel] runs [cancelAction];
 * [closeCross] shows the close button.
 */
@JvmName("fromAffirmativeForm")
fun AlertDialogObject(
    title: String,
    body: String,
    affirmative: String,
    affirmativeAction: () -> Any?,
    cancel: String,
    cancelAction: () -> Any? = {},
    closeCross: Boolean = false,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = body,
    positiveButtonText = affirmative,
    negativeButtonText = cancel,
    onClickListenerNegativeButton = { cancelAction() },
    onClickListenerPositiveButton = { affirmativeAction() },
).also { it.showCloseButton = closeCross }

/** A confirm alert: [positiveButtonString] runs [onClickListenerPositiveButton]; the other button closes it. */
@JvmName("fromButtonStringForm")
fun AlertDialogObject(
    title: String,
    message: String,
    onClickListenerPositiveButton: () -> Any?,
    positiveButtonString: String,
    negativeButtonString: String,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = positiveButtonString,
    negativeButtonText = negativeButtonString,
    onClickListenerPositiveButton = { onClickListenerPositiveButton() },
)

/** A confirm alert: [positiveButtonText] runs [positiveAction], [negativeButtonText] runs [negativeAction]. */
@JvmName("fromPositiveActionForm")
fun AlertDialogObject(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    negativeAction: () -> Any?,
    positiveAction: () -> Any?,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = positiveButtonText,
    negativeButtonText = negativeButtonText,
    onClickListenerNegativeButton = { negativeAction() },
    onClickListenerPositiveButton = { positiveAction() },
)

/**
 * A confirm alert as the account screens build it, with [isCancelable]: [positiveButtonText] runs
 * [onPositiveClick], [negativeButtonText] runs [onNegativeClick].
 */
@JvmName("fromPositiveClickCancelableForm")
fun AlertDialogObject(
    title: String,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveClick: () -> Any?,
    onNegativeClick: () -> Any?,
    isCancelable: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = positiveButtonText,
    negativeButtonText = negativeButtonText,
    onClickListenerNegativeButton = { onNegativeClick() },
    onClickListenerPositiveButton = { onPositiveClick() },
).also { it.isCancelable = isCancelable }

/**
 * An alert as the plan screens build it: [confirmButtonText] runs [onConfirmAction]; with
 * [cancelButtonText] a second button runs [onCancelAction], without it the alert has one button.
 * [enableDismissButton] says whether it may be closed without a button; [completedButtonDrawable]
 * is its image (-1: none).
 */
@JvmName("fromConfirmButtonForm")
fun AlertDialogObject(
    title: String,
    message: String,
    confirmButtonText: String,
    cancelButtonText: String? = null,
    onConfirmAction: () -> Any? = {},
    onCancelAction: () -> Any? = {},
    enableDismissButton: Boolean,
    completedButtonDrawable: Int = -1,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    drawable = completedButtonDrawable,
    positiveButtonText = confirmButtonText,
    negativeButtonText = cancelButtonText ?: "",
    onClickListenerNegativeButton = { onCancelAction() },
    onClickListenerPositiveButton = { onConfirmAction() },
    singleOption = cancelButtonText == null,
).also { it.isCancelable = enableDismissButton }

/**
 * A one-button notice: [message] is its title and [details] its body, [btnOkText] runs [onClickOk];
 * [hideIcon] leaves out [icon].
 */
@JvmName("fromOkTextForm")
fun AlertDialogObject(
    message: String,
    details: String,
    icon: Int = -1,
    btnOkText: String,
    onClickOk: () -> Any? = {},
    hideIcon: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = message,
    body = details,
    drawable = if (hideIcon) -1 else icon,
    positiveButtonText = btnOkText,
    onClickListenerPositiveButton = { onClickOk() },
    singleOption = true,
)

/** A notice: [titleBody] is the body, [img] the image, [textButtonYes] the button; [isSingleButton] leaves only it. */
@JvmName("fromTitleBodyForm")
fun AlertDialogObject(
    title: String,
    titleBody: String,
    textButtonYes: String,
    img: Int = -1,
    isSingleButton: Boolean = false,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = titleBody,
    drawable = img,
    positiveButtonText = textButtonYes,
    singleOption = isSingleButton,
)

/** A two-button alert in its positional form: [buttonText] runs [actionRigth], the other button runs [actionLeft]. */
@JvmName("fromRightLeftForm")
fun AlertDialogObject(
    title: String,
    body: String,
    drawable: Int,
    buttonText: String,
    actionRigth: () -> Any?,
    actionLeft: () -> Any?,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = body,
    drawable = drawable,
    positiveButtonText = buttonText,
    onClickListenerNegativeButton = { actionLeft() },
    onClickListenerPositiveButton = { actionRigth() },
)

/** A confirm alert: [positiveButton] runs [onConfirm], [cancelButton] runs [onCancel]. */
@JvmName("fromOnConfirmForm")
fun AlertDialogObject(
    title: String,
    message: String,
    cancelButton: String,
    onCancel: () -> Any?,
    positiveButton: String,
    onConfirm: () -> Any?,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = positiveButton,
    negativeButtonText = cancelButton,
    onClickListenerNegativeButton = { onCancel() },
    onClickListenerPositiveButton = { onConfirm() },
)

/**
 * An alert as the plan screen builds it: [confirmText] runs [confirmAction]; with [cancelText] a
 * second button runs [cancelAction]. [img] is shown when [showIcon].
 */
@JvmName("fromConfirmTextForm")
fun AlertDialogObject(
    title: String,
    message: String,
    confirmText: String,
    img: Int = -1,
    cancelText: String? = null,
    confirmAction: () -> Any? = {},
    cancelAction: () -> Any? = {},
    showIcon: Boolean = true,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    drawable = if (showIcon) img else -1,
    positiveButtonText = confirmText,
    negativeButtonText = cancelText ?: "",
    onClickListenerNegativeButton = { cancelAction() },
    onClickListenerPositiveButton = { confirmAction() },
    singleOption = cancelText == null,
)

/**
 * An alert as the progress screens build it: [positiveLabel] runs [onPositiveAction]; with
 * [negativeLabel] a second button runs [onNegativeAction]. [iconRes] is its image.
 */
@JvmName("fromLabelForm")
fun AlertDialogObject(
    title: String,
    messageString: String,
    iconRes: Int = -1,
    positiveLabel: String,
    negativeLabel: String? = null,
    onNegativeAction: () -> Any? = {},
    onPositiveAction: () -> Any? = {},
    isCancelable: Boolean = true,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = messageString,
    drawable = iconRes,
    positiveButtonText = positiveLabel,
    negativeButtonText = negativeLabel ?: "",
    onClickListenerNegativeButton = { onNegativeAction() },
    onClickListenerPositiveButton = { onPositiveAction() },
    singleOption = negativeLabel == null,
).also { it.isCancelable = isCancelable }

/** A confirm alert: [positiveButton] runs [positive], [negativeButton] runs [negative]. */
@JvmName("fromPositiveNegativeForm")
fun AlertDialogObject(
    title: String,
    message: String,
    positiveButton: String,
    negativeButton: String,
    drawableRes: Int = -1,
    positive: () -> Any?,
    negative: () -> Any?,
    isCancelable: Boolean = true,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    drawable = drawableRes,
    positiveButtonText = positiveButton,
    negativeButtonText = negativeButton,
    onClickListenerNegativeButton = { negative() },
    onClickListenerPositiveButton = { positive() },
).also { it.isCancelable = isCancelable }

/** A confirm alert: [positiveButton] runs [onPositiveClick], [negativeButton] runs [onNegativeClick]. */
@JvmName("fromButtonClickForm")
fun AlertDialogObject(
    title: String,
    message: String,
    drawable: Int = -1,
    positiveButton: String,
    negativeButton: String,
    onPositiveClick: () -> Any?,
    onNegativeClick: () -> Any?,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    drawable = drawable,
    positiveButtonText = positiveButton,
    negativeButtonText = negativeButton,
    onClickListenerNegativeButton = { onNegativeClick() },
    onClickListenerPositiveButton = { onPositiveClick() },
)

/** A one-button notice ([positiveButton], which closes it); [cancelable] lets it be dismissed. */
@JvmName("fromPositiveButtonNoticeForm")
fun AlertDialogObject(
    title: String,
    message: String,
    positiveButton: String,
    cancelable: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = positiveButton,
    singleOption = true,
).also { it.isCancelable = cancelable }

/** A one-button notice ([buttonText], which closes it); [functionDisMiss] runs when it is closed. */
@JvmName("fromDismissNoticeForm")
fun AlertDialogObject(
    title: String,
    message: String,
    buttonText: String,
    functionDisMiss: () -> Any?,
    isCancelable: Boolean = true,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = buttonText,
    singleOption = true,
).also {
    it.isCancelable = isCancelable
    it.onDismiss = { functionDisMiss() }
}

/**
 * A confirm alert: [positive] runs [call], [negative] runs [callNegative]; [callDismiss] runs when
 * it is closed without a button, [showClose] shows the close button.
 */
@JvmName("fromCallForm")
fun AlertDialogObject(
    title: String,
    message: String,
    positive: String,
    negative: String,
    call: () -> Any?,
    callNegative: () -> Any?,
    callDismiss: () -> Any? = {},
    isCancelable: Boolean = true,
    showClose: Boolean = false,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = positive,
    negativeButtonText = negative,
    onClickListenerNegativeButton = { callNegative() },
    onClickListenerPositiveButton = { call() },
).also {
    it.isCancelable = isCancelable
    it.showCloseButton = showClose
    it.onDismiss = { callDismiss() }
}

/** A confirm alert: [btn_positive] runs [positiveAction], [btn_negative] runs [negativeAction]. */
@JvmName("fromBtnForm")
fun AlertDialogObject(
    title: String,
    description: String,
    isCancelable: Boolean = true,
    btn_positive: String,
    btn_negative: String,
    positiveAction: () -> Any?,
    negativeAction: () -> Any?,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = description,
    positiveButtonText = btn_positive,
    negativeButtonText = btn_negative,
    onClickListenerNegativeButton = { negativeAction() },
    onClickListenerPositiveButton = { positiveAction() },
).also { it.isCancelable = isCancelable }

/**
 * A confirm alert: [positiveButtonText] runs [onClickPositiveButton], [negativeButtonText] runs
 * [onClickNegativeButton].
 */
@JvmName("fromClickButtonForm")
fun AlertDialogObject(
    isCancelable: Boolean = true,
    title: String,
    description: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onClickNegativeButton: () -> Any?,
    onClickPositiveButton: () -> Any?,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = description,
    positiveButtonText = positiveButtonText,
    negativeButtonText = negativeButtonText,
    onClickListenerNegativeButton = { onClickNegativeButton() },
    onClickListenerPositiveButton = { onClickPositiveButton() },
).also { it.isCancelable = isCancelable }

/**
 * A two-button alert: [firstButtonText] (the positive button) runs [firstButtonAction],
 * [secondButtonText] runs [secondButtonAction]; [isDismissible] says whether it may be closed
 * without a button, which runs [onDismiss].
 */
@JvmName("fromFirstSecondForm")
fun AlertDialogObject(
    title: String,
    message: String,
    firstButtonText: String,
    secondButtonText: String,
    firstButtonAction: () -> Any?,
    secondButtonAction: () -> Any?,
    isCancelable: Boolean = true,
    isDismissible: Boolean = isCancelable,
    onDismiss: () -> Any? = {},
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = firstButtonText,
    negativeButtonText = secondButtonText,
    onClickListenerNegativeButton = { secondButtonAction() },
    onClickListenerPositiveButton = { firstButtonAction() },
).also {
    it.isCancelable = isCancelable && isDismissible
    it.onDismiss = { onDismiss() }
}

/**
 * A confirm alert: [positiveText] runs [onPositiveClick]; with [hasNegativeOption] a second button
 * ([negativeText]) runs [onNegativeClick].
 */
@JvmName("fromPositiveTextClickForm")
fun AlertDialogObject(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String? = null,
    onPositiveClick: () -> Any?,
    onNegativeClick: () -> Any? = {},
    hasNegativeOption: Boolean = true,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = positiveText,
    negativeButtonText = negativeText ?: "",
    onClickListenerNegativeButton = { onNegativeClick() },
    onClickListenerPositiveButton = { onPositiveClick() },
    singleOption = !hasNegativeOption,
)

/**
 * An alert as the planner's foods screen builds it: [ok] runs [okButton]; with [cancel] a second
 * button runs [cancelButton]. [backgroundResource] is its image, [tag] the tag it is shown under and
 * [showCloseIcon] shows the close button. ([fromComposable] and [composable], the screen's Compose
 * content, are not part of the alert.)
 */
@JvmName("fromOkForm")
@Suppress("UNUSED_PARAMETER")
fun AlertDialogObject(
    title: String,
    message: String,
    backgroundResource: Int = -1,
    ok: String,
    cancel: String? = null,
    okButton: () -> Any? = {},
    cancelButton: () -> Any? = {},
    cancelable: Boolean,
    fromComposable: Boolean = false,
    composable: () -> Unit = {},
    tag: String = "",
    showCloseIcon: Boolean = false,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    drawable = backgroundResource,
    positiveButtonText = ok,
    negativeButtonText = cancel ?: "",
    onClickListenerNegativeButton = { cancelButton() },
    onClickListenerPositiveButton = { okButton() },
    singleOption = cancel == null,
).also {
    it.isCancelable = cancelable
    it.tag = tag
    it.showCloseButton = showCloseIcon
}

/** A confirm alert: [confirmBtnContent] runs [onAccept], [cancelBtnText] runs [onCancel]. */
@JvmName("fromAcceptCancelBtnForm")
fun AlertDialogObject(
    title: String,
    description: String,
    onAccept: () -> Any?,
    confirmBtnContent: String,
    onCancel: () -> Any?,
    cancelBtnText: String,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = description,
    positiveButtonText = confirmBtnContent,
    negativeButtonText = cancelBtnText,
    onClickListenerNegativeButton = { onCancel() },
    onClickListenerPositiveButton = { onAccept() },
)

/**
 * A three-button alert: [positiveButton] runs [positiveAction], [negativeButton] runs
 * [negativeAction] and the optional [neutralButton] runs [neutralAction]; [neutralBoolean] shows
 * that third button.
 */
@JvmName("fromNeutralButtonForm")
fun AlertDialogObject(
    title: String,
    message: String,
    positiveButton: String,
    negativeButton: String,
    neutralButton: String,
    positiveAction: () -> Any?,
    negativeAction: () -> Any?,
    neutralAction: () -> Any?,
    neutralBoolean: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = positiveButton,
    negativeButtonText = negativeButton,
    optionalButtonText = neutralButton,
    onClickListenerNegativeButton = { negativeAction() },
    onClickListenerPositiveButton = { positiveAction() },
    onClickListenerOptionalButton = { neutralAction() },
    showOptionalButtons = neutralBoolean,
)
