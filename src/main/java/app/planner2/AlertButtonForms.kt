package app.planner2

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/**
 * The alert as the plan's observers build it by button: titleButton1 is the main button and
 * listener2 its action, titleButton2 the second button (empty or blank: none) and listener1 its
 * action. isVertical (buttons stacked) has no counterpart in AlertDialogObject, whose buttons the
 * dialog lays out itself.
 */
@JvmName("fromButtonListenerForm")
fun AlertDialogObject(
    title: String,
    body: String,
    titleButton1: String,
    titleButton2: String = "",
    listener1: () -> Unit = {},
    listener2: () -> Unit = {},
    @Suppress("UNUSED_PARAMETER") isVertical: Boolean = false,
): AlertDialogObject = AlertDialogObject(
    title = title,
    body = body,
    positiveButtonText = titleButton1,
    negativeButtonText = titleButton2,
    onClickListenerNegativeButton = listener1,
    onClickListenerPositiveButton = listener2,
    singleOption = titleButton2.isBlank(),
)
