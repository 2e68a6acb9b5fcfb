/*
 * Writes into state a value picked by id: id 0 stores an IntSize's width, 1 or 2 its height, and
 * any other id the argument itself as an Int.
 */
package app.calendar.week

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class DelegateSetterLambda(
    val state: MutableIntState,
    val id: Int,
) : Function1<Any, Unit> {
    override fun invoke(filter: Any) {
        when (id) {
            0 -> state.intValue = (filter as IntSize).width
            1 -> state.intValue = (filter as IntSize).height
            2 -> state.intValue = (filter as IntSize).height
            3 -> state.intValue = filter as Int
            else -> state.intValue = filter as Int
        }
    }
}
