package l0

import app.database.DialogViewModel

/**
 * A one-argument callback the minifier merged from several screens, built as ([first], [second],
 * [kind]). Kind 3 is the activity dialog's result callback (jb.ActivityContent's launcher): whatever
 * the launched screen answers, the dialog is hidden ([first], the dialog's view model; [second], the
 * activity, is not read). Other kinds (ScreenContentLambda's 25, a lazy row's content) belong to the
 * screens that build them.
 */
class w0_2(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> (first as DialogViewModel?)?.hideDialog()
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
