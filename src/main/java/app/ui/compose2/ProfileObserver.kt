package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.dialogs2.SpinnerFragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The answer to the account data request (ProfileSettingsAction 2, kind 0): the screen is unblocked,
 * its progress and the loading dialog held in [state] close; a failed request shows the error
 * snackbar.
 */
class ProfileObserver(
    private val composeParams: ComposeParams,
    private val state: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val fragment = composeParams.fragment ?: return
        ViewUtils.setProgressVisible(fragment, false)
        ViewUtils.setBlocked(fragment, false)
        (state.value as SpinnerFragment?)?.let { if (it.isAdded) it.dismiss() }
        if (!value && fragment.view != null) {
            ViewUtils.showSnackbar(fragment, fragment.requireView(), fragment.getString(R.string.an_error_occurred_try_again))
        }
    }
}
