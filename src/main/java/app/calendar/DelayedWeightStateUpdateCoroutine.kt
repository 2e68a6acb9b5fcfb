/*
 * After a 500 ms wait, republishes the current weight state to the held view model with the Health
 * Connect sync flag set. A missing view model ends it quietly.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import app.progress.ProgressTrackerViewModel
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref.ObjectRef

class DelayedWeightStateUpdateCoroutine(
    private val weightState: MutableState<WeightUIState?>?,
    private val viewModelHolder: ObjectRef<ProgressTrackerViewModel?>,
) {
    suspend fun run() {
        delay(500)
        // Read after the delay, so a view model set during the wait is used.
        val vm = viewModelHolder.element ?: return
        val currentState = weightState?.value!!

        vm.updateWaterDialog(
            currentState.copy(isWeihtSyncWithHealthConnect = true)
        )
    }
}
