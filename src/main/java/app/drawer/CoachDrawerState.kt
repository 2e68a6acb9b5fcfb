package app.drawer

import app.coach.CoachViewModel
import app.meals.ui.DrawerValue

/**
 * The drawer's settled state, as SettleDrawerState hands it to the view model (its drawerState, which
 * the drawer's composables read).
 */
fun CoachViewModel.setUiState(state: DrawerValue) {
    drawerState.value = state
}
