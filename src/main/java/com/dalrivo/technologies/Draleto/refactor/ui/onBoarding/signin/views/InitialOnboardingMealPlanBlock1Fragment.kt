/*
 * Shows an onboarding step with a Rive flame animation that matches dark or light mode, and moves
 * to the meal-plan view, passing the onboardingData nav argument, when the next button is tapped.
 * onCreate jumps straight to that view when resuming past this step with user data present, and
 * otherwise sets isCompleted to false. When the shouldInterceptBack argument is true, back presses
 * are swallowed for as long as the view exists.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogPickerBinding
import helpers.isDarkModeEnabled
import extensions.setSafeOnClickListener
import onboardingflow.InitialOnboardingMealPlanBlock1FragmentArgs
import onboardingflow.InitialOnboardingMealPlanBlock1FragmentDirections
import app.onboarding2.OnBoardingViewModel

@AndroidEntryPoint
class InitialOnboardingMealPlanBlock1Fragment : BaseFragment() {
    private var binding: DialogPickerBinding? = null
    /**
     * Generated Safe Args accessor; onboardingData and shouldInterceptBack come from it.
     */
    internal val navArgs : InitialOnboardingMealPlanBlock1FragmentArgs by navArgs()
    /**
     * Activity-scoped, so isCompleted, userData and progress are shared with the other onboarding
     * fragments of the activity.
     */
    private val onboardingViewModel: OnBoardingViewModel by activityViewModels()
    internal val shouldInterceptBack by lazy { navArgs.shouldInterceptBack }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lastOnboardingViewSaved = mSharedPreferences.getLastOnboardingViewSaved()
        val isSavedAlreadyInView = lastOnboardingViewSaved == "ONBOARDING_OBJECTIVE"
        // Forward only when the last saved view is not "ONBOARDING_OBJECTIVE", onboarding is
        // marked completed, the saved key is non-empty and userData is non-null; every other path
        // sets isCompleted to false.
        if (!isSavedAlreadyInView && onboardingViewModel.isCompleted) {
            val data = mSharedPreferences.getLastOnboardingViewSaved()
            if (!data.isNullOrEmpty()) {
                val isNotEmpty = onboardingViewModel.userData != null
                if (isNotEmpty){
                    findNavController().navigate(InitialOnboardingMealPlanBlock1FragmentDirections.actionToMealPlanView(navArgs.onboardingData))

                }else{
                    onboardingViewModel.isCompleted = false
                }
            }else{
                onboardingViewModel.isCompleted = false
            }

        }else{
            onboardingViewModel.isCompleted = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPickerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun setupListeners() {
        // Tied to viewLifecycleOwner, so the listener lives only as long as the view.
        binding!!.nextButton.setSafeOnClickListener(viewLifecycleOwner, 500L) {
            findNavController().navigate(InitialOnboardingMealPlanBlock1FragmentDirections.actionToMealPlanView(navArgs.onboardingData))
        }
        if (shouldInterceptBack) {
            // The callback is registered with viewLifecycleOwner, so it is removed when the view
            // is destroyed; when the flag is false no callback is added and back works normally.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // Consumes back presses while this screen is shown
                override fun handleOnBackPressed() {}
            })
        }
    }

    override fun setupObservers() {}

    override fun setupViews() {
        val animation = if (isDarkModeEnabled()) "flameDark" else "flameLight"
        // If loading the resource, artboard or state machine throws, the stack trace is printed
        // and the screen stays usable without the animation.
        try {
            binding!!.riveAnimationView.setRiveResource(
                R.raw.flameanimation,
                artboardName = animation,
                stateMachineName = "State Machine",
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // -100 is passed to the shared progress value on every setup.
        onboardingViewModel.updateProgress(-100)
    }

}
