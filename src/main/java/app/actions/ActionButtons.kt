/*
 * Renders one coach action as a padded row; tapping OK calls the item's handler with the coach
 * view model, so the handler decides what the action does.
 */
package app.actions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach.CoachViewModel
import app.handlers.ActionItemHandler

/** An action the coach proposes: its text and, unless restored from the history, its OK button. */
@Composable
fun ActionButtons(viewModel: CoachViewModel, onAction: ActionItemHandler) {
    val action = onAction.item
    Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Shows the reply's content, or the action's type when there is no reply or its content is
        // null; weight(1f) pushes the button to the row's end.
        Text(action.reply?.content ?: action.type, modifier = Modifier.weight(1f))
        if (!action.isFromHistory) Button(onClick = { onAction(viewModel) }) { Text("OK") }
    }
}
