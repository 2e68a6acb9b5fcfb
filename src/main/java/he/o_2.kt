package he

import app.database.DialogViewModel

/**
 * An action of the activity's screens, built as ([first], [kind]); kind 6 is the activity dialog's
 * dismiss request (jb.ActivityContent): the dialog is hidden ([DialogViewModel.hideDialog]).
 */
class o_2(
    private val first: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> (first as DialogViewModel?)?.hideDialog()
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
