package profile

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progress.account.AccountFragment
import extensions.showSnackbar

/**
 * Observer of the account screen's results; [kind] picks what the value is. Kind 4 (the only one
 * its callers use, and any other kind): the account's e-mail as read again after the e-mail
 * change screen (AccountViewModel.fetchUpdatedEmail); a non-null e-mail becomes the shown one and
 * a message confirms it on the account host's screen.
 */
class AccountObserver(val fragment: AccountFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            else -> {
                val email = value as String? ?: return
                fragment.accountViewModel.currentEmail = email
                val host = fragment.accountHost().fragment ?: return
                host.showSnackbar(
                    host.requireView(),
                    fragment.requireContext().getString(R.string.dialog_verify_email_correct),
                    R.drawable.green_check,
                )
            }
        }
    }
}
