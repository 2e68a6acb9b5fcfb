package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A question dialog: [title], [message], a [confirmText] button (runs [onConfirm]) and, when
 * [dismissText] is given, a second button (runs [onDismiss]). A tap outside or back runs
 * [onDismissRequest]. The dialog doesn't close itself: the callbacks clear the state that shows it.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
    onDismissRequest: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(confirmText) }
        },
        dismissButton = if (dismissText == null) null else {
            { TextButton(onClick = onDismiss) { Text(dismissText) } }
        },
        title = { Text(title) },
        text = { Text(message) }
    )
}
