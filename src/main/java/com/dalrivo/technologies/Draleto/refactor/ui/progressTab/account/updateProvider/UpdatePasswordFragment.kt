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
import account.AccountViewModel
import branelio.UpdatePasswordBaseFragment
import app.dialogs2.SpinnerFragment

class UpdatePasswordFragment : UpdatePasswordBaseFragment() {

    private var binding: FragmentOnboardingLastDataBinding? = null
    var spinner: SpinnerFragment? = null
    private val viewModel: AccountViewModel by activityViewModels()
    /**
     * Lazy so requireContext() runs only on first access; at construction the fragment is not
     * attached and requireContext() would throw.
     */
    private val tintLazy = lazy { requireContext().getColor(R.color.green_primary_100) }
    private val drawableLazy = lazy { requireContext().getDrawable(R.drawable.icon_check_green) }

    // Declaración de los watchers como propiedades
    private val passwordWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit to the current password reruns the match check, passing null.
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
        AppUtils.observeLiveData(mMenuSharedViewModels.updateComplete, this) { }
    }

    override fun setupObservers() {
    }

    override fun setupViews() {
        // Removing first keeps one instance of each watcher attached when setupViews() runs again.
        // Without it every call adds another copy and each keystroke validates several times.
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
            // Finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }
        binding!!.clearButton.setOnClickListener {
            with(binding!!) {
                // setText("") fires each watcher's afterTextChanged, so clearing also reruns
                // validation on all three fields.
                passwordInput.setText("")
                newPasswordInput.setText("")
                confirmPasswordInput.setText("")
            }
        }
        binding!!.newPasswordToggle.setOnClickListener {
            togglePasswordVisibility(binding!!.newPasswordInput, binding!!.newPasswordToggle)
        }
        ClickUtils.doAfterDelay(200L, binding!!.updateButton, this) {
            // Taps while showProgress is true are dropped so a running update is not started
            // twice.
            if(!showProgress){
                updatePassword()
            }
        }
    }

}
