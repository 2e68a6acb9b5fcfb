/*
 * Serves as a DisposableEffect body that starts a countdown to the offer's end time and reports
 * through isOfferActive whether any time remains.
 */
package app.ui.compose4

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class OfferCountdownEffect(
    private val offer: Long,
    private val isOfferActive: MutableState<Boolean>,
    private val timerText: MutableState<String>,
    private val offerState: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Remaining time is end minus now. An end 90000 ms ahead gives 90000 and starts a timer,
        // while zero or a negative value marks the offer inactive and starts no timer.
        val initialMillis = offer - System.currentTimeMillis()
        val timer: CountDownTimer? = if (initialMillis > 0) {
            isOfferActive.value = true
            val registryTimer = OfferCountdownTimer(initialMillis, timerText, offerState)
            registryTimer.start()
        } else {
            isOfferActive.value = false
            null
        }
        // The started timer, or null when none was started, goes to CountdownDisposable together
        // with offerState.
        return CountdownDisposable(timer, offerState)
    }
}
