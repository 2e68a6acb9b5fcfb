/*
 * Checks whether the form state asks for the waist measure; if it does, it writes the given form
 * into the view model's form state as its immutable copy, sets the fat percentage to be
 * recalculated and clears the delete alert, then calls onFormUpdated, and otherwise calls
 * onSkipped. The class wraps this as a suspend function of a CoroutineScope so it can be launched.
 */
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
    // A null state, a null flag or a null value takes the skip branch; a value of another type
    // throws ClassCastException.
    if (((uiState?.value as ZalreTecUiState?))?.showDialogWaistMeasureRequire ?: false) {
        val result = viewModelRef.element
        // With no view model nothing is updated, and a null form state passes null.
        result?.updateZalreTecForm(
            (result.zalreTecFormState.value)?.copy(
                zalreTecImmutable = zalreTecForm.toZalreTecImmutable(),
                requireRecalculateFatPercentage = true,
                showDeleteMeasuresAlert = null
            )
        )
        // Runs even when no update was made.
        onFormUpdated()
    } else {
        onSkipped()
    }
}

/**
 * The waist-measure check of the body-measure form as the block ActionDispatcher 4 launches:
 * runs [confirmMeasureSaveCoroutine]. [completion] is the continuation slot the decompiled callers
 * fill with null.
 */
class ConfirmMeasureSaveCoroutine(
    private val uiState: MutableState<*>?,
    private val viewModelRef: Ref.ObjectRef<*>,
    private val zalreTecForm: ZalreTec,
    private val onFormUpdated: () -> Unit,
    private val onSkipped: () -> Unit,
    @Suppress("unused") private val completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        confirmMeasureSaveCoroutine(uiState, viewModelRef as Ref.ObjectRef<ProgressTrackerViewModel?>, zalreTecForm, onFormUpdated, onSkipped)
    }
}
