/*
 * Suspends the calling coroutine for 5.2 seconds, then hides the holder's focus animation view.
 */
package app.plan.ui

import app.ui.actions2.setVisible
import kotlinx.coroutines.delay

class DelayedComposeVisibility(
val host: ConstraintRowHolder) {
    suspend fun run() {
        delay(5200)
        setVisible(host.binding.focusAnimationView, false)
    }
}
