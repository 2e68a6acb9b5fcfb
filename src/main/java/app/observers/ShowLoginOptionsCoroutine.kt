/*
 * Waits 1.5 seconds and refreshes the welcome fragment's login state from its stored preferences.
 * If ViewUtils.shouldShowLogin then agrees, it opens LoginOptionsFragment with the welcome and
 * custom-provider arguments.
 */
package app.observers

import app.common.AppUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.WelcomeFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import kotlinx.coroutines.delay

/**
 * Coroutine handler for showing login options after a delay.
 */
class ShowLoginOptionsCoroutine(
    private val fragment: WelcomeFragment,
) {
    suspend fun execute() {
        // delay suspends without blocking a thread and can be cancelled, so cancelling the
        // caller's scope here skips everything after it.
        delay(1500)
        ViewUtils.setLoginState(
            fragment,
            fragment.mSharedPreferences.getPreferences()
        )
        // The state must be set first, because this check reads it.
        if (ViewUtils.shouldShowLogin(fragment)) {
            val bundle = AppUtils.makeBundle("ARGS_IS_FROM_WELCOME", "ARGS_CUSTOM_PROVIDER", true, true)
            val fragmentS = LoginOptionsFragment().apply {
                arguments = bundle
            }
            fragmentS.show(fragment.parentFragmentManager, "")
        }
    }
}
