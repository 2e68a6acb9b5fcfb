/*
 * Provides two callbacks, selected by kind, that reinterpret the same fields. One starts a
 * countdown toward a deadline and returns a result wrapping the timer. The other draws a
 * horizontal dashed line centred in the draw area, stretched by one state and shifted by another.
 * So endTimeMillis is a deadline in one branch and colour bits in the other, and payload is a
 * callback or a state.
 */
package app.priveria.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import android.graphics.DashPathEffect
import android.os.CountDownTimer
import timer.PaywallCountDownTimer
import timer.TimerDisposeResult

/**
 * Two lambdas sharing one class, selected by [kind]:
 * 0 starts a countdown until [endTimeMillis] as a disposable effect,
 * any other value draws a dashed line whose colour is [endTimeMillis].
 */
class TimerDashLambda(
    @JvmField val endTimeMillis: Long,
    @JvmField val payload: Any?,
    @JvmField val lineWidthProgress: State<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val lineWidthProgress = this.lineWidthProgress
        val payload = this.payload
        return when (kind) {
            0 -> {
                val timerText = lineWidthProgress as T0.b0_2
                val currentTimeMillis = System.currentTimeMillis()
                // A deadline that has already passed gives zero or a negative value, so no timer
                // starts and the callback receives false.
                val remainingMillis = this.endTimeMillis - currentTimeMillis
                @Suppress("UNCHECKED_CAST")
                val onTimerRunning = payload as (Any?) -> Any?
                val timer: CountDownTimer?
                // The callback learns whether a countdown is running.
                if (remainingMillis > 0L) {
                    onTimerRunning(true)
                    timer = PaywallCountDownTimer(remainingMillis, timerText, 2).start()
                } else {
                    onTimerRunning(false)
                    timer = null
                }
                TimerDisposeResult(timer, 2)
            }
            else -> {
                val drawScope = p1 as DrawScope
                val translationXPercentage = payload as State<Any?>
                val centerY = drawScope.size.height / 2.0f
                val centerX = drawScope.size.width / 2.0f
                val height = drawScope.size.height
                // The shift scales with height, not width. With height 40 and a state value of
                // 0.5, the line moves 20 px right.
                val offsetX = (translationXPercentage.value as Number).toFloat() * height
                val width = drawScope.size.width
                // Width 200 and progress 0.6 give a half-length of 60, so the line spans x 40 to
                // 160 before shifting.
                val halfLineWidth = (lineWidthProgress.value as Number).toFloat() * width / 2.0f
                val path = Path()
                path.moveTo(centerX - halfLineWidth + offsetX, centerY)
                path.lineTo(centerX + halfLineWidth + offsetX, centerY)
                // Dashes are 12 px long with 6 px gaps, starting at phase 0.
                val intervals = floatArrayOf(12.0f, 6.0f)
                val effect = DashPathEffect(intervals, 0.0f)
                val pathEffect = effect.toComposePathEffect()
                val stroke = Stroke(width = 3.0f, pathEffect = pathEffect)
                // The Long's bits are used as the Color's packed ULong value.
                drawScope.drawPath(path, Color(this.endTimeMillis.toULong()), style = stroke)
                Unit
            }
        }
    }
}
