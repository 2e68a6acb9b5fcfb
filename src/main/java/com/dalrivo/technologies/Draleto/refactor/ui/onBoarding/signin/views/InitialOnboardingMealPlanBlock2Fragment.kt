/*
 * Shows an onboarding step with a Rive character bubble and a login button, and both lead to the
 * meal-plan loading screen. In onCreate, the screen may skip straight to that loading screen,
 * based on a saved preference and on state in the OnBoardingViewModel that the whole activity
 * shares. Three boolean arguments, read lazily, decide whether a hint phrase is shown, whether
 * tapping the hint moves on, and how a back press is handled. The binding is only valid from
 * onCreateView to onDestroyView, and both setupViews and setupListeners use it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.callbacks3.MealPlanBlock2FragmentBase
import app.dispatch5.CheckYourEmailBinding
import app.onboarding2.OnBoardingViewModel
import app.ui.actions2.isDarkTheme
import app.ui.actions2.setDebouncedClickListener
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InitialOnboardingMealPlanBlock2Fragment : MealPlanBlock2FragmentBase() {

    private var _binding: CheckYourEmailBinding? = null
    /**
     * The `!!` throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding: CheckYourEmailBinding get() = _binding!!
    /**
     * Scoped to the activity, so isCompleted and the step stay shared with the other onboarding
     * fragments in the same activity.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    /**
     * If there are no arguments or the key is missing, this is false, so the default back
     * behaviour is kept.
     */
    private val shouldHandleBackFallback by lazy {
        arguments?.getBoolean("ARG_HANDLE_BACK_FALLBACK", false) ?: false
    }

    private val shouldShowMessage by lazy {
        arguments?.getBoolean("ARG_SHOW_MESSAGE", false) ?: false
    }

    private val shouldAnimateHint by lazy {
        arguments?.getBoolean("ARG_ANIMATE_HINT", false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The skip happens only when the saved last view is non-empty and is not "RESUME_DATA",
        // and the view model is already completed; a saved "RESUME_DATA" goes to the else branch.
        if (mSharedPreferences.getLastOnboardingViewSaved() != "RESUME_DATA" && viewModel.isCompleted && !mSharedPreferences.getLastOnboardingViewSaved().isNullOrEmpty()) {
            if (viewModel.getUserLastData() != null) {
                // Navigates from onCreate, before this fragment has built any view.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_initialOnboardingMealPlanBlock2Fragment_to_initialOnboardingMealPlanLoadingFragment))

            }

        } else {
            // Clearing the flag means a later onCreate will not skip this screen unless something
            // sets isCompleted to true again.
            viewModel.isCompleted = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CheckYourEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun setupViews() {
        val themeName = if (isDarkTheme()) "block2-dark" else "block2-light"
        try {
            (binding.riveView as app.rive.runtime.kotlin.RiveAnimationView).setRiveResource(
                resId = R.raw.character_bubble,
                artboardName = themeName,
                stateMachineName = "State Machine"
            )
        } catch (e: Exception) {
            // If the Rive resource fails to load, the error is only logged and the rest of the
            // setup still runs.
            e.printStackTrace()
        }


        viewModel.setStep(-100)

        if (shouldShowMessage) {
            val phrase = getString(R.string.block2_hint_phrase)
            binding.tvPhrase.text = phrase

            if (shouldAnimateHint) {
                binding.containerHint.setVisible(true)
                setDebouncedClickListener(500L, binding.containerHint, this) {
                    if (binding.tvPhrase.text == getString(R.string.block2_hint_phrase)) {
                        findNavController().navigate(R.id.action_initialOnboardingMealPlanBlock2Fragment_to_initialOnboardingMealPlanLoadingFragment)
                    } else {
                        binding.tvPhrase.text = getString(R.string.block2_hint_phrase)
                    }
                }
            }
        }

    }

    override fun setupListeners() {
        setDebouncedClickListener(500L, binding.btnLogin, this) {
            findNavController().navigate(R.id.action_initialOnboardingMealPlanBlock2Fragment_to_initialOnboardingMealPlanLoadingFragment)
        }

        // When the hint is animated, this branch wins over the fallback, so back is swallowed even
        // if both arguments are true. Callbacks bound to viewLifecycleOwner are removed when the
        // view is destroyed.
        if (shouldAnimateHint) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Do nothing - prevent back navigation
                }
            })
        } else if (shouldHandleBackFallback) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Goes to the block-1 destination by its id, not through an action.
                    findNavController().navigate(R.id.initialOnboardingMealPlanBlock1Fragment)
                }
            })
        }
    }

    override fun setupObservers() {}
}
