package app.fasting

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities

/**
 * The fasting screen's confirmation alerts, written out in the form its listeners use: [title] and
 * [subtitle] (the body), [image] (-1: none), the confirm button running [btnSpamOnClik] and the
 * cancel button running [btnCancelAction]; [method] runs when the alert is left by the cancel
 * button too (the screen undoes what it dimmed for the alert). [btnNeutralAction] is the optional
 * third button, shown unless [btnNeutralAlertHidden]; [onClickLink] is the alert's share action.
 * A hidden main button makes it a one-button alert. The alert shows its texts as plain text and
 * no link, so [referenceWeb] and [isHtml] are not kept.
 */
fun AlertDialogObject(
    title: String,
    subtitle: String,
    image: Int,
    confirmButton: String,
    cancelButton: String,
    method: () -> Any?,
    btnSpamOnClik: () -> Any?,
    btnCancelAction: () -> Any? = {},
    btnNeutralAction: () -> Any? = {},
    btnLeftAlertHidden: Boolean,
    btnRightAlertHidden: Boolean,
    btnNeutralAlertHidden: Boolean = true,
    onClickLink: (ShareMenuFunctionalities) -> Any?,
    referenceWeb: String,
    isHtml: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = subtitle,
    drawable = image,
    positiveButtonText = confirmButton,
    negativeButtonText = cancelButton,
    onClickListenerNegativeButton = {
        btnCancelAction()
        method()
    },
    onClickListenerPositiveButton = { btnSpamOnClik() },
    onClickListenerOptionalButton = { btnNeutralAction() },
    singleOption = btnLeftAlertHidden || btnRightAlertHidden,
    showOptionalButtons = !btnNeutralAlertHidden,
    onClickListenerShareButton = { option -> onClickLink(option) },
)
