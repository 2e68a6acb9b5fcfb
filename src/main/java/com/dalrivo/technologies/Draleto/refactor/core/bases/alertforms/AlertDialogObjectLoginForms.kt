@file:JvmName("AlertDialogObjectLoginForms")

package com.dalrivo.technologies.Draleto.refactor.core.bases.alertforms

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/*
 * A form of the alert (see AlertDialogObjectForms) under the argument names the password-reset
 * answer (LiveDataObserver kind 6) builds it with. Only named callers use it, so its parameters are
 * ordered to keep its Kotlin signature apart from the other forms'.
 */

/**
 * A notice with one button ([btnTextLeft]), which closes it. [backgroundLeft] asks for that button
 * filled; the alert draws its one button in a single style, so it changes nothing.
 */
@JvmName("fromBtnTextLeftForm")
@Suppress("UNUSED_PARAMETER")
fun AlertDialogObject(
    btnTextLeft: String,
    backgroundLeft: Boolean,
    title: String,
    description: String,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = description,
    positiveButtonText = btnTextLeft,
    singleOption = true,
)
