/*
 * Does anything only when the form state exists and asks for a fat-percentage recalculation. After
 * 500 ms it opens the waist-measure dialog and clears the delete alert through the view model. It
 * then passes the measure and user to updateWaistRfm.
 */
package zalretec

import app.progress.ProgressTrackerViewModel
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun delayedUpdateUserAction(
    uiState: MutableState<ZalreTecUiState?>?,
    presenterRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    userState: MutableState<User?>?,
) {
    val currentState = uiState?.value ?: return
    if (!currentState.requireRecalculateFatPercentage) return

    delay(500L)

    val nextState = uiState.value?.copy(
        showDialogWaistMeasureRequire = true,
        showDeleteMeasuresAlert = null,
    )
    presenterRef.element!!.updateZalreTecForm(nextState)

    // Reads the state again after the update instead of reusing currentState, and throws if it has
    // become null.
    val updatedState = uiState.value!!
    val userValue = userState?.value

    updateWaistRfm(
        waistMeasureRequire = true,
        zalreTec = updatedState.zalreTecImmutable,
        user = userValue,
        viewModel = presenterRef.element!!,
    )
}
