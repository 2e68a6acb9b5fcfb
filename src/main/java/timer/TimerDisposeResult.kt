package timer

import android.os.CountDownTimer
import androidx.compose.runtime.DisposableEffectResult

/**
 * The dispose side of the paywall countdown's effect (TimerDashLambda kind 0): the started timer,
 * or null when the offer had already ended, is cancelled when the effect leaves composition.
 * [kind] is the caller's case number.
 */
class TimerDisposeResult(
    private val timer: CountDownTimer?,
    @Suppress("unused") private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        timer?.cancel()
    }
}
