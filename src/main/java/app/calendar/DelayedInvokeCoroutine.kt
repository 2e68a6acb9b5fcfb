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

/**
 * Runs [action] after DelayedInvokeCoroutine's 600 ms wait and discards its result; cancelled
 * during the wait, it never runs.
 */
suspend fun delayedInvokeCoroutine(action: () -> Any?) {
    DelayedInvokeCoroutine { action() }.run()
}
