package app.ui.sheets

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.coach.CoachViewModel
import app.coach.submitFeedback
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.launch

/**
 * The content of the coach's feedback sheet (MealDayContent, branch 2, hands it to the sheet whose
 * dismissal clears the coach's loading state): a text field that takes the focus when the sheet
 * opens, its text kept in [textState], and a button that sends it (submitFeedback, which thanks the
 * user and clears the loading state, closing the sheet). Run as the compiled content of the sheet's
 * ColumnScope. The title and button words are ours.
 */
class SheetContentLambda(
    private val focusRequester: FocusRequester,
    private val textState: MutableState<*>,
    private val coachViewModel: CoachViewModel,
    private val context: Context,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        runComposable(composer, changed) { FeedbackContent() }
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun FeedbackContent() {
        val text = textState as MutableState<Any?>
        val value = text.value as? String ?: ""
        Text(
            text = stringResource(R.string.meal_coach_feedback_title),
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 18.sp,
        )
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = value,
            onValueChange = { text.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp)
                .padding(horizontal = 20.dp)
                .focusRequester(focusRequester),
        )
        Spacer(Modifier.height(12.dp))
        Button(
            onClick = {
                coachViewModel.viewModelScope.launch { submitFeedback(coachViewModel, value, context) }
            },
            enabled = value.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        ) {
            Text(stringResource(R.string.meal_coach_feedback_send))
        }
        Spacer(Modifier.height(20.dp))
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
