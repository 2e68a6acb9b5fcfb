/*
 * Takes a new password twice and asks the shared AccountViewModel to re-authenticate and update
 * the password. The submit handler needs both fields filled and the new password to be at least 8
 * characters long, and otherwise shows a toast. When the checks pass, it builds an e-mail
 * credential for the signed-in user, shows a spinner and calls confirmAndUpdatePassword. A
 * coroutine then waits until the view model's isLoading flow reports false and removes the
 * spinner. A Google sign-in launcher calls the same method with no account, empty strings and
 * isGoogle set to true.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs2.SpinnerFragment
import food.FoodItemBinding
import branelio.NewPasswordProviderBaseFragment
import account.AccountViewModel
import viewutils.UiUtils
import extensions.setSafeOnClickListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPasswordProviderFragment : NewPasswordProviderBaseFragment() {
    private var _binding: FoodItemBinding? = null
    /**
     * Usable only while the view exists; reading it before onCreateView throws.
     */
    val binding get() = _binding!!
    val viewModel: AccountViewModel by activityViewModels()
    /**
     * Non-null while a submit's spinner is showing, so repeated submits reuse it instead of
     * showing a second one.
     */
    private var loadingDialog: SpinnerFragment? = null

    /**
     * Registered at construction, as the Activity Result API requires; the activity result itself
     * is discarded.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        // No acción extra: solo disparar la reauth
        viewModel.confirmAndUpdatePassword(
            account = null,
            newPass = "",
            confirm = "",
            isGoogle = true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FoodItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only here, after the view and its binding exist.
        setupListeners()
    }

    override fun setupObservers() {}


    override fun setupListeners() {
        binding.backButton.setSafeOnClickListener(throttleTime = 500L, lifecycleOwner = this) {
            findNavController().navigateUp()
        }

        // Plain listener without throttling, so every tap flips the field's visibility.
        binding.toggleNewPassword.setOnClickListener {
            UiUtils.togglePasswordInput(binding.newPasswordInput, binding.toggleNewPassword)
        }

        binding.toggleConfirmPassword.setOnClickListener {
            UiUtils.togglePasswordInput(
                binding.confirmPasswordInput,
                binding.toggleConfirmPassword
            )
        }

        // Uses an 80 ms throttle, shorter than the 500 ms on the back button.
        binding.submitButton.setSafeOnClickListener(throttleTime = 80L, lifecycleOwner = this) {

            // Both values are trimmed, so surrounding spaces count neither toward the length check
            // nor in what is sent.
            val newPass = binding.newPasswordInput.text.toString().trim()
            val confirm = binding.confirmPasswordInput.text.toString().trim()


            // The checks run in order, so an empty field wins over a short one: "" and "abc" give
            // the fill-in message, while "abc" and "abc" give the length message. Equality of the
            // two values is not checked here; both are passed to the view model.
            if (newPass.isEmpty() || confirm.isEmpty()) {
                // The isAdded guard skips the toast if the fragment has already left its host.
                if (isAdded) {
                    showToastCanceledProcess(R.string.fill_in_all_fields)
                }
            } else if (newPass.length < 8) {
                if (isAdded) {
                    showToastCanceledProcess(R.string.password_must_have_at_least_8_characters_including_uppercase_lowercase_and_a_number_3)
                }
            } else {
                // With no signed-in user, or a user without an e-mail, the click ends quietly
                // before any spinner appears.
                val user = FirebaseAuth.getInstance().currentUser ?: return@setSafeOnClickListener
                val email = user.email ?: return@setSafeOnClickListener
                if (loadingDialog == null) {
                    loadingDialog = SpinnerFragment.newInstance().also {
                        it.show(childFragmentManager, "")
                    }
                }

                val cred = EmailAuthProvider.getCredential(
                    email,
                    binding.confirmPasswordInput.text.toString().trim()
                )

                // Called with isGoogle false, so this is the e-mail/password path, unlike the
                // launcher's call.
                viewModel.confirmAndUpdatePassword(
                    account = cred,
                    newPass = newPass,
                    confirm = confirm,
                    isGoogle = false
                )
                // The launch is bound to the view lifecycle, so leaving the screen cancels the
                // wait. dismissAllowingStateLoss also removes the spinner after the state has been
                // saved.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.isLoading.first { !it }
                    loadingDialog?.dismissAllowingStateLoss()
                    loadingDialog = null
                }
            }
        }
    }
}
