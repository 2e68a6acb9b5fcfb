/*
 * Lets the user type a new e-mail address twice and starts the change through the shared
 * AccountViewModel. While typing, two text watchers turn a field red when the first field is not a
 * valid address or the second differs from the first. On submit, fields that differ give a toast.
 * For Google-provider users, the trimmed address is stored in newEmail and the flow moves to
 * identity confirmation. For other users, a spinner is shown while updateUserEmail runs and is
 * removed once isLoading reports false.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.GoogleAuthProvider
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs2.SpinnerFragment
import inputbindings.CrashReportManager
import branelio.UpdateEmailBaseFragment
import account.AccountViewModel
import viewutils.UiUtils
import extensions.setSafeOnClickListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdateEmailFragment : UpdateEmailBaseFragment() {
    private var _binding: CrashReportManager? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that span this getter throws.
     */
    internal val binding get() = _binding!!
    /**
     * Non-null while a submit's spinner is showing; the null test before showing prevents a second
     * dialog.
     */
    var loadingDialog : SpinnerFragment ?=null
    val viewModel: AccountViewModel by activityViewModels()

    /**
     * Lazy, so the context is first read from a watcher callback while the fragment is attached,
     * not at construction.
     */
    private val emailErrorColor by lazy {
        ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark)
    }
    private val emailDefaultColor by lazy {
        ContextCompat.getColor(requireContext(), android.R.color.black)
    }

    private val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Null text is matched as an empty string, which fails the pattern, so a cleared field
            // turns red.
            val isValid = Patterns.EMAIL_ADDRESS.matcher(s ?: "").matches()
            binding.emailInput.setTextColor(if (isValid) emailDefaultColor else emailErrorColor)
        }
    }

    private val confirmEmailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val matches = s.toString() == binding.emailInput.text.toString()
            binding.confirmEmailInput.setTextColor(if (matches) emailDefaultColor else emailErrorColor)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CrashReportManager.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        // Removing before adding keeps one watcher per field even if setupViews runs more than
        // once for the same view.
        binding.emailInput.removeTextChangedListener(emailTextWatcher)
        binding.emailInput.addTextChangedListener(emailTextWatcher)

        binding.confirmEmailInput.removeTextChangedListener(confirmEmailTextWatcher)
        binding.confirmEmailInput.addTextChangedListener(confirmEmailTextWatcher)
    }

    override fun setupObservers() {}

    override fun setupListeners() {
        binding.backButton.setSafeOnClickListener(throttleTime = 500L, lifecycleOwner = this) {
            // Moves forward by action to the account progress screen instead of popping the back
            // stack.
            val action = UpdateEmailFragmentDirections.actionUpdateEmailFragmentToAccountProgressFragment()
            findNavController().navigate(action)
        }

        binding.toggleVisibility.setOnClickListener {
            // Uses the password toggle helper on the confirmation field.
            UiUtils.togglePasswordInput(binding.confirmEmailInput, binding.toggleVisibility)
        }

        binding.submitButton.setSafeOnClickListener(throttleTime = 500L, lifecycleOwner = this) {
            if (binding.emailInput.text.toString() != binding.confirmEmailInput.text.toString()){
                showToastCanceledProcess(R.string.emails_do_not_match)
            } else if (viewModel.userProviderType == GoogleAuthProvider.PROVIDER_ID) {
                val action = UpdateEmailFragmentDirections.actionUpdateEmailFragmentToConfirmYourIdentityFragment()
                viewModel.newEmail = binding.emailInput.text.toString().trim()
                findNavController().navigate(action)
            } else {
                if (loadingDialog == null) {
                    loadingDialog = SpinnerFragment()
                    loadingDialog!!.show(childFragmentManager, loadingDialog?.tag)
                }

                viewModel.updateUserEmail(
                    confirmEmailInput = binding.confirmEmailInput.text.toString().trim(),
                    emailInput = binding.emailInput.text.toString().trim(),
                )
                // Suspends until isLoading emits false, then removes the spinner. Being bound to
                // the view lifecycle, the wait is cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.isLoading.first { !it }
                    loadingDialog?.dismissAllowingStateLoss()
                    loadingDialog = null
                }
            }
        }
    }
}
