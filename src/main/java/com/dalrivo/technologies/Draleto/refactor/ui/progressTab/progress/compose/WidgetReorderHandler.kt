/*
 * Suspending move handler with two modes, fixed by which public constructor built it. Mode 0 reads
 * r0.p_2 arguments, moves one entry in the view model's widget list and always fires a haptic
 * tick. Mode 1 reads lazy-grid item infos and forwards indices shifted by 4 to
 * viewModel.moveWidget. hapticOrState holds HapticFeedback in mode 0 and the UI-state holder in
 * mode 1.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategoryUiState
import kotlinx.coroutines.CoroutineScope
import app.progress.ProgressTrackerViewModel
import r0.a

class WidgetReorderHandler private constructor(
    private val variant: Int,
    private val viewModel: ProgressTrackerViewModel?,
    private val hapticOrState: Any?,
) : suspend (CoroutineScope, Any, Any) -> Unit {

    constructor(viewModel: ProgressTrackerViewModel?, hapticFeedback: HapticFeedback) : this(0, viewModel, hapticFeedback)

    constructor(state: MutableState<ProgressTrackerUiState?>?, viewModel: ProgressTrackerViewModel?) : this(1, viewModel, state)

    override suspend fun invoke(
        scope: CoroutineScope,
        fromState: Any,
        toState: Any,
    ) {
        when (variant) {
            0 -> {
                val fromIndex = (fromState as r0.p_2).a
                val toIndex = (toState as r0.p_2).a
                viewModel?.let { vm ->
                    val currentList = (vm.widgets.value
                        ?: (vm.widgetsState.value as ProgressTrackerWidgetByCategoryUiState).widgetList).toMutableList()
                    // Out-of-range indices leave the list untouched. For example, moving 0 to 2 in
                    // [A,B,C] gives [B,C] after removeAt, then [B,C,A].
                    if (fromIndex in currentList.indices && toIndex in currentList.indices) {
                        val removedItem = currentList.removeAt(fromIndex)
                        currentList.add(toIndex, removedItem)
                        vm.widgets.value = currentList
                    }
                }
                (hapticOrState as HapticFeedback).performHapticFeedback(HapticFeedbackType.SegmentFrequentTick)
            }

            else -> {
                val from = fromState as androidx.compose.foundation.lazy.grid.LazyGridItemInfo
                val to = toState as androidx.compose.foundation.lazy.grid.LazyGridItemInfo
                @Suppress("UNCHECKED_CAST")
                val state =
                    hapticOrState as MutableState<ProgressTrackerUiState?>?
                val widgetId =
                    state?.value?.widgets?.getOrNull((from.index - 4).coerceAtLeast(0))
                        ?.widgetId
                // A null state or missing entry yields a null id, which still allows the move.
                if (widgetId != "addMore") {
                    viewModel?.moveWidget(from.index - 4, to.index - 4)
                }
            }
        }
    }
}
