/*
 * A no-argument callback chosen by kind: 0 ends a drag by clearing the dragging flag and
 * persisting active widgets on the IO dispatcher. Any other value copies the steps-goal state with
 * its first field true. A null view model makes it do nothing.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.progress.ProgressTrackerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DragStopCallback(private val viewModel: ProgressTrackerViewModel?,
                       private val kind: Int) : () -> Unit {
	override fun invoke() {
		when (kind) {
			0 -> {
				Log.d("Widget", "onDragStopped")
				viewModel?.setDragging(false)
				if (viewModel != null) {
					viewModel.viewModelScope.launch(Dispatchers.IO) {
						viewModel.persistActiveWidgets()
					}
				}
			}
			else -> {
				if (viewModel != null) {
					val value = viewModel.stepsGoalUIState.value
					viewModel.setStepsGoalUIState(value?.copy(true))
				}
			}
		}
	}
}
