/*
 * Collects the login view model's events into a DispatchCollector of kind 4 whenever the
 * fragment's view is STARTED, restarting on each return.
 */
package app.login.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.observers.DispatchCollector
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment

suspend fun collectLoginEmail(fragment: LoginEmailFragment) {
    fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.loginEvents.collect(DispatchCollector(fragment, 4))
    }
}
