package app.meals.ui

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * The short vibration the coach gives when a message is sent (VibrationFeedbackCoroutine launches it
 * when the user allows vibration): one 30 ms tick at the default strength, as the menu pager's
 * tick (app.util.vibrate). Nothing happens without a vibrator. (Written from its caller;
 * the duration is a reading.)
 */
@Suppress("FunctionName")
suspend fun StartupDelayCoroutine(context: Context) {
    @Suppress("DEPRECATION")
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    if (!vibrator.hasVibrator()) return
    vibrator.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
}
