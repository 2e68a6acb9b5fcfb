package widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.compose.compiled.runComposable
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import shared.WidgetRow

/**
 * A widget of a category as a row of the reorderable widget list (WidgetCategoryItemLambda), in
 * compiled form: its title; while [enabled] its handle drags it and the drag's end saves the order
 * ([viewModel]). A category without a widget draws nothing. [index], [widgets] and [flag] are
 * handed in by the lambda and not read here.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyItemScope.WidgetCategoryItem(
    item: ProgressTrackerWidgetByCategory, index: Int, widgets: List<*>?, viewModel: ProgressTrackerViewModel?,
    reorderState: sh.calvin.reorderable.ReorderableLazyListState, hapticFeedback: HapticFeedback, flag: Boolean, enabled: Boolean,
    composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    val widget = item.widget
    if (widget != null) {
        WidgetRow(widget, reorderState, enabled, hapticFeedback, onClick = {}, onDragStopped = { viewModel?.saveWidgetsOrder() })
    }
}
