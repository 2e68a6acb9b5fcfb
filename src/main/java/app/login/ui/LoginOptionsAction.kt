/*
 * A zero-argument function whose mode picks one action on a LoginOptionsFragment. Modes 0 and 5
 * read boolean arguments. Mode 1 and any unlisted mode dismiss the fragment and navigate when
 * argumentLazy is true. The remaining modes set clearInputFields, observe the sign-in status or
 * record the current time, and every action mode returns Unit.
 */
package app.login.ui

import observers.FunctionObserver as LiveDataObserver
import app.navigation.UiHelpers
import app.observers.NavigationEvent
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0

class LoginOptionsAction(
    val fragment: LoginOptionsFragment,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Yields false when arguments are null or the key is absent.
                return fragment.arguments?.getBoolean("ARGS_IS_FROM_WELCOME", false) ?: false
            }
            1 -> {
                // Reading value computes the lazy on first access.
                if (fragment.argumentLazy.value) {
                    fragment.dismiss()
                    UiHelpers.findNavController(fragment).navigate(NavigationEvent())
                }
                return Unit
            }
            2 -> {
                fragment.viewModel.clearInputFields = false
                return Unit
            }
            3 -> {
                fragment.viewModel.getSignInStatus().observe(
                    fragment.viewLifecycleOwner,
                    LiveDataObserver(LoginOptionsClickHandler(fragment, 3), 3)
                )
                return Unit
            }
            4 -> {
                // Passes the current wall-clock time in milliseconds together with the flag true.
                fragment.viewModel.updateTimestamp(System.currentTimeMillis(), true)
                return Unit
            }
            5 -> {
                return fragment.arguments?.getBoolean("ARGS_CUSTOM_PROVIDER", false) ?: false
            }
            6 -> {
                fragment.viewModel.clearInputFields = false
                return Unit
            }
            7 -> {
                // Set before loadSignInStatus so that load runs with clearInputFields already
                // true.
                fragment.viewModel.clearInputFields = true
                fragment.loadSignInStatus()
                return Unit
            }
            else -> {
                if (fragment.argumentLazy.value) {
                    fragment.dismiss()
                    UiHelpers.findNavController(fragment).navigate(NavigationEvent())
                }
                return Unit
            }
        }
    }
}
