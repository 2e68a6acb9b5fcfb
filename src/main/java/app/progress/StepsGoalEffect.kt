package app.progress

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The steps-goal sheet's launched effect: while the sheet is shown, [uiState] follows the view
 * model's steps-goal state ([viewModelRef] holds the ProgressTrackerViewModel).
 */
class StepsGoalEffect(
    private val uiState: MutableState<*>?,
    @Suppress("unused") continuation: Continuation<*>?,
    private val viewModelRef: Ref.ObjectRef<*>,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val viewModel = viewModelRef.element as ProgressTrackerViewModel? ?: return Unit
        @Suppress("UNCHECKED_CAST")
        val state = uiState as MutableState<Any?>? ?: return Unit
        scope.launch { viewModel.stepsGoalState.collect { state.value = it } }
        return Unit
    }
}
