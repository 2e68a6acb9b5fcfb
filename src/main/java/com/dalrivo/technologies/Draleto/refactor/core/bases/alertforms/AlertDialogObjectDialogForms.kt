@file:JvmName("AlertDialogObjectDialogForms")

package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import androidx.fragment.app.DialogFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/**
 * A confirm alert whose listeners are handed the alert's dialog (the fasting history's delete
 * question, SwitchLambda kind 10): [strAccept] runs [onBtnAcceptListener], [strCancel] runs
 * [onBtnCancelListener]. The alert is shown as a dialog that closes itself after either button
 * (ViewUtils.showAlertDialog), so the dialog the listeners get is [ClosedAlertDialog], whose
 * dismiss has nothing left to close.
 */
@JvmName("fromDialogListenerForm")
fun AlertDialogObject(
    title: String,
    message: String,
    strAccept: String,
    strCancel: String,
    onBtnCancelListener: DialogFragment.() -> Unit,
    onBtnAcceptListener: (DialogFragment) -> Unit,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = strAccept,
    negativeButtonText = strCancel,
    onClickListenerNegativeButton = { ClosedAlertDialog().onBtnCancelListener() },
    onClickListenerPositiveButton = { onBtnAcceptListener(ClosedAlertDialog()) },
)

/** The closed alert as its listeners see it: dismiss does nothing (the alert is already gone). */
class ClosedAlertDialog : DialogFragment() {
    override fun dismiss() {}
}
