package app.observers

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import kotlinx.coroutines.delay

/** Re-enables the welcome button and container after a short delay. */
internal suspend fun WelcomeFragment.enableWelcomeButton() {
    // The controls stay disabled for 500 ms, and cancellation before then leaves them disabled.
    delay(500)
    binding!!.button.isEnabled = true
    binding!!.container.isEnabled = true
}
