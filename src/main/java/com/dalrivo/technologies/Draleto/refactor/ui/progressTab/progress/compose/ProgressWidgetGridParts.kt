package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.helpers2.ActivityHolder
import app.progress.ProgressActions
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.DispatchingFunction
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import sh.calvin.reorderable.ReorderableItem

/*
 * What the progress grid (ProgressWidgetGridContent, in compiled form) fills its items with: its
 * sections and widget cells as the blocks composableLambdaInstance runs (scope, [index,] composer,
 * changed flags), and LazyGridScope.item/items taking those blocks and DispatchingFunction spans.
 */

/** LazyGridScope.item with a DispatchingFunction span and a compiled content block. */
fun LazyGridScope.item(span: DispatchingFunction, content: ComposableLambda) =
    item(span = { span(this) as GridItemSpan }) { content(this, currentComposer, 0) }

/** LazyGridScope.items with a compiled item block (scope, index). */
fun LazyGridScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, key, span, contentType) { index -> itemContent(this, index, currentComposer, 0) }

/**
 * The grid's sections: kind 0 the progress card (the user's weight goal, its taps opening the goal
 * selector and the check-in as ProgressItemContent's card does), kind 1 the widgets section's title.
 */
class ProgressGridSectionContent private constructor(
    private val uiState: MutableState<ProgressTrackerUiState>?,
    private val dragState: MutableState<Boolean>,
    private val isBannerVisible: MutableState<Boolean>?,
    private val viewModel: ProgressTrackerViewModel,
    private val kind: Int,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    constructor(dragState: MutableState<Boolean>, isBannerVisible: MutableState<Boolean>, viewModel: ProgressTrackerViewModel, kind: Int) :
        this(null, dragState, isBannerVisible, viewModel, kind)

    companion object {
        /** The section drawn from the grid's state (its second shape of arguments). */
        fun of(uiState: MutableState<ProgressTrackerUiState>?, dragState: MutableState<Boolean>, viewModel: ProgressTrackerViewModel, kind: Int) =
            ProgressGridSectionContent(uiState, dragState, null, viewModel, kind)
    }

    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
        when (kind) {
            0 -> {
                val extra = viewModel.progressExtraState.collectAsState().value
                ProgressCardContent(extra.isLoading, extra.user, ProgressActions(viewModel, 13), ProgressActions(viewModel, 14))
            }
            else -> ProgressSectionTitle()
        }
    }
}

/** ProgressGridSectionContent(uiState, dragState, viewModel, kind), as the grid builds its second section. */
fun ProgressGridSectionContent(
    uiState: MutableState<ProgressTrackerUiState>?, dragState: MutableState<Boolean>, viewModel: ProgressTrackerViewModel, kind: Int,
) = ProgressGridSectionContent.of(uiState, dragState, viewModel, kind)

/**
 * One widget cell of the grid: the widget at the index (of a category, its widget) as the progress
 * tab's grid draws it, a reorderable item keyed by the widget's id that a long press drags; a drag
 * marks the screen dragging and its end saves the order.
 */
class ProgressWidgetGridItem(
    private val widgets: List<*>,
    private val uiState: MutableState<ProgressTrackerUiState>?,
    private val reorderableState: sh.calvin.reorderable.ReorderableLazyGridState,
    private val dragState: MutableState<Boolean>,
    private val viewModel: ProgressTrackerViewModel,
    private val widgetWidth: MutableState<Float>,
    private val widgetHeight: MutableState<Float>,
    private val healthConnectLauncher: ActivityHolder,
    private val sharedRef: kotlin.jvm.internal.A_2,
    private val showSheetAddMore: MutableState<Boolean>,
    private val sharedPreferences: MutableState<Any?>,
    private val showSheetWidgetDetail: MutableState<Boolean>,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer, changed) {
        val item = widgets[index]
        val widget = item as? ProgressTrackerWidgetUi ?: (item as? ProgressTrackerWidgetByCategory)?.widget
        val extra = uiState?.value?.extraUiState
        if (widget != null && extra != null) {
            scope.ReorderableItem(reorderableState, key = widget.widgetId, enabled = widget.widgetId != "addMore") { isDragging ->
                WidgetItem(
                    modifier = Modifier.longPressDraggableHandle(
                        onDragStarted = { dragState.value = true; viewModel.setDragging(true) },
                        onDragStopped = { dragState.value = false; viewModel.setDragging(false); viewModel.saveWidgetsOrder() },
                    ),
                    isDragging = isDragging,
                    ui = widget,
                    chartHeightFromFromLayout = widgetWidth.value,
                    padding = widgetHeight.value,
                    height = widgets.size,
                    uiState = extra,
                    isLoading = uiState?.value?.isLoading == true,
                    permission = null,
                    viewModel = viewModel,
                    onDragStart = { },
                    onDrag = { },
                    onDragEnd = { },
                    onDragCancel = { },
                )
            }
        }
    }
}

/** The grid's fixed blocks. */
object ProgressComposableSingletons {
    /** The footer after the last widget: room for the grid's end above the bottom bar. */
    val footerItem: ComposableLambda = composableLambdaInstance(-1131452735, false, FooterBlock())

    /** The trailing mark of an active widget's row in the widgets sheet (app.actions2.ProgressComposableLambda): a check. */
    val activeButtonContent: ComposableLambda = composableLambdaInstance(1255430158, false, ActiveMark())

    private class ActiveMark : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) = runComposable(composer, changed) {
            androidx.compose.material3.Icon(
                androidx.compose.ui.res.painterResource(com.dalrivo.technologies.Draleto.R.drawable.ic_check), null
            )
        }
    }

    private class FooterBlock : (LazyGridItemScope, Composer, Int) -> Unit {
        override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) = runComposable(composer, changed) {
            Spacer(Modifier.height(80.dp))
        }
    }
}
