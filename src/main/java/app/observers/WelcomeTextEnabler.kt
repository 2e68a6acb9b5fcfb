package app.observers

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import kotlinx.coroutines.delay

/** Re-enables the welcome button and login text after a short delay. */
internal suspend fun WelcomeFragment.enableWelcomeText() {
    // The controls stay disabled for 500 ms, and cancellation before then leaves them disabled.
    delay(500)
    binding!!.button.isEnabled = true
    binding!!.subtitleText.isEnabled = true
}
