package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chart.LineChartData
import java.time.LocalDate

/**
 * The progress tab's composables (ProgressComposablesKt) in the compiled form the restart blocks call them by:
 * the arguments, then the composer and the change flags (and the defaults mask where the composable has
 * defaults). Each runs the composable through a composable lambda invoked with the composer it is given.
 */
object ProgressTrackerComposables {

    /** WidgetLineChart; bit 8 of [defaults] leaves hasData at its default (false). */
    @JvmStatic
    fun WidgetLineChart(
        modifier: Modifier,
        widgetId: String,
        visibleStartDate: LocalDate,
        visibleEndDate: LocalDate,
        selectedDate: LocalDate?,
        lineChartData: LineChartData,
        heightDp: Float,
        chartHeightFromFromLayout: Float,
        hasData: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.WidgetLineChart(
                modifier, widgetId, visibleStartDate, visibleEndDate, selectedDate, lineChartData,
                heightDp, chartHeightFromFromLayout, if (defaults and 0x100 != 0) false else hasData
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** GoalBadge. */
    @JvmStatic
    fun GoalBadge(goalType: String?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.GoalBadge(goalType)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** WidgetItem (WidgetCardContent's restart block), its arguments in its order. */
    @JvmStatic
    fun WidgetItem(
        modifier: Modifier,
        isDragging: Boolean,
        ui: com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi,
        chartHeightFromFromLayout: Float,
        padding: Float,
        height: Int,
        uiState: com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState,
        isLoading: Boolean,
        permission: Long?,
        viewModel: app.progress.ProgressTrackerViewModel?,
        onDragStart: (com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi) -> Unit,
        onDrag: (com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi) -> Unit,
        onDragEnd: (com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi) -> Unit,
        onDragCancel: (com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.WidgetItem(
                modifier, isDragging, ui, chartHeightFromFromLayout, padding, height, uiState, isLoading,
                permission, viewModel, onDragStart, onDrag, onDragEnd, onDragCancel
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
