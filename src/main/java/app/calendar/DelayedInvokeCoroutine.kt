package app.calendar

import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(
    private val action: () -> Unit
) {
    suspend fun run() {
        // If the coroutine is cancelled during the 600 ms wait, the action never runs.
        delay(600)
        action()
    }
}
