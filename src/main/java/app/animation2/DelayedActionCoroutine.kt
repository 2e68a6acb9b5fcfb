/*
 * Waits 100 ms, then refreshes cameraInfo, skipping the refresh if cameraInfo is null.
 */
package app.animation2

import kotlinx.coroutines.delay

internal suspend fun BarcodeScanFragment.delayedAction() {
    delay(100)
    cameraInfo?.refresh()
}
