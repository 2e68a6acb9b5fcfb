/*
 * Passes a fixed int to the held MutableIntState's k, chosen by kind: 0 gives 2, 1 gives 3, 2
 * gives 0, 3 gives 1, any other 2.
 */
package app.compose.lambda

import androidx.compose.runtime.MutableIntState
import T0.*

class StepStateAction(private val stepState: MutableIntState, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        val e = stepState
        when (kind) {
            0 -> e.k(2)
            1 -> e.k(3)
            2 -> e.k(0)
            3 -> e.k(1)
            else -> e.k(2)
        }
    }
}
