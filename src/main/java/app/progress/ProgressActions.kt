/*
 * Carries a ProgressTrackerViewModel and an index, and each invoke runs the branch that index
 * selects. Indices 0 and 1 build a StateFlow in the view model's scope and return it. A new flow
 * is built on each call. All other indices run a UI action against the view model and return Unit.
 * These actions flip flags, change dialog or banner visibility, log analytics through
 * healthManager, or start background work.
 */
package app.progress

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.analytics.logEvent
import app.checkin.CheckInRequest
import app.progress.compose.CheckInState
import app.flow.CombinedFlowArray
import app.sync.CombinedFlow
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetByCategoryUiState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.StepsGoalUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Each index selects one of the view model's lazily built flows or one of its UI actions.
 */
class ProgressActions(
    private val viewModel: ProgressTrackerViewModel,
    private val index: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        when (index) {
            0 -> {
                // Joins trackerWidgets and trackerCategory through WidgetCombineTransform. The
                // result is mapped per value by WidgetStateMapper before it is turned into state.
                val combined = CombinedFlow(
                    viewModel.trackerWidgets,
                    viewModel.trackerCategory,
                    WidgetCombineTransform(3, null, 0)
                )
                val mapped = zl.y_2(combined, WidgetStateMapper(viewModel, null), 3)
                // The flow lives in viewModelScope, so it stops when the view model is cleared. An
                // empty ProgressTrackerWidgetByCategoryUiState is the value readers see before
                // upstream emits.
                return Al.w_2(mapped, 1).stateIn(
                    viewModel.viewModelScope,
                    zl.k0_2.a(2),
                    ProgressTrackerWidgetByCategoryUiState()
                )
            }

            1 -> {
                // Only the query source is wrapped by these two helper calls. The other three
                // sources go into the combine as they are.
                val query = zl.s_2.m(zl.s_2.l(viewModel.trackerQueryFlow, 300L))
                val transform = TrackerCombineTransform(viewModel, null)
                val flows = arrayOf(
                    viewModel.trackerEntriesFlow,
                    viewModel.trackerSettingsFlow,
                    query,
                    viewModel.trackerExtrasFlow
                )
                return CombinedFlowArray(flows, transform).stateIn(
                    viewModel.viewModelScope,
                    zl.k0_2.a(2),
                    ProgressTrackerWidgetByCategoryUiState()
                )
            }

            2 -> {
                viewModel.saveTrueWeightFlag(false)
            }

            3 -> {
                // The launched job is not returned, because invoke returns Unit. The work can only
                // end by finishing or by viewModelScope being cancelled.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ChartLaunchEffect(viewModel, null))
            }

            4 -> {
                viewModel.saveTrueWeightFlag(true)
            }

            // The dialog flag is set before the analytics call. Logging runs only when
            // healthManager is non-null, and any exception it throws is caught and printed, so the
            // dialog still opens.
            5 -> {
                Log.d("True_weight_dialog", "click 1")
                viewModel.setShowTrueWeightDialog(true)
                viewModel.healthManager?.let { logger ->
                    try {
                        Log.d("LogEvent", " ======= progressChartTapTrueWeightInfo ==========")
                        logger.analytics().logEvent(Bundle(), "progressChartTapTrueWeightInfo")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            6 -> viewModel.setFullScreenFlag(false)
            7 -> {
                viewModel.setShowTrueWeightDialog(false)
            }

            8 -> {
                // If the current value is null, the safe-call copy yields null, and the state
                // stays null instead of gaining a hidden instance.
                val hidden = viewModel.syncHealthDataState.value?.copy(isVisible = false)
                // The lambda ignores its argument and writes the value read on the line above. Any
                // change made between that read and this update is overwritten.
                viewModel.syncHealthDataState.update { hidden }
            }

            9 -> {
                // Showing uses a fresh default StepsGoalUIState, so fields of the previous state
                // are dropped. Hiding, in branch 10, copies the current state and keeps them.
                viewModel.updateStepsGoal(StepsGoalUIState(isVisible = true))
            }

            10 -> {
                viewModel.updateStepsGoal(viewModel.stepsGoalState.value?.copy(isVisible = false))
            }

            11 -> {
                viewModel.healthManager?.logSyncHealthTap("banner")
                // Same null rule as branch 8: a null sync state stays null.
                val visible = viewModel.syncHealthDataState.value?.copy(isVisible = true)
                viewModel.syncHealthDataState.update { visible }
            }

            12 -> {
                viewModel.healthManager?.logGoalSelectorTap("chevron")
                viewModel.updateGoalSelector(viewModel.goalSelectorState.value?.copy(isVisible = true))
            }

            13 -> {
                // Branches 12 and 13 differ only in the tap source they log, "chevron" or "card".
                viewModel.healthManager?.logGoalSelectorTap("card")
                viewModel.updateGoalSelector(viewModel.goalSelectorState.value?.copy(isVisible = true))
            }

            else -> {
                // Covers index 14 and every index not matched above. The steps run in order: log
                // the tap, open the check-in dialog dated now, then send a default CheckInRequest.
                viewModel.healthManager?.let { logger ->
                    try {
                        Log.d("LogEvent", " ======= progressTapUpdate ==========")
                        logger.analytics().logEvent(Bundle(), "progressTapUpdate")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                viewModel.updateZalreTecDialog(
                    CheckInUIState(checkInState = CheckInState.OPEN, editingDate = Date())
                )
                viewModel.handleCheckInRequest(CheckInRequest())
            }
        }
        // Action branches end here, so invoke's Any return type covers both flows and Unit.
        return Unit
    }
}
