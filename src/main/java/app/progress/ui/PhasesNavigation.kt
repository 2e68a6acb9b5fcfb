package app.progress.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import app.progress.ProgressTrackerViewModel
import app.progress.current
import app.progress.updateUserCheckIn
import checkin.CheckInRequest
import java.util.Date
import state.UserUiState
import ui.progresstab.phase.PhaseContent
import ui.progresstab.phase.PhaseLoadingContainer

/**
 * The phases screens on their back stack: the summary of the user's current phase (from the diet's phase start to
 * today: its stored day records, weights and measures, updateUserCheckIn) in its loading container, whose button
 * opens the phase's cards (PhasesNavigationExpanded).
 */
@Composable
fun PhasesNavigation(viewModel: ProgressTrackerViewModel) {
    LaunchedEffect(viewModel) {
        viewModel.phaseUiState.value = UserUiState()
        viewModel.updateUserCheckIn(viewModel.viewModelScope, CheckInRequest(viewModel.userRepository.current()?.diet?.phaseStartDateUTC, Date()))
    }
    val uiState = viewModel.phaseUiState.collectAsState().value ?: UserUiState()
    val backStack = remember { NavBackStack<NavKey>(PhaseNavigationSummary) }
    NavDisplay(backStack, entryProvider = entryProvider {
        entry<PhaseNavigationSummary> { PhaseLoadingContainer(uiState, {}, { backStack.add(PhasesNavigationExpanded) }) }
        entry<PhasesNavigationExpanded> { Box { PhaseContent(uiState) } }
    })
}
