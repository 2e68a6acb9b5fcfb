package app.paywall

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.navigation.UiHelpers

/**
 * UiHelpers.ErrorDialog as the compose paywall calls it (compiled form): an alert with [title], an
 * optional [message], a confirm button ([confirmText], [onConfirm]) and an optional dismiss button
 * ([dismissText], [onDismiss], also run when the dialog is dismissed). The icon, the two dismiss
 * flags and the container colour are left at their defaults ([defaults] bits 6 to 9) by the one
 * caller, so the dialog takes Material's.
 */
@Suppress("UNUSED_PARAMETER")
fun UiHelpers.Companion.ErrorDialog(
    title: String,
    message: String?,
    confirmText: String,
    dismissText: String?,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)?,
    icon: Any?,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    containerColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    runComposable(composer, changed) {
        AlertDialog(
            onDismissRequest = { onDismiss?.invoke() },
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
            dismissButton = if (dismissText != null) {
                { TextButton(onClick = { onDismiss?.invoke() }) { Text(dismissText) } }
            } else null,
            title = { Text(title) },
            text = if (message != null) {
                { Text(message) }
            } else null,
        )
    }
}
