package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/**
 * The sync switches' "not connected" alert (SyncAlertObserver): [btnPositiveText] runs [actionPositive],
 * the neutral [btnNeutralText] runs [switchButton]; [cancelable] says whether a tap outside closes it.
 */
@JvmName("fromSyncAlertForm")
fun AlertDialogObject(
    title: String,
    message: String,
    btnPositiveText: String,
    btnNeutralText: String,
    switchButton: () -> Unit,
    actionPositive: () -> Unit,
    cancelable: Boolean,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = message,
    positiveButtonText = btnPositiveText,
    optionalButtonText = btnNeutralText,
    onClickListenerPositiveButton = { actionPositive() },
    onClickListenerOptionalButton = { switchButton() },
    singleOption = true,
    showOptionalButtons = true,
).also { it.isCancelable = cancelable }
