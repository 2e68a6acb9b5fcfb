/*
 * Shows the onboarding step where the user picks one of two use cases, a planner or calorie
 * tracking, then moves on. setupViews restores any earlier choice from the shared
 * OnBoardingViewModel and reports the progress step. setupListeners wires the two option cards. On
 * a tablet a card tap only marks the choice and enables a continue button; on a phone it goes
 * straight on. Both paths reach onContinueClicked, which writes the use case into the user data
 * and preferences. navigateToNextScreen then picks the next destination from the same view-model
 * flags.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import onboarding.AdjustServingsSuspend
import onboarding.InjectableBottomSheetHost
import onboarding.PlannerDirections
import onboarding.SaveRecordSuspend
import app.analytics.flags.UserSession
import extensions.PreferenceUtils as PreferenceHelpers
import extensions.isSafeToNavigate
import extensions.safeApiCall
import extensions.setOnDebouncedClickListener
import extensions.show
import app.meals.ui.CoachHelpers
import app.onboarding2.OnBoardingViewModel
import databinding.LayoutOnBoardingTypeOfPlannerBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class InitialOnboardingTypeOfPlannerFragment : InjectableBottomSheetHost() {

    /**
     * Set in onCreateView; binding throws if it is read while this is still null.
     */
    private var _binding: LayoutOnBoardingTypeOfPlannerBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the selection flags and userData are shared with the other
     * onboarding fragments.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Null when there are no arguments. Most checks compare with true, so null acts like false.
     */
    private val isSingleUseCaseFlow: Boolean? by lazy {
        arguments?.getBoolean("isSingleUseCaseFlow", false)
    }

    private val isBackPressEnabled: Boolean by lazy {
        arguments?.getBoolean("isBackPressEnabled", false) ?: false
    }

    private val navArgs: SaveRecordSuspend by navArgs()
    private val isTablet: Boolean by lazy {
        resources.getBoolean(R.bool.is_tablet)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutOnBoardingTypeOfPlannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun setupViews() {
        // The single-use-case flow marks validation as true; otherwise it is cleared, and onPause
        // clears it again.
        viewModel.validationState.value = if (isSingleUseCaseFlow == true) {
            true
        } else {
            null
        }

        // View-model data is used first; the nav args are the fallback when the view model holds
        // none.
        val userDataResult = viewModel.userData
            ?: navArgs.userData
        val isTrackCaloriesOnly = userDataResult.objective == "Mantener Peso"

        // Step 2 of the planner path, with the maintain-weight objective passed as a flag; the
        // result becomes this screen's progress via setStep.
        val percentageReport = viewModel.calculatePercentage(
            2,
            "planner",
            isTrackCaloriesOnly,
            false
        )
        viewModel.setStep(percentageReport)
        // Reset on every view setup, so the Facebook checks in navigateToNextScreen start from
        // false.
        viewModel.isFromFacebook = false
        // When back navigation is not allowed, the stored both-use-cases flag is reset to false.
        if (!isBackPressEnabled) {
            PreferenceHelpers.putBoolean(
                mSharedPreferences.context, "prefs", "userHasSelectedBothUseCasesInOnboarding", false
            )
        }


        // On a tablet both check icons and the third layout show and any earlier choice is redrawn
        // as selected; on a phone only the first text shows, since a tap navigates at once.
        if (isTabletLayout) {
            binding.layoutThird.show(true)
            binding.textSecond.show(true)
            binding.textFirst.show(false)
            binding.imageFirst.show(true)
            binding.imageSecond.show(true)

            // isEmailValid set to true means the layoutSecond card, the one that maps to planner,
            // was chosen.
            if (viewModel.isEmailValid == true) {
                binding.layoutSecond.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.bg_onboarding_type_of_planner_selected
                )
                binding.imageFirst.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_check_process_onboarding
                    )
                )

            }
            if (viewModel.isPasswordValid == true) {
                binding.layoutFirst.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.bg_onboarding_type_of_planner_selected
                )
                binding.imageSecond.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_check_process_onboarding
                    )
                )
            }
            // Enables continue only if a choice already exists; on a first visit both flags are
            // null, so it stays disabled.
            updateContinueButton()

        } else {
            binding.textFirst.show(true)
            binding.layoutThird.show(false)
            binding.textSecond.show(false)
            binding.imageFirst.show(false)
            binding.imageSecond.show(false)
        }
    }

    override fun setupListeners() {
        // Short debounce on tablets, where a tap only toggles the selection; longer on phones,
        // where a tap navigates.
        val debounceTime = if (isTabletLayout) {
            50L
        } else {
            500L
        }
        // Sets the flag pair to isEmailValid true and isPasswordValid false, which
        // onContinueClicked maps to planner. On a tablet it also clears the other card's highlight
        // and icon.
        setOnDebouncedClickListener(debounceTime, binding.layoutSecond, this) {
            viewModel.isEmailValid = true
            viewModel.isPasswordValid = false
            if (isTabletLayout) {
                binding.layoutSecond.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_onboarding_type_of_planner_selected)
                binding.imageFirst.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_process_onboarding))
                binding.layoutFirst.background = null
                binding.imageSecond.setImageDrawable(null)
                updateContinueButton()
            } else {
                onContinueClicked(it)
            }
        }

        // Mirror of the layoutSecond handler: this flag pair maps to trackCalories.
        setOnDebouncedClickListener(debounceTime, binding.layoutFirst, this) {
            viewModel.isPasswordValid = true
            viewModel.isEmailValid = false
            if (isTabletLayout) {
                binding.layoutFirst.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_onboarding_type_of_planner_selected)
                binding.imageSecond.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_process_onboarding))
                binding.layoutSecond.background = null
                binding.imageFirst.setImageDrawable(null)
                updateContinueButton()
            } else {
                onContinueClicked(it)
            }
        }

        // Only tablets have a separate continue step.
        if (isTabletLayout) {
            setOnDebouncedClickListener(500L, binding.continueButton, this) {
                onContinueClicked(it)
            }
        }


        // Tied to the view lifecycle, so it is removed with the view. Back pops to welcomeFragment
        // and keeps that destination on the stack.
        if (isBackPressEnabled) activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack(
                        R.id.welcomeFragment, false
                    )
                }
            })


    }

    override fun setupObservers() {

    }

    private fun onContinueClicked(view: View) {
        // With no choice made yet, both cards shake instead of moving on.
        if (viewModel.isEmailValid == null && viewModel.isPasswordValid == null) {
            val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
            binding.layoutSecond.startAnimation(shake)
            binding.layoutFirst.startAnimation(shake)

        } else {
            val userData = viewModel.userData ?: navArgs.userData
            // isPasswordValid true with isEmailValid false gives trackCalories, and the reverse
            // gives planner. Any other mix falls back to trackCalories here but to an empty string
            // in preferences.
            userData.useCase = when {
                viewModel.isPasswordValid == true && viewModel.isEmailValid == false -> "trackCalories"
                viewModel.isPasswordValid == false && viewModel.isEmailValid == true -> "planner"
                else -> "trackCalories"
            }
            mSharedPreferences.setUseCaseSelected(
                when {
                    viewModel.isPasswordValid == true && viewModel.isEmailValid == false -> "trackCalories"
                    viewModel.isPasswordValid == false && viewModel.isEmailValid == true -> "planner"
                    else -> ""
                }
            )
            safeApiCall(view) {
                navigateToNextScreen(viewModel.userData ?: navArgs.userData)
            }
        }
    }

    private fun navigateToNextScreen(userData: OnBoardingUserData) {
        if (isSafeToNavigate(this)) {
            // Navigate only while this fragment is still the current destination
            if (findNavController().currentDestination?.id.toString() ==
                R.id.initialOnboardingTypeOfPlannerFragment.toString()
            ) {
                // Usage analytics are recorded only on phones, outside a redo-diet run, with a use
                // case set and no current UserSession user.
                if (userData.useCase != null && !userData.redoDiet && !isTabletLayout) {
                    val useCase = userData.useCase!!
                    if (UserSession.currentUser == null) {
                        draletoAnalyticsManager.setOnBoardingUsage(useCase)
                        CoachHelpers.saveBooleanPref(
                            draletoAnalyticsManager.sharedPreferences.context, "ONBOARDING_USAGE", true
                        )
                    }
                }
                when {
                    // Choosing planner (isEmailValid true) or a set isFromFacebook leads to
                    // PlannerDirections. Otherwise the single-use-case flow goes to payments and
                    // the normal flow goes to AdjustServingsSuspend.
                    isSingleUseCaseFlow != true && (viewModel.isEmailValid != true && !viewModel.isFromFacebook) -> {
                        findNavController().navigate(

                            AdjustServingsSuspend(
                                userData
                            ),

                            )
                    }

                    isSingleUseCaseFlow == true && (viewModel.isEmailValid != true && !viewModel.isFromFacebook) -> {

                        findNavController().navigate(
                            ActionOnlyNavDirections(
                                R.id.paymentsFragment,

                                )
                        )
                    }

                    else -> {
                        findNavController().navigate(
                            PlannerDirections(
                                userData
                            )
                        )
                    }
                }


            }

        }
    }


    private fun updateContinueButton() {
        // Either flag being non-null counts as a selection, even when its value is false.
        val isSelected =
            viewModel.isEmailValid != null || viewModel.isPasswordValid != null
        binding.continueButton.isEnabled = isSelected

    }

    private val isTabletLayout: Boolean
        get() = isTablet

    override fun onPause() {
        super.onPause()
        // Clears the validation state whenever the fragment pauses; setupViews sets it again the
        // next time the view is created.
        viewModel.validationState.value = null
    }

}
