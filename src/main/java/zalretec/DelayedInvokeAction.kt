/*
 * Waits 600 ms, then runs the given action and discards its result.
 */
package zalretec

import kotlinx.coroutines.delay

suspend fun delayedInvokeAction(action: () -> Any?) {
    delay(600L)
    action()
}
