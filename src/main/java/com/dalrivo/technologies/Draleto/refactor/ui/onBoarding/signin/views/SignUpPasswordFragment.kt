/*
 * Collects the sign-up password and drives its submission through several view models.
 * PaywallViewModel is scoped to this fragment, while PasswordViewModel, OnBoardingViewModel and
 * AttributionViewModel are shared with the activity. onCreateView checks eleven child views and
 * keeps eight in a FoodItemBinding. onViewCreated then posts a delayed action and runs setupViews,
 * setupListeners and setupObservers in that order. Clicks go to PasswordClickListener objects with
 * codes 0 to 2, text changes go to FieldTextWatcher, and password state goes to
 * PasswordStateHandler; a failure from PasswordViewModel hides stateHolder.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.X as ResultContract
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.callbacks2.DispatchingCallback
import app.layouts.FoodItemBinding
import app.login.ui.FieldTextWatcher
import app.onboarding2.OnBoardingViewModel
import app.onboarding2.PasswordViewModel
import app.paywall2.PaywallViewModel
import app.ui.actions2.disableButton
import app.ui.actions2.enableButton
import app.ui.actions2.restoreText
import app.ui.actions2.setViewVisible
import com.dalrivo.technologies.Draleto.R
import priveria.coroutines.ObserverWrapper
import network.PasswordClickListener
import network.PasswordDelayedAction
import network.PasswordStateHandler
import network.SignUpPasswordBaseFragment
import sessions.AttributionViewModel
import util.createStateHolder
import app.bindingutils.ViewFinder

class SignUpPasswordFragment : SignUpPasswordBaseFragment() {

    var _binding: FoodItemBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView assigns _binding, or after the view
     * checks fail.
     */
    private val binding get() = _binding!!

    /**
     * Created per fragment instance, unlike the activity-scoped view models below, so its state
     * does not outlive this fragment.
     */
    private val paywallViewModel by viewModels<PaywallViewModel>()

    val passwordViewModel by activityViewModels<PasswordViewModel>()

    val sharedViewModel by activityViewModels<OnBoardingViewModel>()

    val attributionViewModel by activityViewModels<AttributionViewModel>()

    /**
     * Created once per fragment instance; the failure observer in setupObservers hides it.
     */
    val stateHolder = createStateHolder()

    /**
     * Registered in a property initializer, which runs during construction. The Activity Result
     * API requires registration before the fragment is created, so this cannot move into a click
     * handler.
     */
    val activityResultLauncher = registerForActivityResult(ResultContract(false), DispatchingCallback(this, 9))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sign_up_password, container, false)

        // Each required child view is checked in turn; the id being checked is reported if it is missing
        var missingId = R.id.btnBack
        val backButton = ViewFinder.findChildView(view, R.id.btnBack) as ImageView?
        if (backButton != null) {
            missingId = R.id.btnContinue
            val btnContinue = ViewFinder.findChildView(view, R.id.btnContinue) as AppCompatButton?
            if (btnContinue != null) {
                missingId = R.id.coordinatorLayout
                val coordinatorLayout = ViewFinder.findChildView(view, R.id.coordinatorLayout) as CoordinatorLayout?
                if (coordinatorLayout != null) {
                    missingId = R.id.etPassword
                    val passwordInput = ViewFinder.findChildView(view, R.id.etPassword) as EditText?
                    if (passwordInput != null) {
                        missingId = R.id.ivHeader
                        // ivHeader, ivPasswordIcon and tvTitle are only checked for presence; the
                        // binding does not keep them.
                        if (ViewFinder.findChildView(view, R.id.ivHeader) as ImageView? != null) {
                            missingId = R.id.ivPasswordIcon
                            if (ViewFinder.findChildView(view, R.id.ivPasswordIcon) as ImageView? != null) {
                                missingId = R.id.layoutPassword
                                val passwordLayout = ViewFinder.findChildView(view, R.id.layoutPassword) as ConstraintLayout?
                                if (passwordLayout != null) {
                                    missingId = R.id.ivHelp
                                    val helpButton = ViewFinder.findChildView(view, R.id.ivHelp) as ImageView?
                                    if (helpButton != null) {
                                        missingId = R.id.scrollView
                                        val scrollView = ViewFinder.findChildView(view, R.id.scrollView) as ScrollView?
                                        if (scrollView != null) {
                                            missingId = R.id.tvPasswordHint
                                            // The view with id tvPasswordHint is stored as
                                            // titleText, which setupViews later hides.
                                            val titleText = ViewFinder.findChildView(view, R.id.tvPasswordHint) as TextView?
                                            if (titleText != null) {
                                                missingId = R.id.tvTitle
                                                if (ViewFinder.findChildView(view, R.id.tvTitle) as TextView? != null) {
                                                    // Throws ClassCastException if the layout root is
                                                    // not a RelativeLayout. The root is returned but not
                                                    // stored in the binding.
                                                    val root = view as RelativeLayout
                                                    val newBinding = FoodItemBinding()
                                                    newBinding.backButton = backButton
                                                    newBinding.btnContinue = btnContinue
                                                    newBinding.coordinatorLayout = coordinatorLayout
                                                    newBinding.passwordInput = passwordInput
                                                    newBinding.passwordLayout = passwordLayout
                                                    newBinding.helpButton = helpButton
                                                    newBinding.scrollView = scrollView
                                                    newBinding.titleText = titleText
                                                    _binding = newBinding

                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the failing lookup. For example, it is layoutPassword when the
        // first six views exist but that layout does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs 250 ms after the view is created. setupViews posts another PasswordDelayedAction,
        // with code 0, through a main-looper Handler after the same delay.
        binding.scrollView.postDelayed(PasswordDelayedAction(this, 1), 250)

        setupViews()
        setupListeners()
        // Runs only after the view is created because its observers are bound to
        // viewLifecycleOwner, which exists only once the view does.
        setupObservers()

    }

    override fun setupViews(): Unit = with(binding) {
        setViewWindowInsetsListenerIme(btnContinue, 14.0f, 27.0f, scrollView)

        // Restore password from ViewModel if available
        val savedUser = sharedViewModel.userNameState
        // Here the second component of userNameState holds the saved password; the email screen
        // reads the first component.
        if (savedUser.second.isNotEmpty()) {
            passwordInput.restoreText(textWatcher, savedUser.second)
        }

        // Hide title
        setViewVisible(titleText, false)
        // Called after the restore so the button reflects the restored password rather than an
        // empty field.
        updateContinueButton()

        Handler(Looper.getMainLooper()).postDelayed(PasswordDelayedAction(this@SignUpPasswordFragment, 0), 250)
    }

    override fun setupListeners() = with(binding) {
        // Continue button
        btnContinue.setOnClickListener(PasswordClickListener(this@SignUpPasswordFragment, 0))

        // Back button
        backButton.setOnClickListener(PasswordClickListener(this@SignUpPasswordFragment, 1))

        // Help button
        helpButton.setOnClickListener(PasswordClickListener(this@SignUpPasswordFragment, 2))

        // Text change listener
        passwordInput.addTextChangedListener(textWatcher)
    }

    override fun setupObservers() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        setupFailureObserver(passwordViewModel) { stateHolder.hide() }

        passwordViewModel.state.observe(viewLifecycleOwner, ObserverWrapper(PasswordStateHandler(this, 1), 10))
    }

    /**
     * Initialised during construction, so it exists when restoreText and setupListeners receive
     * it.
     */
    val textWatcher = FieldTextWatcher(this, 7)

    fun updateContinueButton() = with(binding) {
        // Empty text disables the button; any character enables it, so a one-letter password still
        // enables continue.
        val hasContent = passwordInput.text.isNotEmpty()
        if (hasContent) btnContinue.enableButton(requireContext())
        else btnContinue.disableButton(requireContext())
    }

}
