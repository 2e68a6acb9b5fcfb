@file:JvmName("Vibration")

package app.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.fragment.app.Fragment

/**
 * A one-shot vibration of [durationMillis] ms at the default strength (the menu pager ticks 30 ms
 * on a page change, 150 ms when it reaches its target page). Nothing happens without a context or
 * a vibrator.
 */
fun Fragment.vibrate(durationMillis: Long) {
    val context = context ?: return
    @Suppress("DEPRECATION")
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator? ?: return
    if (!vibrator.hasVibrator()) return
    vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE))
}
