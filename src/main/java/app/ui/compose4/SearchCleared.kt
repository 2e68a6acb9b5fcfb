package app.ui.compose4

/** The search event once the database tab ran it (DatabaseFragmentEventCollector 4): nothing left to search. */
object SearchCleared : WinBackEvent()
