/*
 * Shows the calorie-tracking summary step of the tutorial. It reads today's record from a planner
 * view model shared with the host activity, fills the protein, carbs and fat rows and a Compose
 * calories card, then starts an animated progress run in a coroutine. onViewCreated first checks
 * two base-class values; if either is null it opens SplashActivity and skips all setup, otherwise
 * it clears the tutorial step state and calls setupViews, setupObservers and setupListeners in
 * that order. onDestroyView zeroes the bars and clears the same step state before the binding is
 * dropped.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial

import tutorial.InjectableBottomSheetComponent
import extensions.clickWithDebounce
import app.ui.actions2.visible
import app.planner2.PlannerViewModel
import viewmodel.TutorialViewModel
import app.onboarding2.OnBoardingViewModel
import app.analytics.logEvent
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.FragmentCountCaloriesTutorialResumeBinding
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity

class CountCaloriesTutorialResumeFragment : InjectableBottomSheetComponent() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * view code run outside that window does nothing instead of throwing.
     */
    var binding: FragmentCountCaloriesTutorialResumeBinding? = null

    private val dailyRecordViewModel: PlannerViewModel by activityViewModels()

    private val mealPlanViewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Scoped to this fragment, unlike the two activity-scoped view models, so its step values do
     * not outlive the fragment.
     */
    private val progressViewModel: TutorialViewModel by viewModels()

    /**
     * Read once on first use, which is in setupViews; false when the launching intent has no such
     * extra.
     */
    private val planEnabled by lazy { requireActivity().intent.getBooleanExtra("plan_enabled",false) }

    /**
     * Read fresh on each access and null until the LiveData holds a value; setupViews dereferences
     * it with !! and so needs a record already loaded.
     */
    val dailyRecord: DailyRecord? get() = dailyRecordViewModel.dailyRecordLive.value

    val tutorialViewModel: TutorialViewModel get() = progressViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCountCaloriesTutorialResumeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bars are zeroed before the binding is released below, so a later view sees empty bars
        // rather than the last animated values.
        binding?.progressProtein?.pb1?.progress = 0
        binding?.progressCarbs?.pb1?.progress = 0
        binding?.progressFat?.pb1?.progress = 0
        tutorialViewModel.currentStep.value = null
        tutorialViewModel.nextPlannerWeek.value = null
        tutorialViewModel.plannerStep.value = null
        // Released last so the lines above can still reach the views.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (activity as? OnBoardingActivity)?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either value is missing, the splash screen is started and this fragment sets up no
        // views, observers or listeners.
        if(mUserViewModel == null || mCurrentDailyRecordViewModelUpdated == null){
            val intent = Intent(requireContext(), SplashActivity::class.java)
            startActivity(intent)
            return
        }else{
            // Clears the same three values as onDestroyView so this step starts with no step, week
            // or planner state.
            tutorialViewModel.currentStep.value = null
            tutorialViewModel.nextPlannerWeek.value = null
            tutorialViewModel.plannerStep.value = null
            setupViews()
            setupObservers()
            setupListeners()
        }
    }

    override fun setupListeners() {
        // Taps within 500 ms of the previous one are ignored, so a double tap cannot pop the back
        // stack twice.
        binding?.toolbar?.ivBack?.clickWithDebounce(500L, this){
            findNavController().popBackStack()
        }
        binding?.btnNext?.clickWithDebounce(500L, this){
            findNavController().navigate(R.id.action_countCaloriesTutorialResumeFragment_to_personalizeCaloriesTutorialFragment)
        }
    }

    override fun setupObservers() {
        // Runs after setupViews, so this null replaces the -101 that setupViews stores.
        mealPlanViewModel.setShowSubscriptionDialog(null)
        binding?.main?.let { main ->
            ViewCompat.setOnApplyWindowInsetsListener(main) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding follows the system bar inset; the insets are returned
                // unconsumed so child views still receive them.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
                insets
            }
        }
    }

    override fun setupViews() {
        val analyticsManager = draletoAnalyticsManager
        val analyticsPreferences = analyticsManager.sharedPreferences
        //The onboarding event is sent only once
        try {
            // The flag is stored before the event is logged, so the event is sent at most once per
            // install even if logging throws.
            if (!analyticsPreferences.prefs.getBoolean("showOnboardingCaloriesConsumedSent", false)) {
                val editor = analyticsPreferences.prefs.edit()
                editor.putBoolean("showOnboardingCaloriesConsumedSent", true)
                editor.apply()
                Log.d("LogEvent", "========= showOnboardingCaloriesConsumed =========")
                analyticsManager.eventLogger.logEvent(Bundle(), "showOnboardingCaloriesConsumed")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mealPlanViewModel.setShowSubscriptionDialog(-101)

        // The message depends on whether the launching intent enabled the plan.
        val consumedPercentText = if(planEnabled)getString(R.string.text_keep_tracking_your_progress_to_hit_your_goals) else getString(R.string.text_tracking_calories_helps_you_stay_consistent_and_reach_your_goals)

        mSharedPreferences.goAddMeal = "done"

        //Calories
        val progressCalories = dailyRecord!!.mealProgress.progressCalories.toFloat()
        val targetCalories = dailyRecord!!.mealProgress.targetCalories.toFloat()
        val caloriesRangeStart = dailyRecord!!.mealProgress.caloriesMinRange.toFloat()
        val caloriesRangeEnd = dailyRecord!!.mealProgress.caloriesMaxRange.toFloat()
        //Protein
        val proteinConsumed = dailyRecord!!.mealProgress.progressProteins.roundToInt()
        // roundToInt rounds halves up, e.g. a target of 120.5 g becomes 121.
        val targetProtein = dailyRecord!!.mealProgress.targetProteins.roundToInt()
        val proteinProgressPercentage = dailyRecord!!.mealProgress.proteinProgressPercentage
        //Carbs
        val carbsConsumed = dailyRecord!!.mealProgress.progressCarbs.roundToInt()
        val targetCarbs = dailyRecord!!.mealProgress.targetCarbs.roundToInt()
        // Unlike protein and fat, the carbs percentage is computed through a call that needs a
        // Context.
        val carbsProgressPercentage = dailyRecord!!.mealProgress.fetchCarbsProgressPercentage(context = requireContext())
        //Fats
        val fatsConsumed = dailyRecord!!.mealProgress.progressFats.roundToInt()
        val targetFats = dailyRecord!!.mealProgress.targetFats.roundToInt()
        val fatsProgressPercentage = dailyRecord!!.mealProgress.fatsProgressPercentage

        binding?.progressProtein?.tvTitle?.text = requireContext().getString(R.string.text_protein_title)
        binding?.progressCarbs?.tvTitle?.text = requireContext().getString(R.string.text_carbs_title)
        binding?.progressFat?.tvTitle?.text = requireContext().getString(R.string.text_fats_title)
        // Labels start at zero consumed, e.g. a 121 g target shows "0 / 121 g" before the
        // animation runs.
        binding?.progressProtein?.tvProteinProgress?.text = "0 / ${targetProtein} g"
        binding?.progressCarbs?.tvProteinProgress?.text = "0 / ${targetCarbs} g"
        binding?.progressFat?.tvProteinProgress?.text = "0 / ${targetFats} g"


        // The resume cards and the Next button are hidden at setup.
        binding?.progressProtein?.cardEnableViewResume?.visible(false)
        binding?.progressCarbs?.cardEnableViewResume?.visible(false)
        binding?.progressFat?.cardEnableViewResume?.visible(false)
        binding?.btnNext?.visible(false)

        binding?.composeViewCardCaloriesCountedTutorial?.setContent {
            // The card gets the message, the calorie range and the target; the consumed calories
            // go only to the animation below.
            CheckInFragment(consumedPercentText,caloriesRangeStart,caloriesRangeEnd,targetCalories)
        }

        // Bars start empty so the animation rises from zero.
        binding?.progressProtein?.pb1?.progress = 0
        binding?.progressCarbs?.pb1?.progress = 0
        binding?.progressFat?.pb1?.progress = 0

        // Runs on the main thread because the animation updates views, and is tied to the
        // fragment's lifecycle scope.
        lifecycleScope.launch(Dispatchers.Main){
            runAnimatedProgress(
                finalProgressCalories = progressCalories, finalProgressProteins = proteinProgressPercentage, finalProteins = proteinConsumed,
                finalCarbsProgressPercentage = carbsProgressPercentage, finalCarbs = carbsConsumed,
                finalFatsProgressPercentage = fatsProgressPercentage, finalFats = fatsConsumed,
                finalTargetProteins = targetProtein, finalTargetCarbs = targetCarbs, finalTargetFats = targetFats)
        }


    }

}
