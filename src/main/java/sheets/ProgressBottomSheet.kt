package sheets

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalHapticFeedback
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ModalBottomSheetContent
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The progress screen's widgets sheet, shown while [show] (a card's tap on the progress grid); [onDismiss] hides it.
 * Its content is ModalBottomSheetContent: the header, the search field and a row per widget of the view model
 * (the "add more" card aside) whose button switches the widget on or off the dashboard.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressBottomSheet(viewModel: ProgressTrackerViewModel?, show: Boolean, onDismiss: () -> Unit) {
    if (!show || viewModel == null) return
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        val listState = rememberLazyListState()
        val widgets = viewModel.widgetsState.collectAsState().value.filter { it.widgetId != "addMore" }
        ModalBottomSheetContent(
            rememberTextFieldState(), listState, rememberCoroutineScope(), sheetState, onDismiss, viewModel,
            remember { mutableStateOf<List<ProgressTrackerWidgetUi>?>(null) }, widgets,
            rememberReorderableLazyListState(listState) { _, _ -> }, // its edit mode stays off: no row is dragged here
            LocalHapticFeedback.current, remember { mutableStateOf(false) }, remember { mutableStateOf<String?>(null) },
        ).invoke(this, currentComposer, 0)
    }
}
