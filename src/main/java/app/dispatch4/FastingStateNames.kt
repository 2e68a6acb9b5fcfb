package app.dispatch4

import fasting.FastingViewModel

/**
 * The fasting view model's state as MultiRoleAdapter kind 0 reads it (only to check it is there):
 * the screen state it holds, uiState (a reading).
 */
internal val FastingViewModel.state
    get() = uiState
