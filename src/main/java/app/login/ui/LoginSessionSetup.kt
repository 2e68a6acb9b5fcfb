package app.login.ui

import app.recipes.coroutines.LiveDataObserver
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment

/**
 * Dialog button callback. caseId 0 and 1 belong to the session-check dialog, and 2 and 3 to the
 * login-sessions dialog. Any value above 2 runs the default branch.
 */
class LoginSessionSetup(
    private val fragment: LoginPasswordFragment,
    private val caseId: Int
) : () -> Unit {

    override fun invoke() {
        when (caseId) {

            // Primary click handler of the session-check dialog
            0 -> {
                // Observed with the view lifecycle owner, so the observer is removed once the
                // fragment's view is destroyed.
                fragment.viewModel.signOut()
                    .observe(
                        fragment.viewLifecycleOwner,
                        LiveDataObserver(LoginResponseHandler(fragment, 1), 4)
                    )
            }

            // Secondary click handler of the session-check dialog
            1 -> {
                // Repeats the session check with the flag true, where the first check in
                // LoginResponseHandler passes false.
                fragment.viewModel.checkUserSession(System.currentTimeMillis(), true)
            }

            // Primary click handler of the login sessions dialog
            2 -> {
                fragment.viewModel.signOut()
                    .observe(
                        fragment.viewLifecycleOwner,
                        LiveDataObserver(LoginResponseHandler(fragment, 2), 4)
                    )
            }

            // Secondary click handler of the login sessions dialog
            else -> {
                fragment.submitCredentials(true)
            }
        }
    }
}
