package app.animation2

import androidx.lifecycle.LiveDataScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors the minifier merged into one class: [mapper] and [owner] are what the step was
 * built with and [index] selects the step.
 * - 4: each value is emitted into the LiveData being built ([mapper], a LiveDataScope; [owner] is
 *   the view model that built it).
 * - 7: each value is handed on unchanged to the collector [mapper] ([owner] is the screen both serve).
 * - 8: the same, for a screen's state flow followed while the screen is started ([owner]).
 * - 18: kotlinx.coroutines' withIndex: each value goes on to the collector [owner] as an
 *   IndexedValue, numbered from the count kept in [mapper] (a Ref.IntRef, shared with the caller).
 */
class MappingCollector(
    val mapper: Any?,
    val owner: Any?,
    val index: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (index) {
            4 -> (mapper as LiveDataScope<Any?>).emit(value)
            7, 8 -> (mapper as FlowCollector<Any?>).emit(value)
            18 -> {
                val counter = mapper as Ref.IntRef
                val position = counter.element++
                if (position < 0) throw ArithmeticException("Index overflow has happened")
                (owner as FlowCollector<Any?>).emit(IndexedValue(position, value))
            }
            else -> throw IllegalArgumentException("MappingCollector index $index")
        }
    }
}
