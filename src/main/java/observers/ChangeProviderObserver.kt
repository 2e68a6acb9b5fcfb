package observers

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment

/**
 * The answer to a change of the account's sign-in provider on [fragment] (kind 1: to another Google
 * account, kind 2: from another provider to Google): the loading dialog the change showed on the
 * fragment's child fragment manager closes; a change that went through leaves the screen, a failed one
 * shows its message.
 */
class ChangeProviderObserver(
    private val fragment: ChangeProviderFragment,
    private val kind: Int,
) : Observer<Response<Boolean>> {
    override fun onChanged(value: Response<Boolean>) {
        fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        when (value) {
            is Response.Success -> fragment.findNavController().navigateUp()
            is Response.Error -> ViewUtils.showMessage(fragment, value.failure.localizedMessage ?: value.errorMessage)
        }
    }
}
