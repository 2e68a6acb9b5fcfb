/*
 * Waits half a second, then sends the view model a copy of the current form state with the
 * fat-percentage recalculation flag set. It throws if the view model reference is empty.
 */
package zalretec

import app.progress.ProgressTrackerViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun delayedHideErrorAction(
    uiState: MutableState<ZalreTecUiState?>?,
    presenterRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
) {
    delay(500L)

    presenterRef.element!!.updateZalreTecForm(
        uiState?.value?.copy(requireRecalculateFatPercentage = true)
    )
}
