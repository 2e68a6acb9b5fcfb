package app.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.coach.CoachViewModel
import app.meals.ui.DrawerValue
import java.util.WeakHashMap

private val drawerStates = WeakHashMap<CoachViewModel, MutableState<DrawerValue?>>()

/**
 * The coach drawer's open or closed state, one per view model (null until the drawer first
 * settles). SettleDrawerState writes it through [setUiState]; the drawer's composables read a
 * State of it.
 */
val CoachViewModel.drawerState: MutableState<DrawerValue?>
    get() = synchronized(drawerStates) { drawerStates.getOrPut(this) { mutableStateOf(null) } }

/** The drawer's settled state, as SettleDrawerState hands it to the view model. */
fun CoachViewModel.setUiState(state: DrawerValue) {
    drawerState.value = state
}
