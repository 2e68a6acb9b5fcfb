/*
 * Lets the user change their password. Each of the three text fields re-runs one check on every
 * edit, and that check enables the update button and shows a tinted check mark only when the input
 * passes. Tapping update runs the check again, calls the activity-scoped AccountViewModel and
 * waits for its passwordUpdated value. On success the screen navigates back or finishes the
 * activity; on failure it shows the view model's error message. The showProgress flag links the
 * update button and updatePassword, so taps are dropped while a request is pending.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import Ia.FragmentOnboardingLastDataBinding
import Vc.AppUtils
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dalrivo.technologies.Draleto.R
import app.ui.actions2.ClickUtils
import app.ui.callbacks4.SwitchObserver
import account.AccountViewModel
import branelio.UpdatePasswordBaseFragment
import app.dialogs2.SpinnerFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UpdatePasswordFragment : UpdatePasswordBaseFragment() {

    /**
     * Set in onCreateView. The setup methods dereference it with !!, so they must run after
     * inflation, while validateSamePassword and updatePassword just return when it is null.
     */
    var binding: FragmentOnboardingLastDataBinding? = null
    var spinner: SpinnerFragment? = null
    private val viewModel: AccountViewModel by activityViewModels()
    private val tintLazy = lazy { requireContext().getColor(R.color.green_primary_100) }
    private val drawableLazy = lazy { requireContext().getDrawable(R.drawable.icon_check_green) }

    // Declaración de los watchers como propiedades
    private val passwordWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every watcher ends in validateSamePassword, so an edit to any field, including the
            // current password, re-evaluates the whole form.
            override fun afterTextChanged(s: Editable?) { validateSamePassword(null) }
        }

    private val newPasswordWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { afterTextChangedNewPassword() }
        }

    private val confirmWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { afterTextChangedConfirm() }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentOnboardingLastDataBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.observeLiveData(mMenuSharedViewModels.updateComplete, this, SwitchObserver(this, 10))
    }

    override fun setupObservers() {
    }

    override fun setupViews() {
        // Removing before adding keeps exactly one copy of each watcher attached if setupViews
        // runs more than once on the same view.
        binding!!.passwordInput.removeTextChangedListener(passwordWatcher)
        binding!!.passwordInput.addTextChangedListener(passwordWatcher)

        binding!!.newPasswordInput.removeTextChangedListener(newPasswordWatcher)
        binding!!.newPasswordInput.addTextChangedListener(newPasswordWatcher)

        binding!!.confirmPasswordInput.removeTextChangedListener(confirmWatcher)
        binding!!.confirmPasswordInput.addTextChangedListener(confirmWatcher)
    }

    override fun setupListeners() {
        ClickUtils.doAfterDelay(500L, binding!!.backButton, this) {
            provideToSignIn()
        }
        binding!!.closeButton.setOnClickListener {
            requireActivity().finish()
        }
        // Setting empty text fires the watchers, so validation runs again and the update button
        // goes back to disabled.
        binding!!.clearButton.setOnClickListener {
            with(binding!!) {
                passwordInput.setText("")
                newPasswordInput.setText("")
                confirmPasswordInput.setText("")
            }
        }
        binding!!.newPasswordToggle.setOnClickListener {
            togglePasswordVisibility(binding!!.newPasswordInput, binding!!.newPasswordToggle)
        }
        // A tap while showProgress is true is ignored, so a second request cannot start before the
        // first one reports back.
        ClickUtils.doAfterDelay(200L, binding!!.updateButton, this) {
            if(!showProgress){
                updatePassword()
            }
        }
    }


    /** True while an update started by [updatePassword] is running; further taps are dropped. */
    var showProgress = false
        private set

    /**
     * The update button is enabled, and the confirmation field shows the green check, only while
     * a current password is typed and the new password is valid (at least 8 characters with an
     * upper-case letter, a lower-case letter and a digit) and equal to its confirmation.
     */
    fun validateSamePassword(@Suppress("UNUSED_PARAMETER") source: Any?) {
        val binding = binding ?: return
        val current = binding.passwordInput.text.toString()
        val newPassword = binding.newPasswordInput.text.toString()
        val confirm = binding.confirmPasswordInput.text.toString()
        // Example: new and confirmation both "Abcdefg1" pass; "abcdefg1" fails for lack of an
        // upper-case letter even though both fields match.
        val matches = newPassword.isNotEmpty() && newPassword == confirm && isValidPassword(newPassword)
        // mutate() gives this drawable its own state so the tint does not spread to other users of
        // the same resource; a null drawable removes the check mark.
        val drawable = if (matches) drawableLazy.value?.mutate()?.apply { setTint(tintLazy.value) } else null
        binding.confirmPasswordInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // The check mark depends only on the new and confirmation fields, but the button also
        // needs a current password. With that field empty, the check can show while the button
        // stays disabled at half opacity.
        val enabled = matches && current.isNotEmpty()
        binding.updateButton.isEnabled = enabled
        binding.updateButton.alpha = if (enabled) 1f else 0.5f
    }

    fun afterTextChangedNewPassword() {
        validateSamePassword(null)
    }

    fun afterTextChangedConfirm() {
        validateSamePassword(null)
    }

    /**
     * Kotlin's Char tests are Unicode-aware, so non-ASCII letters and digits also count toward
     * these rules.
     */
    private fun isValidPassword(password: String): Boolean =
        password.length >= 8 && password.any { it.isUpperCase() } && password.any { it.isLowerCase() } &&
            password.any { it.isDigit() }

    /** Back leaves the password screen for the account screen it was opened from. */
    fun provideToSignIn() {
        // navigateUp returns false when the back stack has nothing to go up to, and then the whole
        // activity is closed instead.
        if (!androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()) {
            requireActivity().finish()
        }
    }

    fun togglePasswordVisibility(input: android.widget.EditText, toggle: View) {
        viewutils.UiUtils.togglePasswordInput(input, toggle)
    }

    /**
     * Re-authenticates with the current password and sets the new one; the result is shown, and the
     * screen closes once the password changed.
     */
    fun updatePassword() {
        val binding = binding ?: return
        val current = binding.passwordInput.text.toString()
        val newPassword = binding.newPasswordInput.text.toString()
        // The rule is checked again here, so a call made while the form is invalid shows the rule
        // message instead of sending a request.
        if (current.isEmpty() || newPassword != binding.confirmPasswordInput.text.toString() || !isValidPassword(newPassword)) {
            showToastCanceledProcess(R.string.password_must_have_at_least_8_characters_including_uppercase_lowercase_and_a_number_3)
            return
        }
        showProgress = true
        // Clearing the result first means the wait below ends only on a value produced for this
        // request, not on one left from an earlier attempt.
        viewModel.passwordUpdated.value = null
        viewModel.confirmAndUpdatePassword(null, newPassword, current, false)
        // Runs in the view lifecycle scope, so the wait is cancelled if the view is destroyed
        // before a result arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            // first suspends until a non-null value appears, and comparing it with true turns that
            // value into a Boolean.
            val updated = viewModel.passwordUpdated.first { it != null } == true
            showProgress = false
            if (updated) {
                provideToSignIn()
            } else {
                // When the view model holds no error, no message is shown and the user stays on
                // the screen.
                val message = viewModel.errorState.value?.localizedMessage ?: return@launch
                android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_LONG).show()
            }
        }
    }
}
