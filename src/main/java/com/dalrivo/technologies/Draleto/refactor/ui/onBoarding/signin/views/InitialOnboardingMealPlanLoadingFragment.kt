/*
 * Shows a looping Rive food animation while the meal plan is calculated or fetched, then sends the
 * user to the menu activity or to the paywall. The survey data is taken from the arguments and the
 * shared OnBoardingViewModel. Two flags then choose the path: an asynchronous plan calculation, a
 * direct email flag, or observing getPlanGoal. After that, LiveData from the view model drives the
 * outcome. validationMediator launches the paywall for a result, and the email, password and terms
 * values all go to one loading handler. The paywall result opens the menu on OK; on cancel it logs
 * the time spent on the paywall and closes the activity.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.binding.PlanBinding
import app.callbacks3.MealPlanLoadingFragmentBase
import app.callbacks3.OnboardingMealPlanLoadingHandler
import app.callbacks3.composeSetupCoroutine
import app.compose.util.AppUtils
import app.onboarding2.OnBoardingViewModel
import app.goal.GoalOption as PlanGoalOption
import app.rive.runtime.kotlin.core.Direction
import app.rive.runtime.kotlin.core.Loop
import app.ui.actions2.isDarkTheme
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pushnotification.sheet.HomeViewModel as MainDashboardFragment

@AndroidEntryPoint
class InitialOnboardingMealPlanLoadingFragment : MealPlanLoadingFragmentBase() {

    private var _binding: PlanBinding? = null
    /**
     * The `!!` throws if this is read outside the view lifecycle.
     */
    val binding: PlanBinding get() = _binding!!
    val viewModel: OnBoardingViewModel by activityViewModels()
    val menuViewModel: MainDashboardFragment by activityViewModels()

    /**
     * An argument, if present, is first stored in the view model, and the view model's copy is
     * then preferred. If neither holds the data, the non-safe cast throws.
     */
    val completeData: OnBoardingCompleteData by lazy {
        val view = arguments?.getSerializable("surveyResponses") as? OnBoardingCompleteData
        view?.let { viewModel.setUserCompleteData(it) }
        viewModel.getUserCompleteData() ?: requireArguments().getSerializable("surveyResponses") as OnBoardingCompleteData
    }
    /**
     * Registered as a property initialiser, so the launcher exists before the fragment is created,
     * as the Activity Result API requires.
     */
    val activityResultLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            android.app.Activity.RESULT_OK -> {
                navigateToMenu()
            }
            android.app.Activity.RESULT_CANCELED -> {
                val totalTime = System.currentTimeMillis()
                val tiempoPageViewPaywall = (totalTime - viewModel.startTimeOnboardingPaywall)
                val screenCategory = if (mSharedPreferences.isRedoPlan()) "PageView" else "PageView_Onboarding"
                viewModel.logPageViewPaywall(
                    screenName = "PW_main_goals",
                    pageType = "goals",
                    viewportHeight = requireContext().resources.configuration.screenHeightDp.toLong(),
                    viewportWidth = requireContext().resources.configuration.screenWidthDp.toLong(),
                    timeOnScreen = tiempoPageViewPaywall,
                    purchaseState = "notPurchased",
                    screenCategory = screenCategory
                )
                // The redo flow also logs a cancelled purchase. Its start time is stamped together
                // with the one above, so both durations come out almost equal.
                if (isRedoFlow){
                    val totalTime = System.currentTimeMillis()
                    val tiempoPageViewPaywall = (totalTime - viewModel.startTimeRedoPlanSesionPaywall)
                    viewModel.logPurchaseCanceled("ClosePopUpPaywall", "paywall",tiempoPageViewPaywall)
                }
                activity?.finish()
            }
        }
    }
    val isProcessed by lazy {
        arguments?.getBoolean("isProcessed", false) ?: false
    }
    val isRedoFlow: Boolean by lazy {
        completeData.isRedoDiet()
    }
    /**
     * Because it is lazy, this is only read, and can only throw on a missing argument, when the
     * getPlanGoal branch runs.
     */
    private val planGoalOption by lazy {
        requireArguments().getSerializable("planGoalOption") as PlanGoalOption
    }
    val hasPendingPlan by lazy {
        arguments?.getBoolean("hasPendingPlan", false) ?: false
    }

    /** The loading screen is done: the onboarding no longer counts as loading. */
    fun finishLoading() {
        viewModel.isLoading = false
    }

    fun navigateToMenu() {
        val intent = Intent(requireContext(), MenuActivity::class.java)
        // CLEAR_TASK together with NEW_TASK makes the menu the root of a new task, so the
        // onboarding activities are removed from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = PlanBinding.inflate(LayoutInflater.from(requireContext()),null,false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupListeners() {}

    override fun setupObservers() {
        val scaleDataD = completeData.onboardingLastData?.scaleData?.foodData
        val personalData = scaleDataD?.activityData?.personalData

        val paywallIntent = Intent(requireContext(), PayWallActivity::class.java)
        paywallIntent.putExtra("FROM_ONBOARDING", true)
        // If any link in the personal-data chain is null, the redo extra is false.
        paywallIntent.putExtra("FROM_REDO_PLAN", personalData?.objectiveData?.redoDiet ?: false)
        // A plan is calculated only for "draleto" builds whose objective use case is "planner". That
        // path asserts that onboardingLastData is non-null.
        val calculatePlanCheck = if (completeData.typeOfBuilMeal == "draleto") {
            val objectiveUse = completeData.onboardingLastData!!.scaleData.foodData.activityData.personalData.objectiveData
            objectiveUse.useCase == "planner"
        } else {
            false
        }

        // Only a first-time, unprocessed flow takes this branch. For example, isProcessed false
        // with isRedoFlow true goes to getPlanGoal instead.
        if(!isProcessed && !isRedoFlow){

            if (calculatePlanCheck) {
                viewModel.calculateMealPlanAsync(lifecycle)
            } else {
                viewModel.emailLiveData.value = true
            }

        }else{
            viewModel.getPlanGoal(
                completeData.onboardingLastData!!,
                completeData,
                isRedoFlow,
                planGoalOption,
                hasPendingPlan
            ).observe(viewLifecycleOwner) { result ->
                AppUtils.observeWithResult(
                    result,
                    onLoading = {},
                    onSuccess = {
                        val isPremium = if (completeData.typeOfBuilMeal == "draleto" || calculatePlanCheck) {
                            // Only the build type that can calculate a plan checks the paywall
                            // state, and an unknown state counts as not premium; other builds
                            // count as premium and go to the menu.
                            viewModel.paywallStateManager.value?.isUserPremium() ?: false
                        } else {
                            true
                        }
                        if (isPremium) {
                            navigateToMenu()
                        } else {
                            viewModel.emailLiveData.value = true
                        }
                    },
                    onError = {
                        navigateToMenu()
                    }
                )
            }
        }

        // If validationMediator is null, no observer is added and this path never launches the
        // paywall.
        viewModel.validationMediator?.observe(viewLifecycleOwner, Observer {
            if (it) {
                // A pending plan skips the paywall and opens the menu directly.
                if (hasPendingPlan) {
                    navigateToMenu()
                } else {
                    // Both start times are stamped right before launch, so the result callback can
                    // work out how long the paywall was shown.
                    viewModel.startTimeOnboardingPaywall = System.currentTimeMillis()
                    viewModel.startTimeRedoPlanSesionPaywall = System.currentTimeMillis()
                    activityResultLauncher.launch(paywallIntent)
                }
                // Runs in both branches, but only when the mediator reports true.
                viewModel.setShowUserEmail(true)
            }
        })

        // The plan ready, the content shown, the terms taken: the handler goes on once all are true.
        val loadingHandler = OnboardingMealPlanLoadingHandler(this, paywallIntent, 2)
        viewModel.emailLiveData.observe(viewLifecycleOwner) { loadingHandler(it) }
        viewModel.passwordLiveData.observe(viewLifecycleOwner) { loadingHandler(it) }
        viewModel.termsLiveData.observe(viewLifecycleOwner) { loadingHandler(it) }
    }

    override fun setupViews() {
        // A backup of the survey data is stored only outside the redo flow, and only when premium
        // is false or unknown. Otherwise the preference backup is overwritten with an empty
        // string.
        if (!isRedoFlow && (mUserViewModel?.isPremium == false || mUserViewModel?.isPremium == null)) {
            println("setUserCompleteDataBackup start")
            mMenuSharedViewModels.setUserCompleteDataBackup(completeData)
        } else {
            println("setUserCompleteDataBackup false")
            mSharedPreferences.setUserCompleteDataBackup("")
        }

        viewModel.setStep(1003)

        // The animation plays while the macros list has entries and pauses when the list is empty.
        viewModel.getMacrosLiveData().observe(viewLifecycleOwner) { data ->
            if (data.isNotEmpty()) {
                binding.riveView.play()
            } else {
                binding.riveView.pause()
            }
        }

        try {
            val artboardName = if (isDarkTheme()) "foodsDark" else "foodsLight"
            binding.riveView.setRiveResource(
                resId = R.raw.foods,
                artboardName = artboardName,
                autoplay = true
            )

            // After the resource is set with autoplay, the "rollaround" animation is started,
            // looping and running backwards.
            binding.riveView.play(
                "rollaround",
                Loop.LOOP,
                Direction.BACKWARDS
            )

        } catch (e: Exception) {
            // Animation failures are only logged, so the plan flow continues without the
            // animation.
            e.printStackTrace()
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the view.
            binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeSetupCoroutine(this@InitialOnboardingMealPlanLoadingFragment)
        }

        // The callback is tied to viewLifecycleOwner, so back stays blocked only while this view
        // exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is blocked while the plan is loading
            }
        })

    }

}
