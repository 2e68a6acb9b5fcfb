package app.ui.actions2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.data.preferences.AppPreferences

/**
 * Hands a dialog state (UserSession.DEFAULT or UserSession.CONFIRMED) to the fragment that showed the
 * dialog: stored in the preferences and posted as the fragment result "state" its parent listens to.
 */
object ShareHelper {

    /** Posts [state] to the fragment's parent as the result "state"; nothing while it is not added. */
    fun applyState(fragment: Fragment, state: String) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.setFragmentResult("state", bundleOf("state" to state))
    }

    /** Stores [state] as the current one (AppPreferences.currentState) and applies it. */
    fun applyDialogState(host: Fragment, state: String) {
        AppPreferences(host.requireContext()).setCurrentState(state)
        applyState(host, state)
    }
}
