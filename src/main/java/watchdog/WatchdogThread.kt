package watchdog

import helpers.SharedHelpers
import timeout.CoachUiState

/**
 * The thread that enforces the queued timeouts: it waits for the first node to time out and
 * tells it; when the queue stayed empty for the idle period it clears the queue's head and stops
 * (the next queued timeout starts a new watchdog).
 */
class WatchdogThread(
    name: String,
) : Thread(name) {
    override fun run() {
        while (true) {
            try {
                var timedOut: CoachUiState?
                CoachUiState.lock.lock()
                try {
                    timedOut = SharedHelpers.awaitTimeout()
                    if (timedOut === CoachUiState.head) {
                        CoachUiState.head = null
                        return
                    }
                } finally {
                    CoachUiState.lock.unlock()
                }
                timedOut?.notifyTimedOut()
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
