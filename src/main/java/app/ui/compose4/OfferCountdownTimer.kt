package app.ui.compose4

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import java.util.Locale

/**
 * The special offer's countdown (OfferCountdownEffect, the capture lambda's last kind): each
 * one-second tick writes the time left to [timerText] as "hh:mm:ss", as ShowEndDateCountdown shows
 * it. [kind] only tells the callers apart (no caller shows another use: reading).
 */
class OfferCountdownTimer(
    millisInFuture: Long,
    private val timerText: MutableState<String>,
    @Suppress("unused") private val kind: Int,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        timerText.value = String.format(
            Locale.ROOT,
            "%02d:%02d:%02d",
            seconds / 3600,
            seconds % 3600 / 60,
            seconds % 60
        )
    }

    override fun onFinish() {
    }
}
