package shared

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.actions2.ProgressComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import sh.calvin.reorderable.ReorderableItem

/**
 * The progress sheet's widget list: one row per widget of [widgets] (a widget, or a category's
 * widget; a category without one is its heading), keyed by the widget's id so [reorderState] can
 * move it in [editMode]; [hapticFeedback] and [selectedState] are not read by these rows.
 */
class WidgetListContent(
    private val widgets: List<*>,
    private val viewModel: ProgressTrackerViewModel,
    private val reorderState: sh.calvin.reorderable.ReorderableLazyListState,
    private val hapticFeedback: HapticFeedback,
    private val editMode: MutableState<Boolean>,
    private val selectedState: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        widgets.forEachIndexed { index, entry ->
            val widget = entry as? ProgressTrackerWidgetUi ?: (entry as? ProgressTrackerWidgetByCategory)?.widget
            if (widget == null) {
                val heading = (entry as? ProgressTrackerWidgetByCategory)?.key ?: return@forEachIndexed
                scope.item(key = "category-$index-$heading") {
                    Text(heading, modifier = Modifier.padding(vertical = 8.dp))
                }
            } else {
                scope.item(key = widget.widgetId) {
                    // The row as the first commit draws it (ProgressComposableLambda mode 1): its add or delete button
                    // switches the widget on or off (Cesta), a locked premium widget opens the paywall by the launcher.
                    val premium = viewModel.progressExtraState.collectAsState().value.isUserPremium
                    @Suppress("UNCHECKED_CAST")
                    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {} as ManagedActivityResultLauncher<Any?, Any?>
                    ReorderableItem(reorderState, key = widget.widgetId, enabled = editMode.value) { _ ->
                        ProgressComposableLambda(widget, Modifier, premium, launcher, viewModel, 1).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}

/**
 * One widget's row of a reorderable list: its title; a tap runs [onClick]; while [editable] a
 * handle drags it (a haptic tick when the drag starts, [onDragStopped] when it ends).
 */
@Composable
fun LazyItemScope.WidgetRow(
    widget: ProgressTrackerWidgetUi,
    reorderState: sh.calvin.reorderable.ReorderableLazyListState,
    editable: Boolean,
    hapticFeedback: HapticFeedback,
    onClick: () -> Unit,
    onDragStopped: () -> Unit,
) {
    ReorderableItem(reorderState, key = widget.widgetId, enabled = editable) { _ ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(widget.title), modifier = Modifier.weight(1f))
            if (editable) {
                Text(
                    "≡",
                    modifier = Modifier.draggableHandle(
                        onDragStarted = { hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress) },
                        onDragStopped = onDragStopped,
                    ).padding(horizontal = 8.dp),
                )
            }
        }
    }
}
