/*
 * Dispose step for a DisposableEffect: kind 0 clears the selected date, and any other kind
 * empties, collapses and stops loading the goal selector.
 */
package app.calendar

import androidx.compose.runtime.DisposableEffectResult
import app.progress.ProgressTrackerViewModel
import kotlin.jvm.internal.Ref

class DisposableStateReset(val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (this.kind) {
            // Both branches return without effect when the ref holds no view model.
            0 -> { val vm = this.viewModelRef.element ?: return; vm.selectedDateState.value = null }
            else -> { val vm = this.viewModelRef.element ?: return; vm.updateGoalSelector(vm.goalSelectorState.value?.copy(options = emptyList(), isExpanded = false, isLoading = false)) }
        }
    }
}
