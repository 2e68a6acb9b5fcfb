/*
 * Runs the model's user-input block under its mutator mutex at user-input priority, with
 * inputInProgress true for the whole call. The finally clears the flag even when the block throws
 * or another mutation cancels it.
 */
package app.actions2

import androidx.compose.foundation.MutatePriority
import app.state.FilterStateHolder
import kotlinx.coroutines.CoroutineScope

class ShowInputLoading(
    private val model: Params,
    private val source: FilterStateHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.inputInProgress.value = true
        try {
            model.mutatorMutex.mutateWith(
                source,
                MutatePriority.UserInput,
                model.userInputBlock
            )
        } finally {
            model.inputInProgress.value = false
        }
    }
}
