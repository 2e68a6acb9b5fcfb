package app.fullscreen

/**
 * Implemented by the screen that hosts the full-screen check-in list (ShowRecordsFragment); the
 * check-in adapter and its row holders keep it as their listener.
 */
interface CoachUiState
