package zalretec

import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import kotlin.jvm.internal.Ref
import app.progress.ProgressTrackerViewModel

private suspend fun confirmMeasureSaveCoroutine(
    uiState: MutableState<*>?,
    viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel?>,
    zalreTecForm: ZalreTec,
    onFormUpdated: () -> Unit,
    onSkipped: () -> Unit
) {
    // A null state, a null value or a false flag all lead to onSkipped.
    if (((uiState?.value as ZalreTecUiState?))?.showDialogWaistMeasureRequire ?: false) {
        val result = viewModelRef.element
        // With a null view model the form is left as is, but onFormUpdated still runs.
        result?.updateZalreTecForm(
            (result.zalreTecFormState.value)?.copy(
                zalreTecImmutable = zalreTecForm.toZalreTecImmutable(),
                requireRecalculateFatPercentage = true,
                showDeleteMeasuresAlert = null
            )
        )
        onFormUpdated()
    } else {
        onSkipped()
    }
}
