package app.progress.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.R

/*
 * The progress bottom sheet's pages (ModalSheetContent's navigation host) as keys of its Navigation 3
 * back stack, and the options and form pages. No file tells the pages' look: the plainest view of
 * what their names and arguments say.
 */

/** The options list page (the host's first page). */
data object SheetListRoute : NavKey

/** The selected option's page. */
data object SheetDetailRoute : NavKey

/** The form page. */
data object SheetFormRoute : NavKey

/**
 * An option picked on the options page: kept as the sheet's selection, in the page's state and in the
 * view model's sheet state.
 */
class OptionSelectedHandler(
    private val viewModel: ProgressTrackerViewModel,
    private val sheetUiState: MutableState<ProgressSheetState?>,
) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        val state = (sheetUiState.value ?: viewModel.sheetState.value ?: ProgressSheetState()).copy(selection = option)
        sheetUiState.value = state
        viewModel.updateSheetState(state)
    }
}

/** The options page: one row per item; a row picks its item ([onSelect]) and goes on ([onNext]). */
@Composable
fun OptionsSheetScreen(items: List<Any?>, onSelect: (Any?) -> Unit, onNext: () -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(items) { item ->
            Text(
                text = item.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onSelect(item); onNext() }.padding(16.dp),
            )
        }
    }
}

/** The form page: save runs [onSave] and leaves the page; cancel only leaves it ([onBack]). */
@Composable
fun FormSheetScreen(onBack: () -> Unit, onSave: () -> Any) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Button(onClick = { onSave(); onBack() }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.save))
        }
        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.cancel))
        }
    }
}
