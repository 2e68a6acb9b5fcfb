package app.progress.lambdas

import androidx.compose.runtime.MutableState
import java.util.Date

/**
 * The confirm button of the date picker sheet (ComposeSectionRenderer, kind 5): the date picked
 * (null when none was) is handed to [onConfirm].
 */
class StateCallbackLambda(
    private val dateState: MutableState<*>,
    private val onConfirm: (Date?) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onConfirm(dateState.value as Date?)
    }
}
