package app.restore

import app.dispatch2.DailyRecordList

/**
 * The restore half of a rememberSaveable saver. Kind 18: the saved list of item ids of the week's
 * share screen (app.draleto.callbacks.SaverFunction(26)) back as a DailyRecordList.
 */
class RestoreFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? = when (kind) {
        18 -> DailyRecordList((saved as List<*>).toList())
        else -> throw IllegalArgumentException("No restore function $kind")
    }
}
