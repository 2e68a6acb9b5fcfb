/*
 * Serves as a DisposableEffect result. When the effect leaves composition, it pushes a reset copy
 * of the sheet ui state to the view model, or null if no state is held. The view model is read
 * through a shared ObjectRef at dispose time, so a view model assigned after construction is still
 * used. Kind 1 differs from the other kinds only in the last argument given to copyWith.
 */
package app.progress.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.progress.ProgressTrackerViewModel
import kotlin.jvm.internal.Ref

/**
 * On dispose, stores a reset copy of the sheet ui state in the view model, if one is set.
 */
class StateResetDisposable(
    val viewModel: Ref.ObjectRef<ProgressTrackerViewModel?>,
    val sheetUiState: MutableState<*>?,
    val kind: Int,
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> {
                val target = viewModel.element
                // If the ref holds no view model when this runs, nothing is stored.
                if (target != null) {
                    // The state is star-projected, so its value is cast here, and a value that is
                    // not a ProgressSheetState throws ClassCastException.
                    val value = sheetUiState?.value as ProgressSheetState?
                    val reset = if (value != null) {
                        // Status and the nullable fields are cleared, the three flags are set
                        // false and the long field is set to 0.
                        ProgressSheetState.copyWith(value, null, false, false, false, null, null, null, 0L, 895)
                    } else {
                        null
                    }
                    target.updateSheetState(reset)
                }
                return
            }

            1 -> {
                val target = viewModel.element
                if (target != null) {
                    val value = sheetUiState?.value as ProgressSheetState?
                    val reset = if (value != null) {
                        // Same reset as kind 0 apart from this last argument.
                        ProgressSheetState.copyWith(value, null, false, false, false, null, null, null, 0L, 1007)
                    } else {
                        null
                    }
                    target.updateSheetState(reset)
                }
                return
            }

            else -> {
                // Any kind other than 0 and 1 repeats kind 0 exactly.
                val target = viewModel.element
                if (target != null) {
                    val value = sheetUiState?.value as ProgressSheetState?
                    val reset = if (value != null) {
                        ProgressSheetState.copyWith(value, null, false, false, false, null, null, null, 0L, 895)
                    } else {
                        null
                    }
                    target.updateSheetState(reset)
                }
                return
            }
        }
    }
}
