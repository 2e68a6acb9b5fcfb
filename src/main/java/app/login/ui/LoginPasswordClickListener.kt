/*
 * Handles LoginPasswordFragment clicks chosen by kind. Kinds 0 and 2 pop back to the login options
 * screen, and kind 1 toggles password visibility. Every other kind hides the keyboard and checks
 * whether the entered email is registered, sending the result to the fragment's loginObserver.
 */
package app.login.ui

import android.text.InputType
import android.view.View
import androidx.lifecycle.liveData
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment
import extensions.hideKeyboard
import app.ui.actions2.setVisible
import observers.observeLiveData

/**
 * Click handlers of [LoginPasswordFragment]; [kind] selects which one runs.
 */
class LoginPasswordClickListener(
    val fragment: LoginPasswordFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The pop happens only when the previous back-stack entry's destination id is
                // login_options_fragment; with another previous destination, or none, the click
                // does nothing.
                if (jb.b_2.y(fragment).previousBackStackEntry
                        ?.takeIf { it.destination.id == R.id.login_options_fragment } != null
                ) {
                    jb.b_2.y(fragment).popBackStack()
                }
            }
            1 -> {
                // The check compares against the bare visible-password variation, the same value
                // the else branch sets, so clicks alternate. Starting from any other inputType,
                // the first click makes the password visible.
                if (fragment.binding!!.passwordInput.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    fragment.binding!!
                        .passwordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    fragment.binding!!
                        .passwordToggle.setImageResource(R.drawable.ic_eye_closed_icon)
                } else {
                    fragment.binding!!
                        .passwordInput.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    fragment.binding!!
                        .passwordToggle.setImageResource(R.drawable.ic_eye_draleto_icon)
                }

                // Changing inputType can move the cursor, so it is put back after the last
                // character, for example at index 8 for an 8-character password.
                fragment.binding!!
                    .passwordInput.setSelection(
                        fragment.binding!!
                            .passwordInput.text
                            .length
                    )
            }
            2 -> {
                if (jb.b_2.y(fragment).previousBackStackEntry
                        ?.takeIf { it.destination.id == R.id.login_options_fragment } != null
                ) {
                    jb.b_2.y(fragment).popBackStack()
                }
            }
            else -> {
                fragment.hideKeyboard()
                val userEmail = fragment.viewModel.emailLiveData.value as String
                fragment.binding!!.progressBar.setVisible(isVisible = true)
                val viewModel = fragment.viewModel
                val email = userEmail.trim()
                // A new LiveData is built on each click. Its block runs checkEmailRegistration
                // once the LiveData has an active observer and emits a single value.
                val data = liveData {
                    emit(viewModel.checkEmailRegistration(email))
                }
                observeLiveData(
                    data,
                    fragment.viewLifecycleOwner,
                    fragment.loginObserver,
                )
            }
        }
    }
}
