package sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * The progress screen's sheet, shown when a widget drag ends ([show]); [onDismiss] hides it. No file
 * tells its content beyond that, so it shows the widgets' section title and a close button; the view
 * model is kept as given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProgressBottomSheet(viewModel: ProgressTrackerViewModel?, show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.padding(24.dp)) {
            Text(stringResource(R.string.widgets_section))
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
        }
    }
}
