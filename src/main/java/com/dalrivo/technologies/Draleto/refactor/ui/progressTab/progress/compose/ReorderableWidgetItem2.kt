/*
 * A composable for one reorderable progress widget. It reads the spacing, the loading flag, the
 * extra UI state and the user's steps target from the passed states. It forwards them to
 * ProgressTrackerWidgetItem, together with callbacks bound to the same view model and navigators.
 * Reading the MutableState values here makes this item recompose when they change, and the
 * callback objects are created anew on each recomposition.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.helpers2.ActivityHolder
import app.compose.MultiActionLambda
import app.health.HealthPermissionState
import app.progress.ProgressTrackerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.compose2.MultiActionHandler
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import app.lazylist.c_2
import app.lazylist.r_2
import kotlin.jvm.internal.Ref

@Composable
fun ReorderableWidgetItem2(isDragging: Boolean,
                               widget: ProgressTrackerWidgetUi,
                               uiState: MutableState<ProgressTrackerUiState?>?,
                               userState: MutableState<User?>?,
                               widgetIndex: Int,
                               viewModel: ProgressTrackerViewModel?,
                               spacingStart: MutableState<Dp>,
                               spacingEnd: MutableState<Dp>,
                               navigator: ActivityHolder?,
                               navigatorRef: Ref.ObjectRef<HomeViewModel?>,
                               showAddWidgets: MutableState<Boolean>,
                               healthPermissionState: MutableState<HealthPermissionState>,
                               showWidgetDetail: MutableState<Boolean>) {
	// The "add more" tile cannot be dragged
	val enabled = widget.widgetId != "addMore"
	// The handle modifier gets the enabled flag, a MultiActionLambda of kind 10 and a kind 0
	// drag-stop callback, which clears dragging and persists the active widgets when a drag ends.
	val handleModifier = a(enabled, MultiActionLambda(viewModel, 10), DragStopCallback(viewModel, 0), c_2.b)
	val startSpacing = spacingStart.value
	val endSpacing = spacingEnd.value
	val extraUiState = uiState?.value?.extraUiState
	// A missing state counts as not loading.
	val isLoading = uiState?.value?.isLoading == true
	// This is null when any link of the user preference chain is missing.
	val stepsTarget = userState?.value?.preferences?.stepsPreferences?.target
	// The kind 1 callback sets the steps-goal state's first field to true. Empty-state clicks and
	// widget taps go to the two handler classes.
	ProgressTrackerWidgetItem(
			handleModifier,
			isDragging,
			widget,
			startSpacing,
			endSpacing,
			widgetIndex,
			extraUiState,
			isLoading,
			stepsTarget,
			viewModel,
			DragStopCallback(viewModel, 1),
			MultiActionHandler(viewModel, userState, navigator, 4),
			WidgetEmptyStateClickHandler(viewModel, navigatorRef),
			WidgetTapHandler(viewModel, uiState, navigator, showAddWidgets, healthPermissionState, showWidgetDetail)
	)
}
