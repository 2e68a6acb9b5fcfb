package app.draleto.callbacks

import androidx.compose.runtime.saveable.SaverScope
import app.dispatch2.DailyRecordList

/**
 * The save half of a rememberSaveable saver. Kind 26: the week's share screen keeps the ids of the
 * items it showed first (a DailyRecordList) as a plain ArrayList, which a Bundle can hold; restored
 * by app.restore.RestoreFunction(18).
 */
class SaverFunction(private val kind: Int) : (SaverScope, Any?) -> Any? {
    override fun invoke(scope: SaverScope, value: Any?): Any? = when (kind) {
        26 -> ArrayList((value as DailyRecordList).toList())
        else -> throw IllegalArgumentException("No saver $kind")
    }
}
