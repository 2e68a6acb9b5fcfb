/*
 * Suspends on the repository's flag wait only when the flag state is exactly false.
 */
package app.animation3

import androidx.compose.runtime.MutableState
import app.actions2.ListScrollState

suspend fun flagWait(repository: ListScrollState, flagState: MutableState<Boolean?>) {
    if (flagState.value == false) repository.waitForFlag()
}
