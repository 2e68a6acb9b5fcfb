package app.actions

import app.animation2.SheetDialog
import app.flows.SheetDialogActionLambda

/**
 * A sheet dialog's answer to its exit question, 14: staying (the sheet is made draggable and
 * hideable again, expanded), as SheetDialogActionLambda does it.
 */
class DialogActionLambda(
    private val dialog: SheetDialog,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = SheetDialogActionLambda(dialog, kind).invoke()
}
