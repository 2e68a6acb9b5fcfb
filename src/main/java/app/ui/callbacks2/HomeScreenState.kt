package app.ui.callbacks2

/**
 * The home screen's state as CallbackDispatcher kind 4 reads it (HomeViewModel.state): an action waiting
 * to run once the screen can (null: none). Reading: no file sets one yet, so it starts empty.
 */
data class HomeScreenState(val pendingAction: Any? = null)
