/*
 * Shows the onboarding screen where the user picks one of three objectives, stores the choice in
 * the activity-scoped view model and navigates to the activity step. onCreate runs first: it reads
 * the redo flag, restores saved progress or redo state, settles the attribution flag, and may skip
 * the screen by forwarding restored data. setupViews then builds the base user data that
 * setupListeners' click handlers copy with an objective. onPause saves that data as JSON while a
 * first-time onboarding is unfinished.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import app.binding.PlanBinding
import app.onboarding2.OnBoardingViewModel
import onboarding.ActionObjectiveFragmentToActivityFragment
import onboarding.ObjectiveFragmentArgs
import app.callbacks3.ObjectiveFragmentBase
import app.locale.OnboardingStep
import app.ui.actions2.SerializationUtils
import helpers.isAvailable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserData
import kotlin.random.Random

class InitialOnboardingObjectiveFragment : ObjectiveFragmentBase() {

    var binding: PlanBinding? = null

    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction.
     */
    private val redoDietFlag: Boolean by lazy { args.isRedoingDiet }

    private val args: ObjectiveFragmentArgs by navArgs()

    private val onboardingViewModel: OnBoardingViewModel by activityViewModels()

    init {
        Bundle()
    }

    private var redoingDiet: Boolean = false

    lateinit var dataToOnboardingUserData: OnBoardingUserData

    override fun setupViews() {
        // The objective starts empty; each click handler makes a copy with its own objective, so
        // this object only carries the redo state and the diet objective from the arguments.
        dataToOnboardingUserData = OnBoardingUserData("", redoingDiet, args.objectiveDiet)

        // Step 1 of the "planner" flow; the view model turns it into the progress value passed to
        // setStep.
        val percentage = onboardingViewModel.calculatePercentage(1, "planner", false, false)
        onboardingViewModel.setStep(percentage)
        onboardingViewModel.onBoardingEvent(OnboardingStep.ONBOARDING_GOAL, redoDietFlag)

        if (redoingDiet) onboardingViewModel.validationState.value = true
    }

    override fun setupListeners() {

        // Clicks within the 500 ms window are debounced, so a quick double tap does not call
        // saveObjective twice.
        SerializationUtils.setDebouncedClickListener(500L, binding!!.maintainWeightLayout, this) {

            saveObjective(dataToOnboardingUserData.copy(objective = "maintain_healthy_weight"))

        }

        SerializationUtils.setDebouncedClickListener(500L, binding!!.loseFatLayout, this) {

            saveObjective(dataToOnboardingUserData.copy(objective = "lose_fat"))

        }

        SerializationUtils.setDebouncedClickListener(500L, binding!!.buildMuscleLayout, this) {

            saveObjective(dataToOnboardingUserData.copy(objective = "build_muscle"))

        }

        if (redoingDiet) {
            val act = activity ?: return
            // Tied to viewLifecycleOwner, so the callback is dropped when the view is destroyed;
            // in redo mode Back moves up the navigation graph.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
        }

    }

    override fun setupObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to false when there are no arguments or the key is missing.
        redoingDiet = arguments?.getBoolean("isRedoingDiet", false) ?: false

        println("redoDiet ${redoingDiet}")

        if (!redoingDiet) {

            onboardingViewModel.restoreOnboardingProgress()

        } else if (redoDietFlag && onboardingViewModel.fitnessLiveData.value?.second == false) {

            // Runs only when the second value of fitnessLiveData is false; a null value does not
            // match.
            onboardingViewModel.restoreRedoDiet(redoDietFlag)
        }

        // Decided once per install: about one in five users is asked about attribution
        if (mSharedPreferences.haveToShowReportedAttributionOnboarding == -1) {

            // -1 means undecided; once 0 or 1 is stored, this branch never runs again. A draw of
            // 0.13 stores 1, and 0.57 stores 0.
            val random = Random.nextFloat()

            if (random < 0.2f) {
                mSharedPreferences.haveToShowReportedAttributionOnboarding = 1
            } else {
                mSharedPreferences.haveToShowReportedAttributionOnboarding = 0
            }

        }

        if (!redoingDiet) {

            val lastOnboardingViewSaved: String? = mSharedPreferences.lastOnboardingViewSaved

            // Skip path: progress was saved on a later screen and the view model reports it
            // completed, so the restored user data is forwarded at once. The return leaves
            // isCompleted as it is.
            if (lastOnboardingViewSaved != "ONBOARDING_OBJECTIVE" && onboardingViewModel.isCompleted) {

                if (!mSharedPreferences.lastOnboardingViewSaved.isNullOrEmpty()) {

                    println("go to next")

                    onboardingViewModel.userData?.let {
                        dataToOnboardingUserData = it
                        saveObjective(it)
                    }

                    return
                }

            }
        }

        // Clearing isCompleted here lets onPause persist progress from this screen.
        onboardingViewModel.isCompleted = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlanBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only set up the screen while this fragment is the current navigation destination
        if (findNavController().currentDestination?.id == 2131364102) {
            setupViews()
            setupListeners()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // In redo mode the Up button closes the whole activity; otherwise it defers to normal
            // back handling.
            if (dataToOnboardingUserData.redoDiet) {
                activity?.finish()
            } else {
                activity?.onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun saveObjective(data: OnBoardingUserData) {

        val isCoachAvailable = isAvailable(this, this)

        // When isAvailable returns false, nothing is saved and no navigation happens.
        if (!isCoachAvailable) return

        val objective: String = data.objective
        val isOnboardingCompleted = redoDietFlag

        if (!isOnboardingCompleted) {
            // The goal is sent to analytics only during first-time onboarding, not when redoing
            // the diet.
            draletoAnalyticsManager.setOnBoardingGoal(objective)
        }

        onboardingViewModel.userData = data
        // The redo flag from the navigation arguments overrides whatever the passed data held
        // before it goes to the next screen.
        data.redoDiet = redoDietFlag

        val action = ActionObjectiveFragmentToActivityFragment(data, redoDietFlag)
        findNavController().navigate(action)
    }

    override fun onPause() {
        super.onPause()
        println("SAVE_ONBOARDING_DATA onPause")

        val isNot = (!dataToOnboardingUserData.redoDiet && !onboardingViewModel.isCompleted).toString()
        println(isNot)

        // These are the values onCreate reads back to decide whether to skip ahead.
        if (!dataToOnboardingUserData.redoDiet && !onboardingViewModel.isCompleted) {

            Log.d("SAVE_ONBOARDING_DATA", "ONBOARDING_OBJECTIVE")

            mSharedPreferences.lastOnboardingViewSaved = "ONBOARDING_OBJECTIVE"

            val userDataJson = Gson().toJson(dataToOnboardingUserData)
            mSharedPreferences.lastOnboardingDataSaved = userDataJson

        }
    }
}
