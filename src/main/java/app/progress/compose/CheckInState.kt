package app.progress.compose

/** Whether the check-in sheet of the progress tab is open or closed. */
enum class CheckInState {
    OPEN,
    CLOSE
}
