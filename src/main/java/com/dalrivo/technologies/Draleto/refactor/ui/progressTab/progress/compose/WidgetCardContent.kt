/*
 * Captures every argument of one ProgressTrackerComposables.WidgetItem call, including the remove,
 * detail, edit and drag actions. It replays that call when invoked with a composer, so a widget
 * card can be drawn from a plain (Composer, Int) -> Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composer
import T0.t_2.K as updateChangedFlags
import androidx.compose.ui.Modifier
import app.progress.ProgressTrackerViewModel
import app.widgets.WidgetDetailAction
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

class WidgetCardContent(
    val modifier: Modifier,
    val isSelected: Boolean,
    val widget: ProgressTrackerWidgetUi,
    val width: Float,
    val height: Float,
    val index: Int,
    val extraUiState: ProgressTrackerExtraUiState,
    val isDragging: Boolean,
    val widgetId: Long?,
    val callback: ProgressTrackerViewModel,
    val onRemove: WidgetRemoveAction,
    val onDetail: WidgetDetailAction,
    val onEdit: WidgetEditAction,
    val onDrag: WidgetDragAction,
    val changed: Int

) : (Composer, Int) -> Unit {

    override operator fun invoke(
        composer: Composer,

        changed: Int
    ): Unit {

        val width = this.width
        val height = this.height
        // The changed parameter of invoke shadows the field and is never read. The flags passed
        // come from the stored changed value with bit 0 set.
        ProgressTrackerComposables.WidgetItem(
            modifier,
            isSelected,
            widget,
            width,
            height,
            index,
            extraUiState,
            isDragging,
            widgetId,
            callback,
            onRemove,
            onDetail,
            onEdit,
            onDrag,
            composer,
            updateChangedFlags(this.changed or 1)
        )

        return Unit
    }
}
