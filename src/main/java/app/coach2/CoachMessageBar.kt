/*
 * Draws the coach's input row: the field shows the view model's input text and writes each edit
 * back through setInputText, the button passes the current text to onSend, and both follow the
 * view model's enabled flag.
 */
package app.coach2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach.CoachViewModel

/** The coach's input text and a send button that hands it to [onSend] (CoachUiHelpers.coachContent). */
@Composable
fun CoachMessageBar(viewModel: CoachViewModel, onSend: (String) -> Any?) {
    val text by viewModel.inputTextState.collectAsState()
    val enabled = viewModel.isEnabledState.value
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(value = text, onValueChange = { viewModel.setInputText(it) }, enabled = enabled, modifier = Modifier.weight(1f))
        // Blank text such as "  " keeps the button disabled even while input is enabled; nothing
        // here clears the text after sending.
        Button(onClick = { onSend(text) }, enabled = enabled && text.isNotBlank()) { Text(">") }
    }
}
