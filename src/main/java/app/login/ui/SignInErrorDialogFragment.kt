package app.login.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The notice that a sign-in session with a provider failed (the login sheet shows it for Apple before
 * it starts the sign-in again): the login error title and message with one button that closes it.
 */
class SignInErrorDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error_login_title_new)
            .setMessage(R.string.error_login_message_new)
            .setPositiveButton(R.string.accept) { _, _ -> dismiss() }
            .create()
}
