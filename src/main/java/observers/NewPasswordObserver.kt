package observers

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.NewPasswordProviderFragment

/**
 * The answer to the switch of the account to an e-mail and password on [fragment] (kind 0): a switch
 * that went through leaves the screen, a failed one shows its message.
 */
class NewPasswordObserver(
    private val fragment: NewPasswordProviderFragment,
    private val kind: Int,
) : Observer<Response<Boolean>> {
    override fun onChanged(value: Response<Boolean>) {
        when (value) {
            is Response.Success -> fragment.findNavController().navigateUp()
            is Response.Error -> ViewUtils.showMessage(fragment, value.failure.localizedMessage ?: value.errorMessage)
        }
    }
}
