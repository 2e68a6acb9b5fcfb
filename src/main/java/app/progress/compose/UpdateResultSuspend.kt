/*
 * Clears weightsToCompare in a copy of the current photo view state and passes that copy to the
 * view model's updatePhotoViewUIState.
 */
package app.progress.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref.ObjectRef
import app.progress.ProgressTrackerViewModel

suspend fun updateResultSuspend(
    resultRef: ObjectRef<ProgressTrackerViewModel>,
    stateFlow: MutableState<PhotoViewUIState?>?,
) {
    // A null stateFlow or value passes null, and a null element skips the call.
    resultRef.element?.updatePhotoViewUIState(stateFlow?.value?.copy(weightsToCompare = emptyList()))
}
