/*
 * Shows two ways to plan meals, "user" or "draleto", either as an onboarding screen or as a
 * bottom-sheet dialog when the ARGS_IS_PLAN_TYPE_DIALOG argument is true. In screen mode the
 * choice is written into the OnBoardingCompleteData argument, and navigateToNextStep picks the
 * next destination from the choice, the locked and edit flags, the NPS preference, the permission
 * checks and the onboarding flow type. In dialog mode the choice is written into
 * PayWallViewModel's live data, reposted, and the sheet is dismissed. onPause saves this screen's
 * key and the serialized data so onboarding can resume, and onCreate uses that key to jump ahead
 * when resuming. onViewCreated runs setupViews before setupListeners, and both rely on the binding
 * set in onCreateView.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import widget.CategoriesBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.VarietyLevel
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import extensions.setSafeOnClickListener
import extensions.visibleOrGone
import javax.inject.Inject
import app.callbacks3.HowToPlanMealsBottomSheetBase
import onboardingflow.InitialOnboardingHowToPlanYourMealsFragmentDirections
import app.paywall2.PayWallViewModel
import app.helpers.PermissionsManager
import app.onboarding2.OnBoardingViewModel

@AndroidEntryPoint
class InitialOnboardingHowToPlanYourMealsFragment : HowToPlanMealsBottomSheetBase() {

    @Inject
    lateinit var permissionsManager: PermissionsManager
    /**
     * Activity-scoped, so isCompleted and the progress value are shared with other fragments of
     * the same activity that use activityViewModels.
     */
    private val onboardingViewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes that
     * window.
     */
    private var binding: CategoriesBinding? = null

    // ViewModels and Data
    private val onboardingData by lazy { requireArguments().getSerializable("onboardingData") as OnBoardingCompleteData }
    /**
     * These flags are read from the arguments once, on first use, and default to false when the
     * key is missing.
     */
    private val isPlanTypeLocked by lazy { requireArguments().getBoolean("ARGS_IS_PLAN_TYPE_LOCKED", false) }
    private val isDialogMode by lazy { requireArguments().getBoolean("ARGS_IS_PLAN_TYPE_DIALOG", false) }
    private val hasEditedPlan by lazy { requireArguments().getBoolean("ARGS_HAS_EDIT_PLAN", false) }
    /**
     * In dialog mode the choice goes into this model's liveData value instead of onboardingData.
     */
    private val completeDataViewModel: PayWallViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is already in place when onCreateDialog builds the
        // sheet.
        if (isDialogMode) {
            setStyle(STYLE_NORMAL, com.dalrivo.technologies.Draleto.R.style.AppBottomSheetDialogTheme)
        }
        val lastOnboardingViewSaved = sharedPreferences.getLastOnboardingViewSaved()
        val isSavedAlreadyInView = lastOnboardingViewSaved == "ONBOARDING_HOW_TO_PLAN_YOUR_MEALS"
        // The step is skipped only when the last saved view is a different screen, the activity's
        // onboarding is marked completed, the saved key is non-empty and onboardingData already
        // holds a choice; every other path sets isCompleted to false.
        if (!isSavedAlreadyInView && onboardingViewModel.isCompleted) {
            val data = sharedPreferences.getLastOnboardingViewSaved()
            if (!data.isNullOrEmpty()) {
                val isNotEmpty = onboardingData.typeOfBuilMeal != null

                if (isNotEmpty){
                    navigateToNextStep()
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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class producing a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // Expanding on show opens the sheet at full height instead of its collapsed height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CategoriesBinding.inflate(inflater, container, false)
        // In dialog mode the root background is removed and the header image is shown; in screen
        // mode the header image is hidden.
        if (isDialogMode) {
            binding!!.root.background = null
            binding!!.header.headerImage.visibleOrGone(true)
        } else {
            binding!!.header.headerImage.visibleOrGone(false)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Dialog mode, a redo-diet flow and plan editing never save resume state.
        if (isDialogMode) return
        // A null anywhere in this chain makes isRedoDiet false.
        val isRedoDiet = onboardingData.onboardingLastData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.redoDiet == true
        if (isRedoDiet || hasEditedPlan) return

        // The saved key is the same string onCreate compares against when deciding whether to skip
        // this step.
        if (!onboardingViewModel.isCompleted) {
            sharedPreferences.setLastOnboardingViewSaved("ONBOARDING_HOW_TO_PLAN_YOUR_MEALS")
            val data = Gson().toJson(onboardingData)
            sharedPreferences.setLastOnboardingDataSaved(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews dereferences onboardingLastData with !! in screen mode, so without it the app
        // restarts at SplashActivity and setup is skipped.
        if (onboardingData.onboardingLastData == null && !isDialogMode) {
            val intent = Intent(requireContext(), SplashActivity::class.java)
            startActivity(intent)
            return
        }
        setupViews()
        setupListeners()
    }

    override fun setupListeners() {
        // Both buttons are disabled on either tap, so a second choice cannot start another
        // navigation while the first one runs.
        val buttons = listOf(binding!!.important, binding!!.options)
        binding!!.important.setSafeOnClickListener(this, 500L) {
            buttons.forEach { button -> button.isEnabled = false }
            highlightSelectedOption("user")
            if (isDialogMode) {
                // If liveData has no value, the choice is dropped, but navigateToNextStep still
                // dismisses the sheet.
                completeDataViewModel.liveData.value?.typeOfBuilMeal = "user"
            } else {
                onboardingData.typeOfBuilMeal = "user"
            }
            navigateToNextStep()
        }
        binding!!.options.setSafeOnClickListener(this, 500L) {
            buttons.forEach { button -> button.isEnabled = false }
            highlightSelectedOption("draleto")
            if (isDialogMode) {
                completeDataViewModel.liveData.value?.typeOfBuilMeal = "draleto"
            } else {
                onboardingData.typeOfBuilMeal = "draleto"
            }
            navigateToNextStep()
        }
    }

    override fun setupObservers() {}

    override fun setupViews() {
        if (!isDialogMode) {
            val progress: Int
            // The first argument to calculateProgress is 11 in the normal flow and 5 when editing;
            // both calls pass whether the objective equals "Mantener Peso".
            if (!hasEditedPlan) {
                val objective = onboardingData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective
                progress = onboardingViewModel.calculateProgress(11, "planner", objective == "Mantener Peso", false)
            } else {
                val objective = onboardingData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective
                progress = onboardingViewModel.calculateProgress(5, "planner", objective == "Mantener Peso", true)
            }
            onboardingViewModel.updateProgress(progress)
        } else {
            binding!!.viewStatusBar.visibleOrGone(false)
            val data = completeDataViewModel.liveData.value
            if (data != null) {
                // Marks the previously chosen option with ic_category; a null or other value
                // leaves both backgrounds unchanged.
                when (data.typeOfBuilMeal) {
                    "user" -> binding!!.important.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_category)
                    "draleto" -> binding!!.options.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_category)
                }
            }
        }
        val isAndroid13OrAbove = draletoUtilsRefactor.isAndroid13OrAbove()
        // Example: a stored count of 0 on Android 13 or above logs once and stores 1, so later
        // visits skip this block.
        if (sharedPreferences.preferences.getInt("testNotificationAskShowedPlanner", 0) == 0 && isAndroid13OrAbove) {
            println("====== testNotificationShowedPlanner ===== ")
            sharedPreferences.setTestNotificationAskShowedPlanner(1)
        }
    }

    fun navigateToNextStep() {
        if (isDialogMode) {
            // Reposting the same object notifies observers of the typeOfBuilMeal just set on it;
            // with no value the sheet is simply dismissed.
            val data = completeDataViewModel.liveData.value
            if (data != null) {
                completeDataViewModel.liveData.postValue(data)
            }
            dismiss()
        } else {
            // Without onboardingLastData, screen mode returns without navigating.
            val onboardingLastData = onboardingData.onboardingLastData ?: return

            val isPermissionGranted = permissionsManager.isPermissionGranted(requireContext())
            val baseUtilsIsEventsGraphicsDisabled = permissionsManager.arePermissionsGranted()

            // When the plan type is locked or being edited, "draleto" goes to the exercise goal
            // and "user" goes to info review, with no analytics, NPS or paywall; a null choice
            // stays on this screen.
            if ((isPlanTypeLocked || hasEditedPlan)) {
                if (onboardingData.typeOfBuilMeal == "draleto"){
                    // "draleto" clears mealVariety, and "user" sets it to MEDIUM.
                    onboardingData.mealVariety = null
                    findNavController().navigate(InitialOnboardingHowToPlanYourMealsFragmentDirections.actionGlobalOnboardingExerciseGoalFragment())
                    return
                }else if (onboardingData.typeOfBuilMeal == "user"){
                    onboardingData.mealVariety = VarietyLevel.MEDIUM.type
                    findNavController().navigate(InitialOnboardingHowToPlanYourMealsFragmentDirections.actionGlobalInfoReviewFragment())
                    return
                }
                return
            }

            if (!isPlanTypeLocked) {
                val typeOfBuilMeal = onboardingData.typeOfBuilMeal
                if (typeOfBuilMeal != null) {
                    // Records whether the automatic ("draleto") plan was picked. Nothing is recorded
                    // if no choice exists.
                    draletoAnalyticManager.setOnBoardingAutomaticPlan(typeOfBuilMeal == "draleto")
                }
            }

                // Normal flow: "draleto" goes to the exercise goal, "user" continues to NPS,
                // review or paywall, and a null choice does nothing.
                if (onboardingData.typeOfBuilMeal == "draleto"){
                    onboardingData.mealVariety = null
                    findNavController().navigate(InitialOnboardingHowToPlanYourMealsFragmentDirections.actionGlobalOnboardingExerciseGoalFragment())
                    return
                }else if (onboardingData.typeOfBuilMeal == "user"){
                    onboardingData.mealVariety = VarietyLevel.MEDIUM.type

                    val canShowNps = sharedPreferences.preferences.getBoolean("canShowNpsInOnboarding", false)
                    // NPS is shown only when the preference enables it and the onboarding NPS has
                    // not been answered yet.
                    if (canShowNps && !isPlanTypeLocked && !sharedPreferences.isNpsAlreadyResponseInOnboarding){
                        findNavController().navigate(InitialOnboardingHowToPlanYourMealsFragmentDirections.actionToOnBoardingBirthdateNps())

                    }else{
                        // Example: both checks true with flow type 1 opens the variant review, and
                        // any other flow type opens the standard review; if either check is false,
                        // the premium paywall opens with ARGS_IS_FROM_ONBOARDING set to true and
                        // slide animations.
                        if (isPermissionGranted && baseUtilsIsEventsGraphicsDisabled){
                            if (sharedPreferences.getOnboardingFlowType() == 1){
                                findNavController().navigate(InitialOnboardingHowToPlanYourMealsFragmentDirections.actionToInfoReviewVariant(onboardingLastData))
                            }else{
                                findNavController().navigate(InitialOnboardingHowToPlanYourMealsFragmentDirections.actionToInfoReview(onboardingLastData))
                            }

                        } else {
                            val bundle = bundleOf("ARGS_IS_FROM_ONBOARDING" to true)
                            val navOptions = NavOptions.Builder()
                                .setEnterAnim(R.anim.slide_in_right)
                                .setExitAnim(R.anim.slide_out_left)
                                .setPopEnterAnim(R.anim.slide_in_left)
                                .setPopExitAnim(R.anim.slide_out_right)
                                .build()
                            findNavController().navigate(R.id.action_global_premiumPaywallFragment, bundle, navOptions)
                        }
                    }

                    return
                }

        }
    }

    /**
     * "user" gives important ic_category and options ic_category_deselect, "draleto" does the
     * reverse, and any other value changes nothing.
     */
    private fun highlightSelectedOption(type: String) {
        val selectedBackground = ContextCompat.getDrawable(requireContext(), R.drawable.ic_category_deselect)
        val defaultBackground = ContextCompat.getDrawable(requireContext(), R.drawable.ic_category)
        when (type) {
            "user" -> {
                binding!!.important.background = defaultBackground
                binding!!.options.background = selectedBackground
            }
            "draleto" -> {
                binding!!.options.background = defaultBackground
                binding!!.important.background = selectedBackground
            }
        }
    }

}
