/*
 * Shows the option picked in the progress sheet above a cancel button that only calls onBack. The
 * text follows the view model's sheet state, redrawing whenever that state changes.
 */
package app.progress.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * A sheet page over the progress view model: the sheet's picked option and a button back ([onBack]).
 */
@Composable
fun RouteScreen(viewModel: ProgressTrackerViewModel, onBack: () -> Unit) {
    // The collected state can be null, as can its selection.
    val sheet by viewModel.sheetState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Without a state or a selection the text is empty; otherwise it is the selection's
        // toString.
        Text(text = sheet?.selection?.toString() ?: "")
        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.cancel))
        }
    }
}
