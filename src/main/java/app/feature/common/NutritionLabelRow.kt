package app.feature.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A confirm-or-decline dialog: [title], [content], and buttons named [confirmActName] and
 * [declineActName]. Dismissing it (back, outside tap) declines.
 */
@Composable
fun NutritionLabelRow(
    title: String,
    content: String,
    confirmActName: String,
    declineActName: String,
    onConfirm: () -> Unit,
    onDecline: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDecline,
        title = { Text(title) },
        text = { Text(content) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmActName) } },
        dismissButton = { TextButton(onClick = onDecline) { Text(declineActName) } },
    )
}
