/*
 * Builds composable content for a merged set of screens, picking it by kind when the lambda is
 * invoked and handing it to runComposable with the caller's composer. Kind 2 draws a modal sheet
 * whose text field reads and writes the shared inputText state, so the typed text is kept outside
 * this lambda across recompositions. The send button and a dismissal both close the sheet only by
 * clearing the view model's quick-entry flag. Neither path hides sheetState directly.
 */
package Pg

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coach.CoachViewModel
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import theme.AppColors

/**
 * Contents the minifier merged, chosen by [kind]: 2 is the coach's quick food entry sheet
 * (Q7.AppHelpers.CoachChatSheet): a text field for what was eaten (the sheet's [inputText], focused
 * through [focusRequester]) and a send button that sends it to the coach chat and closes the sheet;
 * dismissing the sheet closes it too. Text takes the [palette]'s colour; [context] is the screen's.
 */
@OptIn(ExperimentalMaterial3Api::class)
class l(
    private val palette: AppColors,
    private val sheetState: SheetState,
    private val viewModel: CoachViewModel,
    private val focusRequester: FocusRequester,
    private val inputText: MutableState<Any?>,
    @Suppress("unused") private val context: Context,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 2 throws here, before anything is composed.
        val content: @Composable () -> Unit = when (kind) {
            2 -> {
                { QuickFoodEntrySheet() }
            }
            else -> throw IllegalArgumentException("Pg.l: no content $kind")
        }
        // Only bit 0 of the changed flags is passed on, and the other bits are dropped.
        runComposable(composer, changed and 1, content)
    }

    @Composable
    private fun QuickFoodEntrySheet() {
        ModalBottomSheet(onDismissRequest = { viewModel.setShowQuickFoodEntry(false) }, sheetState = sheetState) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
                // A value that is null or not a String shows as an empty field, and each keystroke
                // stores the new String back into inputText. The field only attaches
                // focusRequester; this code never requests focus itself.
                OutlinedTextField(
                    value = inputText.value as? String ?: "",
                    onValueChange = { inputText.value = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    textStyle = androidx.compose.ui.text.TextStyle(color = palette.textColor),
                )
                Spacer(Modifier.height(12.dp))
                // Input that is blank after trimming, such as "  ", is not sent, but the sheet
                // still closes. Input of "  apple " is sent as "apple".
                Button(
                    onClick = {
                        val text = (inputText.value as? String).orEmpty().trim()
                        if (text.isNotEmpty()) {
                            viewModel.sendUserMessage(text, false)
                        }
                        viewModel.setShowQuickFoodEntry(false)
                    },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.report_bug_send))
                }
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}
