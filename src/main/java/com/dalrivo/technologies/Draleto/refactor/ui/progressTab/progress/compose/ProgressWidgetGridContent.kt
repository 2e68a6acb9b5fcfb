/*
 * Fills the progress tab's lazy grid in a fixed order: a first section, the Health Connect banner,
 * a second section, the add-more button, one cell per widget, and then a footer. Each fixed row
 * gets its own DispatchingFunction span and a composableLambdaInstance with a distinct key, built
 * from the MutableState holders passed in. The widget list is taken from the UI state, or in edit
 * mode from the extra widgets when the UI state has none. Every widget cell gets a key and a
 * content type derived from that same list.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.keys.ItemKeyLambda
import app.helpers2.ActivityHolder
import app.progress.ProgressTrackerViewModel
import app.types.ItemContentTypeLambda
import app.widgets.AddMoreButtonContent
import app.widgets.HealthConnectBannerContent
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.DispatchingFunction
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategory

/**
 * uiState is read inside invoke, so the widget count and order are fixed by the time this grid
 * content runs and only change when it runs again.
 */
class ProgressWidgetGridContent(
    val uiState: MutableState<ProgressTrackerUiState>?,
    val isEditMode: Boolean,
    val extraWidgetsState: MutableState<List<ProgressTrackerWidgetByCategory>?>?,
    val dragState: MutableState<Boolean>,
    val isHealthConnectBannerVisible: MutableState<Boolean>,
    val onReorder: ProgressTrackerViewModel,
    val showSheetAddMore: MutableState<Boolean>,
    val reorderableLazyGridState: sh.calvin.reorderable.ReorderableLazyGridState,
    val widgetWidth: MutableState<Float>,
    val widgetHeight: MutableState<Float>,
    val healthConnectLauncher: ActivityHolder,
    val sharedRef: kotlin.jvm.internal.A_2,
    val sharedPreferencesDraleto: MutableState<Any?>,
    val showSheetWidgetDetail: MutableState<Boolean>

) : (LazyGridScope) -> Unit {

    override fun invoke(
        gridScope: LazyGridScope
    ) {
        // Each fixed row passes a different DispatchingFunction kind as its span, while the widget
        // cells further down pass no span and take the grid's default single cell.
        gridScope.item(
            span = DispatchingFunction(11),
            content = composableLambdaInstance(
                1553115992,
                true,
                ProgressGridSectionContent(dragState, isHealthConnectBannerVisible, onReorder, 0)
            )
        )

        gridScope.item(
            span = DispatchingFunction(12),
            content = composableLambdaInstance(
                630347329,
                true,
                HealthConnectBannerContent(isHealthConnectBannerVisible, onReorder, 16)
            )
        )

        gridScope.item(
            span = DispatchingFunction(13),
            content = composableLambdaInstance(
                -1242866208,
                true,
                ProgressGridSectionContent(uiState, dragState, onReorder, 1)
            )
        )

        gridScope.item(
            span = DispatchingFunction(14),
            content = composableLambdaInstance(
                1178887551,
                true,
                AddMoreButtonContent(showSheetAddMore, 12)
            )
        )

        // Only logged. The value is null when uiState, its value or its extra state is null, and
        // it has no effect on what is laid out.
        val dragging = uiState?.value?.extraUiState?.isDragging
        Log.d("IsDragging", "isDragging -> $dragging")

        // Example: in edit mode with an empty uiState widget list and extraWidgetsState holding 3
        // entries, the grid shows those 3, and if extraWidgetsState or its value is null it shows
        // none. Outside edit mode a null uiState gives an empty list, but edit mode needs uiState
        // to be non-null.
        val widgets = if (isEditMode && uiState!!.value.widgets.isEmpty()) {
            extraWidgetsState?.value ?: emptyList()
        } else {
            uiState?.value?.widgets ?: emptyList()
        }

        // LISTA DE WIDGETS
        val widgetKey = T0.h1_2(16)
        // Count, key and content type all index the same widgets list, so they stay aligned.
        // Compose lazy layouts reject duplicate keys, so every widget must map to a distinct key.
        gridScope.items(
            widgets.size,
            ItemKeyLambda(widgetKey, widgets, 19),
            null,
            ItemContentTypeLambda(widgets, 7),
            composableLambdaInstance(
                -1942245546,
                true,
                ProgressWidgetGridItem(
                    widgets,
                    uiState,
                    reorderableLazyGridState,
                    dragState,
                    onReorder,
                    widgetWidth,
                    widgetHeight,
                    healthConnectLauncher,
                    sharedRef,
                    showSheetAddMore,
                    sharedPreferencesDraleto,
                    showSheetWidgetDetail
                )
            )
        )

        // The footer always comes after the widget cells and reuses a shared singleton content
        // instead of a new composableLambdaInstance.
        gridScope.item(
            span = DispatchingFunction(15),
            content = ProgressComposableSingletons.footerItem
        )
    }
}
