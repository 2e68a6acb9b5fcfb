/*
 * Waits 33% of exitTime, truncated to whole milliseconds, then calls onAnimationFinished.
 */
package app.animatedtext

import kotlinx.coroutines.delay

suspend fun waitThenInvokeCoroutine(
    exitTime: Long, onAnimationFinished: () -> Unit
) {
    delay((exitTime * 0.33).toLong())
    onAnimationFinished()
}
