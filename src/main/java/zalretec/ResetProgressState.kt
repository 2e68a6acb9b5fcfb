package zalretec

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref
import app.progress.ProgressTrackerViewModel
import app.progress.saveZalreTec
import app.ui.actions2.deepCopy

/**
 * Shared action of two buttons: with [mode] 0 it blanks the measure held by the form state and saves it,
 * with any other mode it clears the check-in state and resets every field to [emptyState].
 */
private class ResetProgressState(
    private val mode: Int,
    private val uiState: MutableState<Any?>?,
    private val emptyState: String,
    private val viewModelRef: Ref.ObjectRef<ProgressTrackerViewModel>,
    private val fieldState2: MutableState<TextFieldValue>,
    private val fieldState3: MutableState<TextFieldValue>,
    private val fieldState4: MutableState<TextFieldValue>,
    private val fieldState5: MutableState<TextFieldValue>,
    private val fieldState6: MutableState<TextFieldValue>,
    private val fieldState7: MutableState<TextFieldValue>,
    private val fieldState8: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            if (uiState != null) {
                // With no form state, or no showDeleteMeasuresAlert in it, nothing below runs:
                // fields keep their text and nothing is saved.
                val zalreTec = (uiState.value as ZalreTecUiState?)?.showDeleteMeasuresAlert?.toZalreTec()
                // Keeps the first three and the last two fields and clears the measured values in between
                val clearedMeasure = zalreTec?.deepCopy()?.let {
                    it.copy(it.component1(), it.component2(), it.component3(), null, null, null, null, null, null, null)
                }
                clearedMeasure?.let {
                    // "- -" followed by emptyState is the placeholder that
                    // SuffixVisualTransformation draws with its own colour and size. The selection
                    // at 0 puts the cursor at the start.
                    fieldState2.value = fieldState2.value.copy(text = "- -" + emptyState, selection = TextRange(0, 0))
                    fieldState3.value = fieldState3.value.copy(text = "- -" + emptyState, selection = TextRange(0, 0))
                    fieldState4.value = fieldState4.value.copy(text = "- -" + emptyState, selection = TextRange(0, 0))
                    fieldState5.value = fieldState5.value.copy(text = "- -" + emptyState, selection = TextRange(0, 0))
                    fieldState6.value = fieldState6.value.copy(text = "- -" + emptyState, selection = TextRange(0, 0))
                    fieldState7.value = fieldState7.value.copy(text = "- -" + emptyState, selection = TextRange(0, 0))
                    fieldState8.value = fieldState8.value.copy(text = "- -" + emptyState, selection = TextRange(0, 0))
                    // The cleared copy is saved before the form's error flag is reset. The
                    // callback does nothing.
                    viewModelRef.element.saveZalreTec(it, true) {}
                    viewModelRef.element.updateZalreTecForm(
                        (uiState.value as ZalreTecUiState?)?.copy(
                            errorZalreTec = false
                        )
                    )
                }
            }
        } else {
            // If checkInState holds null, setCheckInState receives null.
            val viewModel = viewModelRef.element
            viewModel.setCheckInState(
                viewModel.checkInState.value?.let {
                    // Clears only the sixth field of the check-in state
                    it.copy(it.component1(), it.component2(), it.component3(), it.component4(), it.component5(), null)
                }
            )
            // In this mode uiState must be non-null and hold a TextFieldValue, or this throws. In
            // mode 0 the same state holds ZalreTecUiState.
            uiState!!.value = (uiState.value as TextFieldValue).copy(text = emptyState, selection = TextRange(0, 0))
            fieldState2.value = fieldState2.value.copy(text = emptyState, selection = TextRange(0, 0))
            fieldState3.value = fieldState3.value.copy(text = emptyState, selection = TextRange(0, 0))
            fieldState4.value = fieldState4.value.copy(text = emptyState, selection = TextRange(0, 0))
            fieldState5.value = fieldState5.value.copy(text = emptyState, selection = TextRange(0, 0))
            fieldState6.value = fieldState6.value.copy(text = emptyState, selection = TextRange(0, 0))
            fieldState7.value = fieldState7.value.copy(text = emptyState, selection = TextRange(0, 0))
            fieldState8.value = fieldState8.value.copy(text = emptyState, selection = TextRange(0, 0))
        }
    }
}
