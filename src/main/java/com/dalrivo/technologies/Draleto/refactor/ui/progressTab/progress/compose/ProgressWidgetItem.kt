/*
 * Renders one widget cell of a reorderable lazy grid by index, delegating the body to
 * ProgressWidgetItemContent along with the shared states and view model it holds. Inactive widgets
 * render nothing. Each active widget is wrapped in ReorderableItem keyed by its widgetId, so the
 * reorderable state can track it while dragging.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import app.helpers2.ActivityHolder
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import kotlin.jvm.internal.Ref
import app.progress.ProgressTrackerViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

internal class ProgressWidgetItem(
    private val widgets: List<ProgressTrackerWidgetUi>,
    private val uiState: State<ProgressTrackerUiState?>?,
    private val reorderableState: ReorderableLazyGridState,
    private val availableWidgetsState: MutableState<*>,
    private val callbacks: ProgressTrackerViewModel,
    private val selectedWidgetId: MutableState<Boolean>,
    private val showCalendar: MutableState<Boolean>,
    private val activity: ActivityHolder,
    private val job: Ref.ObjectRef<Any?>,
    private val season: MutableState<Boolean>,
    private val isUserScrolling: MutableState<Boolean>,
    private val isDragging: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must be within widgets, or the lookup throws IndexOutOfBoundsException.
        val widget = widgets[index]
        if (widget.isActive) {
            val widgetId = widget.widgetId
            // Items only animate while the list is being reordered
            val animateItemModifier = if (uiState?.value?.extraUiState?.isDragging == true) {
                with(scope) { Modifier.animateItem() }
            } else {
                Modifier
            }
            scope.ReorderableItem(
                state = reorderableState,
                key = widgetId,
                modifier = Modifier,
                enabled = widget.widgetId != "addMore",
                animateItemModifier = animateItemModifier
            ) { _ ->
                ProgressWidgetItemContent(
                    widget,
                    uiState,
                    availableWidgetsState,
                    index,
                    callbacks,
                    selectedWidgetId,
                    showCalendar,
                    activity,
                    job,
                    season,
                    isUserScrolling,
                    isDragging
                )
            }
        }
    }
}
