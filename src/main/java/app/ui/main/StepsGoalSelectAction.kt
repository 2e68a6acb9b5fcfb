/*
 * Maps its fixed kind to a preset step count, rewrites the shared text field with that count, and
 * hands onSelected a copy of the state that carries both.
 */
package app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.TypesSteps

// Puts a preset step goal into the text field and reports the updated state.
internal class StepsGoalSelectAction(
    private val onSelected: (StepsGoalUIState?) -> Unit,
    private val state: StepsGoalUIState?,
    private val textFieldState: MutableState<TextFieldValue?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 gives three thousand steps, kind 1 gives six thousand, and any other value gives
        // ten thousand.
        val steps = when (kind) {
            0 -> TypesSteps.THREE_THOUSAND_STEPS ; 1 -> TypesSteps.SIX_THOUSAND_STEPS
            else -> TypesSteps.TEN_THOUSAND_STEPS
        }
        // A null field stays null. Otherwise the cursor lands after the last character, for
        // example at index 4 for a four-character value.
        textFieldState.value = textFieldState.value?.let {
            val s = steps.stringValue; it.copy(text = s, selection = androidx.compose.ui.text.TextRange(s.length))
        }
        // A null state sends null. Otherwise the copy carries the field value that was just
        // written.
        onSelected(state?.copy(numberSteps = steps, stepTextFieldState = textFieldState.value))
    }
}
