package app.ui.compose4

import android.os.CountDownTimer
import androidx.compose.runtime.DisposableEffectResult

/**
 * What the offer countdown's effect leaves behind: leaving the composition cancels the started
 * [timer] (null when the offer had already ended). [kind] only tells the callers apart.
 */
class CountdownDisposable(
    private val timer: CountDownTimer?,
    @Suppress("unused") private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        timer?.cancel()
    }
}
