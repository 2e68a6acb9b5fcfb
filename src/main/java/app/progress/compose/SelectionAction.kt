/*
 * With index 0, returns the size of source; any other index clears source and returns whatever
 * clear() returns.
 */
package app.progress.compose

import app.dispatch2.DailyRecordList

class SelectionAction(
    private val source: DailyRecordList,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return if (index == 0) {
            source.size
        } else {
            source.clear()
        }
    }
}
