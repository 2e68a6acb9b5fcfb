package timer

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import java.util.Locale

/**
 * The paywall's offer countdown (TimerDashLambda kind 0): one tick a second writes the time left
 * into [text] as hours, minutes and seconds ("01:02:05", hours not wrapping at 24, as the discount
 * screen's end-date countdown shows it); at the end the text is cleared. [kind] is the caller's
 * case number and changes nothing here.
 */
class PaywallCountDownTimer(
    millisInFuture: Long,
    private val text: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        text.value = String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    override fun onFinish() {
        text.value = ""
    }
}
