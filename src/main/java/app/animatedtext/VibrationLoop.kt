package app.animatedtext

import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.delay

/** Time between two ticks while the text grows. */
private const val TICK_INTERVAL_MS = 80L

/** Length and strength of one tick: a light tap. */
private const val TICK_LENGTH_MS = 10L
private const val TICK_AMPLITUDE = 60

/**
 * Light ticks while the animated text grows: one short tap every [TICK_INTERVAL_MS] until
 * [durationMillis] has passed. The callers launch it beside the height animation and cancel the
 * job when the animation ends; a device without a vibrator gets nothing.
 */
suspend fun vibrationLoop(durationMillis: Int, vibrator: Vibrator) {
    if (!vibrator.hasVibrator()) return
    val end = SystemClock.uptimeMillis() + durationMillis
    while (SystemClock.uptimeMillis() < end) {
        vibrator.vibrate(VibrationEffect.createOneShot(TICK_LENGTH_MS, TICK_AMPLITUDE))
        delay(TICK_INTERVAL_MS)
    }
}

/** [vibrationLoop] under the name the coach's animated text calls it by. */
suspend fun vibrateOnChangeListener(durationMillis: Int, vibrator: Vibrator) =
    vibrationLoop(durationMillis, vibrator)
