package app.ui.callbacks2

import app.pushnotification.sheet.HomeViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.WeakHashMap

/**
 * The home screen's state as CallbackDispatcher kind 4 reads it: an action waiting to run once the
 * screen can (null: none). Reading: no file sets one yet, so it starts empty.
 */
data class HomeScreenState(val pendingAction: Any? = null)

private val homeStates = WeakHashMap<HomeViewModel, MutableStateFlow<HomeScreenState?>>()

/** [HomeScreenState] of this view model (null until a screen sets one). */
val HomeViewModel.state: MutableStateFlow<HomeScreenState?>
    get() = synchronized(homeStates) { homeStates.getOrPut(this) { MutableStateFlow(null) } }
