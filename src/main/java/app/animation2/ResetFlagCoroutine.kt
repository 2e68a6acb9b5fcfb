/*
 * Waits one second, then sets the fragment's isPaused back to false.
 */
package app.animation2

import kotlinx.coroutines.delay

internal suspend fun BarcodeScanFragment.resetFlag() {
    delay(1_000)
    isPaused = false
}
