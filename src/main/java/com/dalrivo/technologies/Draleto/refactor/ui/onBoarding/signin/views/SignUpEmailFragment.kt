/*
 * Collects the sign-up email and restores any saved value from OnBoardingViewModel. The continue
 * button is enabled only while the field has text. Clicks and text changes go to
 * EmailClickListener and FieldTextWatcher objects, each built from this fragment and an integer
 * code. onViewCreated posts a delayed FocusScrollRunnable, then runs setupViews and setupListeners
 * in that order.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dispatch5.CheckYourEmailBinding
import app.login.ui.FieldTextWatcher
import app.onboarding2.OnBoardingViewModel
import app.ui.actions2.disableButton
import app.ui.actions2.enableButton
import app.ui.actions2.restoreText
import app.ui.actions2.setViewVisible
import app.callbacks3.EmailClickListener
import app.callbacks3.FocusScrollRunnable
import network.SignUpEmailBaseFragment

class SignUpEmailFragment : SignUpEmailBaseFragment() {

    var _binding: CheckYourEmailBinding? = null
    val binding get() = _binding!!
    val viewModel by activityViewModels<OnBoardingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CheckYourEmailBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted to the scroll view after 250 ms. setupViews posts a second runnable, with code 0,
        // through a main-looper Handler after the same delay.
        binding.scrollView.postDelayed(FocusScrollRunnable(this, 1), 250)

        setupViews()
        setupListeners()
    }

    override fun setupViews(): Unit = with(binding) {
        setViewWindowInsetsListenerIme(btnContinue, 14.0f, 27.0f, scrollView)

        // Restore Email from ViewModel if available
        val savedUser = viewModel.userNameState
        if (savedUser.first.isNotEmpty()) {
            editText.restoreText(textWatcher, savedUser.first)
        }

        setViewVisible(backButton, false)
        // Called after the restore so the button state matches the restored email.
        updateContinueButton()

        Handler(Looper.getMainLooper()).postDelayed(FocusScrollRunnable(this@SignUpEmailFragment, 0), 250)
    }

    override fun setupObservers() {

    }

    override fun setupListeners() = with(binding) {

        btnContinue.setOnClickListener(EmailClickListener(this@SignUpEmailFragment, 0))

        backButton.setOnClickListener(EmailClickListener(this@SignUpEmailFragment, 1))

        editText.addTextChangedListener(textWatcher)
    }

    /**
     * Initialised during construction, before onViewCreated, so it exists when restoreText and
     * setupListeners use it.
     */
    val textWatcher = FieldTextWatcher(this, 5)

    fun updateContinueButton() = with(binding) {
        // Empty text disables the button; a single character such as "a" enables it.
        val hasContent = editText.text.isNotEmpty()
        if (hasContent) btnContinue.enableButton(requireContext())
        else btnContinue.disableButton(requireContext())
    }

}
