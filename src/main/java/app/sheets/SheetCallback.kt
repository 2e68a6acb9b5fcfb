package app.sheets

import androidx.fragment.app.DialogFragment

/**
 * A sheet's callback, by [kind]: 13 closes the sheet it was built with (ComposeContentLambda2 kind 24,
 * once its work is done). Kind 2 is the progress tab's calorie-goal sheet callback
 * (ProgressTabComposable: scope, flag, view model, params), whose work no file tells yet.
 */
class SheetCallback(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {

    constructor(sheet: DialogFragment, kind: Int) : this(sheet, null, null, null, kind)

    override fun invoke() {
        when (kind) {
            13 -> (first as DialogFragment).dismiss()
            else -> throw UnsupportedOperationException("SheetCallback kind $kind is not written")
        }
    }
}
