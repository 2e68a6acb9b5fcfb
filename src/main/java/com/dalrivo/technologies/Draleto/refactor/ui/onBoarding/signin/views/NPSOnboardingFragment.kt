/*
 * Shows the NPS step of onboarding as a Compose screen and then routes the user onward. The
 * screen's continue callback sets the shared `npsFinished` flag to true. The collector started in
 * `setupObservers` sees that value, resets it and calls `navigateAfterNps`. That method records
 * the NPS date and then picks a destination from the camera and gallery permissions, the sign-in
 * flow version and whether NPS was already shown. `onViewCreated` calls `setupViews` before
 * `setupObservers`, and both rely on `binding` having been set in `onCreateView`.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.locale.NonTrackingMode
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.onboarding2.OnBoardingViewModel
import app.callbacks3.ActionToSignInOptions
import onboardingflow.BaseOnboardingFragment
import onboardingflow.MealPlanBuilderViewModel
import app.helpers.PermissionsManager
import java.util.Date
import javax.inject.Inject

/**
 * NPS (Net Promoter Score) phase of onboarding.
 * Handles post-NPS navigation based on user preferences and permissions.
 */
@AndroidEntryPoint
class NPSOnboardingFragment : BaseOnboardingFragment() {
    /**
     * Set only in `onCreateView`; `setupViews` dereferences it with `!!`, so it must not run
     * before the view is created.
     */
    var binding: NonTrackingMode? = null

    @Inject
    lateinit var permissionsManager: PermissionsManager

    val plannerViewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Read on first access; a missing "completeData" argument makes the cast throw, and
     * `navigateAfterNps` is the first caller that touches it.
     */
    val completeData: OnBoardingCompleteData by lazy {
        requireArguments().getSerializable("completeData") as OnBoardingCompleteData
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_nps_onboarding, container, false)
        // Looks the Compose host up by ID and throws with the resource name when the inflated
        // layout lacks it, instead of failing later on a null.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.composeView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        val layout = view as ConstraintLayout
        binding = NonTrackingMode(layout, composeView)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation, before the screen content is set.
        plannerViewModel.updateProgress(-100)
        setupViews()
        setupObservers()
    }

    override fun setupListeners() {}

    override fun setupObservers() {
        // Navigates on once the NPS screen reports it is finished
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is bound to the view's lifecycleScope, not the fragment's. A repeated
            // true does not navigate twice, because navigateAfterNps acts only while the current
            // destination is onBoardingContainerFragment.
            plannerViewModel.npsFinished.collect { finished ->
                if (finished) {
                    // The flag lives in an activity-scoped ViewModel, so it outlives this view;
                    // clearing it before navigating keeps a collector started on a recreated view
                    // from acting on a stale true.
                    plannerViewModel.npsFinished.value = false
                    navigateAfterNps(this@NPSOnboardingFragment)
                }
            }
        }
    }

    /**
     * Sets the flag that the collector in `setupObservers` waits for; nothing here navigates
     * directly.
     */
    override fun setupViews() {
        binding!!.composeView.setContent {
            NonTrackingModeScreen(
                onContinuar = { plannerViewModel.npsFinished.value = true }
            )
        }
    }

    /**
     * Static helpers take the fragment as a parameter, so code holding only a fragment reference
     * can trigger the same navigation.
     */
    companion object {
        /** [navigateAfterNps], under the name the NPS event collector calls it by. */
        fun navigateNext(fragment: NPSOnboardingFragment) = navigateAfterNps(fragment)

        /**
         * Handles navigation after NPS completion.
         * If permissions granted: navigates to the next onboarding step
         * If permissions not granted: navigates to sign-in options
         */
        fun navigateAfterNps(fragment: NPSOnboardingFragment) {
            // Stores the NPS date unless it is already logged
            if (fragment.mSharedPreferences.isNpsPending() == false) {
                // Only an explicit false from `isNpsPending` skips the write below.
                Log.d("NPSOnboarding", "logged nps")
            } else {
                // Replaces the stored NPS record with a copy whose first field is the current time
                // in milliseconds; if no record is stored, the safe call passes null. This runs
                // before any destination check, so it also happens when no navigation follows.
                fragment.mSharedPreferences.setNpsData(
                    fragment.mSharedPreferences.getNpsData()?.copy(Date().time)
                )
            }

            // Check permissions
            val isCameraGranted = fragment.permissionsManager.isCameraPermissionGranted()
            // Both permissions must be granted to take the plan or sign-in directions branch;
            // otherwise the sign-in options screen is opened by ID.
            val isGalleryGranted = fragment.permissionsManager.isGalleryPermissionGranted(fragment.requireContext())

            when {
                isGalleryGranted && isCameraGranted -> {
                    val canShowPlan = fragment.mSharedPreferences.getSignInFlowVersion()

                    // Flow version 1 goes to the `MealPlanBuilderViewModel` directions; any other
                    // value, including other versions, takes the `ActionToSignInOptions` path.
                    if (canShowPlan == 1) {
                        val onBoardingUserLastData = fragment.completeData.onboardingLastData
                        // The `!!` throws if the onboarding data has no last data, even when the
                        // destination check below would skip navigation.
                        val mealPlanBuilderVM = MealPlanBuilderViewModel(onBoardingUserLastData!!)
                        if (fragment.findNavController().currentDestination?.id == R.id.onBoardingContainerFragment) {
                            // When NPS was already shown, the onboarding container is popped
                            // inclusively, so Back does not return to it; otherwise it stays on
                            // the back stack.
                            if (fragment.mSharedPreferences.isNpsAlreadyShown()) {
                                fragment.findNavController()
                                    .navigate(
                                        mealPlanBuilderVM,
                                        NavOptions.Builder()
                                            .setPopUpTo(R.id.onBoardingContainerFragment, true)
                                            .setEnterAnim(R.anim.slide_in_right)
                                            .setExitAnim(R.anim.slide_out_left)
                                            .setPopEnterAnim(R.anim.slide_in_left)
                                            .setPopExitAnim(R.anim.slide_out_right)
                                            .build()
                                    )
                            } else {
                                // This plain call passes no NavOptions, so the slide animations
                                // used in the other branch are not set.
                                fragment.findNavController().navigate(mealPlanBuilderVM)
                            }
                        }
                    } else {
                        // This flag is set only on this branch, not for flow version 1 or when
                        // permissions are missing.
                        fragment.plannerViewModel.hasCompletedNps = true
                        val onBoardingUserLastData = fragment.completeData.onboardingLastData
                        val directions = ActionToSignInOptions(onBoardingUserLastData!!)

                        if (fragment.findNavController().currentDestination?.id == R.id.onBoardingContainerFragment) {
                            // Same back-stack rule as the version 1 branch: pop the container only
                            // when NPS was already shown.
                            if (fragment.mSharedPreferences.isNpsAlreadyShown()) {
                                fragment.findNavController()
                                    .navigate(
                                        directions,
                                        NavOptions.Builder()
                                            .setPopUpTo(R.id.onBoardingContainerFragment, true)
                                            .setEnterAnim(R.anim.slide_in_right)
                                            .setExitAnim(R.anim.slide_out_left)
                                            .setPopEnterAnim(R.anim.slide_in_left)
                                            .setPopExitAnim(R.anim.slide_out_right)
                                            .build()
                                    )
                            } else {
                                fragment.findNavController().navigate(directions)
                            }
                        }
                    }
                }

                else -> {
                    // Tells the sign-in options screen that it was opened from onboarding.
                    val args = bundleOf("ARGS_IS_FROM_ONBOARDING" to true)
                    if (fragment.findNavController().currentDestination?.id == R.id.onBoardingContainerFragment) {
                        // With permissions missing, both branches animate the same way and differ
                        // only in whether the container is popped.
                        if (fragment.mSharedPreferences.isNpsAlreadyShown()) {
                            fragment.findNavController()
                                .navigate(
                                    R.id.signInOptionsFragment,
                                    args,
                                    NavOptions.Builder()
                                        .setPopUpTo(R.id.onBoardingContainerFragment, true)
                                        .setEnterAnim(R.anim.slide_in_right)
                                        .setExitAnim(R.anim.slide_out_left)
                                        .setPopEnterAnim(R.anim.slide_in_left)
                                        .setPopExitAnim(R.anim.slide_out_right)
                                        .build()
                                )
                        } else {
                            // Keeps the onboarding container on the back stack, so Back returns to
                            // it.
                            fragment.findNavController()
                                .navigate(
                                    R.id.signInOptionsFragment,
                                    args,
                                    NavOptions.Builder()
                                        .setEnterAnim(R.anim.slide_in_right)
                                        .setExitAnim(R.anim.slide_out_left)
                                        .setPopEnterAnim(R.anim.slide_in_left)
                                        .setPopExitAnim(R.anim.slide_out_right)
                                        .build()
                                )
                        }
                    }
                }
            }
        }
    }
}
