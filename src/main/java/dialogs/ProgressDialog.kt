package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * The progress screen's dialog, shown when a widget drag is cancelled ([show]); [onDismiss] hides it.
 * No file tells its content beyond that, so it is a plain dialog with its close button; the view
 * model is kept as given.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProgressDialog(viewModel: ProgressTrackerViewModel?, show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) } },
        text = { Text(stringResource(R.string.widgets_section)) },
    )
}
