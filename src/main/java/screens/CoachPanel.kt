package screens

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
import callbacks.CoachCallbacks

/**
 * The coach's input panel (app.meals.ui.CoachPanelContent): while [visible], the text field and its
 * send button, [spacing] dp apart and around, driven by [callbacks].
 */
@Composable
fun CoachPanel(modifier: Modifier, visible: Boolean, spacing: Float, callbacks: CoachCallbacks) {
    if (!visible) return
    val composer by callbacks.composerState.collectAsState()
    Row(modifier.fillMaxWidth().padding(spacing.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = composer.text,
            onValueChange = { callbacks.onTextChange(it) },
            enabled = composer.isEnabled,
            modifier = Modifier.weight(1f)
        )
        Button(
            onClick = { callbacks.onSend() },
            enabled = composer.canSend,
            modifier = Modifier.padding(start = spacing.dp)
        ) { Text("Send") }
    }
}
