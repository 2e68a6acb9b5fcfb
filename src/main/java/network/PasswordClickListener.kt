package network

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.SignUpPasswordFragment

/**
 * The buttons of the sign-up's password step:
 * - 0 continue: keeps the password beside the e-mail of the previous step and creates the account
 *   with the spinner shown (the answer comes to PasswordStateHandler);
 * - 1 back: disabled first, so repeated taps pop one entry only;
 * - 2 help: a mail to support, as the account screen's help row writes it.
 */
class PasswordClickListener(
    private val fragment: SignUpPasswordFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment._binding ?: return
        when (kind) {
            0 -> {
                val password = binding.passwordInput.text.toString()
                if (password.isEmpty()) return
                val email = fragment.sharedViewModel.userNameState.first
                fragment.sharedViewModel.userNameState = Pair(email, password)
                fragment.stateHolder.show(fragment)
                fragment.passwordViewModel.createAccount(email, password)
            }
            1 -> {
                binding.backButton.isEnabled = false
                fragment.findNavController().popBackStack()
            }
            else -> {
                val context = fragment.requireContext()
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ViewUtils.showMessage(fragment, context.getString(R.string.common_google_play_services_unknown_issue))
                }
            }
        }
    }
}
