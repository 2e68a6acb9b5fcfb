/*
 * Runs the onboarding step where the user picks one of five physical-activity options and then
 * moves on in the flow. setupViews makes sure the shared view model holds an activity-data object,
 * or sends the user back to SplashActivity when no personal data exists. setupListeners attaches a
 * debounced handler to each option row, and proceedWithSavedData picks the next screen from the
 * stored activity value. onPause saves the step's data as JSON in preferences, and onCreate plus
 * onViewCreated can skip straight to proceedWithSavedData when earlier data was restored.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.actions.FragmentActionHandler
import app.analytics.flags.UserSession
import app.bindingutils.ViewFinder
import app.callbacks3.ActivityLevelClickListener
import app.callbacks3.BaseOnboardingFragment2
import app.callbacks3.DataUserLambda
import app.callbacks3.NavigateToStep
import app.dispatch5.CheckYourEmailBinding
import layouts.IncludedLayoutBinding
import app.livedata.observeLiveData
import app.locale.OnboardingStep
import app.helpers.AppHelpers as EventLogger
import app.navigation.UiHelpers
import app.observers.LiveDataObserver
import app.onboarding2.OnBoardingViewModel
import app.storage.PreferenceWriter
import app.sync.logEvent
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataActivity
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import androidx.navigation.ActionOnlyNavDirections
import unnamed.LogFormatter

class InitialOnboardingActivityDataUserFragment : BaseOnboardingFragment2() {

    /**
     * Set only in onCreateView, and only once every required child view was found; setupListeners
     * dereferences it with !!, so it must run after onCreateView.
     */
    private var binding: CheckYourEmailBinding? = null
    private val viewModel: OnBoardingViewModel by activityViewModels()
    /**
     * Evaluated on first access and cast to Boolean; when true it skips the analytics event in
     * proceedWithSavedData and adds the back-press callback in setupListeners.
     */
    private val featureFlag = lazy(DataUserLambda(this, 2))
    private val isFeatureFlagEnabled: Boolean
        get() = featureFlag.value as Boolean

    /**
     * Assigned either in onCreate when data is restored or in setupViews; setupViews can return
     * before assigning it, which is why onPause checks isInitialized.
     */
    lateinit var userDataActivity: OnBoardingUserDataActivity
    private var hasRestoredData = false
    /**
     * Passed as the second constructor argument when setupViews creates fresh activity data.
     */
    private val defaultUserId: Int = -1
    /**
     * Cast to String and handed to calculatePercentage in setupViews.
     */
    private val useCase = lazy(DataUserLambda(this, 3))

    /**
     * Works out the next step from userDataActivity, so that field must already be assigned; it is
     * reached from onViewCreated on restore and from goToNextStep.
     */
    fun proceedWithSavedData() {
        ViewUtils.setVibration(this, mSharedPreferences.vibrationBoolean)
        // Recipes suggestion type
        userDataActivity.personalData.suggestionType = 2.toString()

        // Turns the stored activity factor into an index 1 to 5 for analytics only; for example
        // 1.4625 gives 3, and any value not listed, including one that differs slightly, gives 1.
        val physicalActivityIndex = when (userDataActivity.physicalActivity) {
            1.2 -> 1
            1.2875 -> 2
            1.4625 -> 3
            1.6375 -> 4
            1.8125 -> 5
            else -> 1
        }

        // The event is logged at most once: the preference flag written after logging makes later
        // calls skip it, and it is also skipped while UserSession.current is not null.
        if (!isFeatureFlagEnabled) {
            val shared = draletoAnalyticsManager.sharedPreferencesDraleto
            if (!shared.preferences.getBoolean("ONBOARDING_PHYSICAL_ACTIVITY", false) && UserSession.current == null) {
                val bundle = Bundle()
                bundle.putInt("onboardingPhysicalActivity", physicalActivityIndex)
                EventLogger.logAndGetAnalytics(
                    "======== logevent setOnBoardingPhysicalActivity ",
                    bundle,
                    " =======",
                    "LogEvent",
                    draletoAnalyticsManager
                ).logEvent(bundle, "onboardingPhysicalActivity")
                PreferenceWriter.putBoolean(shared.preferences, "ONBOARDING_PHYSICAL_ACTIVITY", true)
            }
        }

        // Only the lowest factor, 1.2, takes this branch; it clears weights before choosing
        // between the diet path and the strength-training path.
        if (userDataActivity.physicalActivity == 1.2) {
            userDataActivity.weights = false

            if (userDataActivity.personalData.objectiveData.useCase == "trackCalories") {
                // With a non-empty diet list the scale data is built at once from the foods'
                // firebaseID values; otherwise a progress indicator is shown and the calories
                // observer continues the flow later.
                if (viewModel.dietLiveData.value?.isNotEmpty() == true) {
                    val foodData = OnBoardingUserDataScale(true, viewModel.foodData)
                    // The !! matches the non-empty check just above, which already required a
                    // non-null value.
                    foodData.foodData.items = viewModel.dietLiveData.value!!.map { it.firebaseID }

                    processScaleData(foodData)

                } else {
                    ViewUtils.showProgress(this, true)
                    viewModel.caloriesLiveData.observeLiveData(viewLifecycleOwner, LiveDataObserver(this, 15))
                }
            } else {
                // Stored before navigating so the next step reads the current selection from the
                // shared view model.
                viewModel.activityData = userDataActivity
                viewModel.logOnBoardingEvent(OnboardingStep.ONBOARDING_STRENGTH_TRAINING)
                val navAction = ActionOnlyNavDirections(2131361974)
                // Navigation happens only when canNavigate returns true; otherwise the call does
                // nothing.
                if (ViewUtils.canNavigate(this, this)) {
                    UiHelpers.findNavController(this).navigate(navAction)
                }
            }
        } else {
            viewModel.activityData = userDataActivity
            // Activity levels other than 1.2 all go to the destination built by NavigateToStep
            // from the current data.
            val action = NavigateToStep(userDataActivity)
            if (ViewUtils.canNavigate(this, this)) {
                UiHelpers.findNavController(this).navigate(action)
            }
        }
    }

    /** The follow-up of the lowest activity level's option: the same step as the other levels. */
    fun goToNextStep() {
        proceedWithSavedData()
    }

    /** The shared onboarding view model, as this step's observers read it. */
    val onBoardingViewModel: OnBoardingViewModel get() = viewModel

    /** The diet's foods arrived (observer kind 15): the scale data goes on and the flow continues. */
    fun continueOnBoarding(foodData: OnBoardingUserDataScale) = processScaleData(foodData)

    /**
     * Stores both the scale data and the activity data in the view model, builds the complete data
     * only when the objective is "Mantener Peso", then navigates to the same destination ID that
     * the strength-training branch uses.
     */
    private fun processScaleData(foodData: OnBoardingUserDataScale) {
        viewModel.scaleData = foodData
        viewModel.activityData = userDataActivity
        if (userDataActivity.personalData.objectiveData.objective == "Mantener Peso") {
            viewModel.buildCompleteData(foodData, requireContext(), null)
        }
        if (ViewUtils.canNavigate(this, this)) {
            LogFormatter.navigate(2131361974, UiHelpers.findNavController(this))
        }
    }

    override fun setupListeners() {
        // List order matches the indexes 0 to 4 given to each ActivityLevelClickListener, so every
        // listener can tell its own row from the others.
        val views: List<LinearLayout> = listOf(
            binding!!.firstOptionLayout as LinearLayout,
            binding!!.secondOptionLayout as LinearLayout,
            binding!!.thirdOptionLayout as LinearLayout,
            binding!!.fourthOptionLayout as LinearLayout,
            binding!!.fifthOptionLayout as LinearLayout
        )

        // Each row ignores repeat taps within 500 ms.
        SerializationUtils.setDebouncedClickListener(500L, binding!!.firstOptionLayout, this, ActivityLevelClickListener(views, this, 0))
        SerializationUtils.setDebouncedClickListener(500L, binding!!.secondOptionLayout, this, ActivityLevelClickListener(views, this, 1))
        SerializationUtils.setDebouncedClickListener(500L, binding!!.thirdOptionLayout, this, ActivityLevelClickListener(views, this, 2))
        SerializationUtils.setDebouncedClickListener(500L, binding!!.fourthOptionLayout, this, ActivityLevelClickListener(views, this, 3))
        SerializationUtils.setDebouncedClickListener(500L, binding!!.fifthOptionLayout, this, ActivityLevelClickListener(views, this, 4))
        if (isFeatureFlagEnabled) {
            // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
            // destroyed.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, FragmentActionHandler(this, 10))
        }
    }

    override fun setupObservers() {
    }

    override fun setupViews() {
        val userData = viewModel.personalData
        // Without personal data the step can't build its model, so the app restarts at
        // SplashActivity, finishes the host activity and returns before userDataActivity is
        // assigned.
        if (userData == null) {
            println("user data is null")
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            activity?.finish()
            return
        }
        // Reuses activity data already in the view model; otherwise it creates one with false,
        // defaultUserId and the personal data, and stores it back so later steps see the same
        // object.
        userDataActivity = viewModel.activityData ?: OnBoardingUserDataActivity(
            false,
            defaultUserId,
            userData
        ).also {
            viewModel.activityData = it
        }
        val totalSteps = 4
        // The third argument is true only for the "Mantener Peso" objective; the result becomes
        // the progress step shown for this screen.
        val step = viewModel.calculatePercentage(
            totalSteps,
            useCase.value as String,
            userDataActivity.personalData.objectiveData.objective == "Mantener Peso",
            false
        )
        viewModel.setStep(step)
        viewModel.logOnBoardingEvent(OnboardingStep.ONBOARDING_PHYSICAL_ACTIVITY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(2131558760, container, false)
        // Every required child view is looked up; a missing one fails with its resource name.
        var missingId = 2131363771
        // Each failed lookup leaves the run block early with missingId naming that lookup, and the
        // code after the block throws; only a full pass reaches the return inside.
        run {
            val firstLinearLayout = ViewFinder.findChildViewById(view, 2131363771) as LinearLayout? ?: return@run
            missingId = 2131363772
            val secondLinearLayout = ViewFinder.findChildViewById(view, 2131363772) as LinearLayout? ?: return@run
            missingId = 2131363774
            val thirdLinearLayout = ViewFinder.findChildViewById(view, 2131363774) as LinearLayout? ?: return@run
            missingId = 2131363775
            val fourthLinearLayout = ViewFinder.findChildViewById(view, 2131363775) as LinearLayout? ?: return@run
            missingId = 2131363776
            val fifthLinearLayout = ViewFinder.findChildViewById(view, 2131363776) as LinearLayout? ?: return@run
            missingId = 2131363926
            // The image and text views are only checked for presence; they are not kept in the
            // binding.
            ViewFinder.findChildViewById(view, 2131363926) as ImageView? ?: return@run
            missingId = 2131364243
            ViewFinder.findChildViewById(view, 2131364243) as ImageView? ?: return@run
            missingId = 2131364268
            ViewFinder.findChildViewById(view, 2131364268) as ImageView? ?: return@run
            missingId = 2131364288
            ViewFinder.findChildViewById(view, 2131364288) as ImageView? ?: return@run
            missingId = 2131364310
            ViewFinder.findChildViewById(view, 2131364310) as ImageView? ?: return@run
            missingId = 2131364375
            ViewFinder.findChildViewById(view, 2131364375) as ImageView? ?: return@run
            missingId = 2131364583
            val includedView = ViewFinder.findChildViewById(view, 2131364583) ?: return@run
            // The binding of the included layout is created but its result is not kept.
            IncludedLayoutBinding.bind(includedView)
            missingId = 2131366699
            ViewFinder.findChildViewById(view, 2131366699) as TextView? ?: return@run
            missingId = 2131366716
            ViewFinder.findChildViewById(view, 2131366716) as TextView? ?: return@run
            missingId = 2131366722
            ViewFinder.findChildViewById(view, 2131366722) as TextView? ?: return@run
            missingId = 2131366727
            ViewFinder.findChildViewById(view, 2131366727) as TextView? ?: return@run
            missingId = 2131366735
            ViewFinder.findChildViewById(view, 2131366735) as TextView? ?: return@run
            missingId = 2131366740
            ViewFinder.findChildViewById(view, 2131366740) as TextView? ?: return@run
            missingId = 2131366943
            val trailingView = ViewFinder.findChildViewById(view, 2131366943) ?: return@run
            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = CheckYourEmailBinding(
                root,
                firstLinearLayout,
                secondLinearLayout,
                thirdLinearLayout,
                fourthLinearLayout,
                fifthLinearLayout,
                trailingView
            )
            return root
        }
        // Converts the failing ID into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        // Saves only when the data exists, the user is not redoing the diet, and onboarding is not
        // marked completed.
        if (::userDataActivity.isInitialized && !userDataActivity.personalData.objectiveData.redoDiet && !viewModel.isCompleted) {
            Log.d("SAVE_ONBOARDING_DATA", "ONBOARDING_DATA_ACTIVITY")
            mSharedPreferences.setLastOnboardingViewSaved("ONBOARDING_DATA_ACTIVITY")
            // The whole activity object, personal data included, is stored as one JSON string.
            val scaleJson = Gson().toJson(userDataActivity)
            mSharedPreferences.setLastOnboardingDataSaved(scaleJson)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lastOnboardingViewSaved = mSharedPreferences.lastOnboardingViewSaved
        // Restores only when the last saved view is some other step, onboarding is marked
        // completed, and a saved view name exists; for example a saved "ONBOARDING_DATA_ACTIVITY"
        // goes to the else branch and resets the completed flag.
        if (lastOnboardingViewSaved != "ONBOARDING_DATA_ACTIVITY" && viewModel.isCompleted && !mSharedPreferences.lastOnboardingViewSaved.isNullOrEmpty()) {
            viewModel.activityData?.let {
                userDataActivity = it
                hasRestoredData = true
            }
        } else {
            viewModel.isCompleted = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before setupViews and setupListeners, relying on userDataActivity assigned in
        // onCreate; setupViews still runs afterwards.
        if (hasRestoredData && viewModel.isCompleted) {
            proceedWithSavedData()
        }
        setupViews()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // Hides the progress indicator that the calories-observer path in proceedWithSavedData may
        // have left visible.
        ViewUtils.showProgress(this, false)
    }

}
