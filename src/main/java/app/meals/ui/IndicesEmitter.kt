/*
 * A flow collector whose kind selects its action. Kind 0 passes each emitted set to the view
 * model's visible-index update. Other kinds store the value into the reference and then throw
 * FlowAbortedException, so emit never returns normally.
 */
package app.meals.ui

import app.callbacks.FlowAbortedException
import app.coach.CoachViewModel
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.flow.FlowCollector

class IndicesEmitter(
    private val viewModelRef: ObjectRef<*>,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val indices = value as Set<*>
                val viewModel = viewModelRef.element as CoachViewModel
                viewModel.updateVisibleIndices(indices)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (viewModelRef as ObjectRef<Any?>).element = value
                throw FlowAbortedException(this)
            }
        }
    }
}
