/*
 * Runs one onboarding step that holds the user's activity data and shares it with the other steps
 * through an activity-scoped OnBoardingViewModel. onCreate checks the last step saved in shared
 * preferences to decide whether to restore the model's data. onViewCreated then reinitialises the
 * flow if needed, resubmits restored data, and fills userDataActivityAdic from the model or from
 * the navigation argument. Submitting moves on to the objective step; for the calorie-tracking use
 * case it first builds scale data from the diet's foods. onPause saves this step's name and its
 * data as JSON so the flow can resume here.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataActivity
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataScale
import com.dalrivo.technologies.Draleto.refactor.ui.main.MainActivity
import app.locale.OnboardingStep
import app.locale.SuggestionType
import app.binding.OnboardingBinding2
import app.livedata.observeLiveData
import app.callbacks3.InitialOnboardingActivityDataUserAdicFragmentArgs as InitialOnboardingUserDataArgs
import unnamed.safeNavigate
import utils.isFragmentReady
import utils.setVibrationFeedback
import app.onboarding2.OnBoardingViewModel

class InitialOnboardingActivityDataUserAdicFragment: BaseFragment() {
    private val viewModel : OnBoardingViewModel by activityViewModels()
    private var _binding: OnboardingBinding2? = null
    var hasRestoredData = false
    /**
     * True only when the host is a MainActivity whose isOnBoardingMode is false; any other host
     * gives false, so the fragment acts in onboarding mode.
     */
    val isEditingMode by lazy { (activity as? MainActivity)?.isOnBoardingMode == false }
    val trackingType by lazy { (activity as? MainActivity)?.trackingType }
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set to null when the
     * view is destroyed.
     */
    val binding get() = _binding!!

    private val activityArgs: InitialOnboardingUserDataArgs by navArgs()
    /**
     * Assigned in onCreate when data is restored, and otherwise in setupViews.
     */
    lateinit var userDataActivityAdic : OnBoardingUserDataActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Se valida SharedPrefs
        val lastOnboardingViewSaved = mSharedPreferences.lastOnboardingViewSaved
        // Data is restored only when the saved step is non-empty, differs from this step, and the
        // model is already completed. If the saved step is "ONBOARDING_DATA_ACTIVITY_ADIC" or
        // empty, isCompleted is reset to false instead.
        if((lastOnboardingViewSaved != "ONBOARDING_DATA_ACTIVITY_ADIC") && viewModel.isCompleted && lastOnboardingViewSaved != null && lastOnboardingViewSaved.isNotEmpty()){
            val activityData = viewModel.activityData
            if (activityData != null) {
                userDataActivityAdic = activityData
                hasRestoredData = true
            }
        }else{
            viewModel.isCompleted = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        _binding = OnboardingBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The step and its data are saved only when the diet is not being redone and the flow is
        // not completed. The data is stored as a Gson JSON string next to the step name.
        if(!userDataActivityAdic.personalData.objectiveData.redoDiet && !viewModel.isCompleted){
            Log.d("SAVE_ONBOARDING_DATA","ONBOARDING_DATA_ACTIVITY_ADIC")
            mSharedPreferences.lastOnboardingViewSaved = "ONBOARDING_DATA_ACTIVITY_ADIC"
            mSharedPreferences.lastOnboardingDataSaved = Gson().toJson(userDataActivityAdic)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the model holds no activity data, the onboarding is reinitialised with the current
        // mode before the views read that data.
        if(viewModel.activityData == null){
            initOnBoardingAgain(isEditingMode)
        }
        // Restored data is submitted at once, which moves the flow past this step without user
        // input.
        if(viewModel.isCompleted && hasRestoredData){
            submitOnboardingData()
        }

        setupViews()
        setupListeners()
    }

    override fun setupViews() {
        // The model's data takes precedence over the navigation argument. When the argument is
        // used, it is stored in the model so later steps and submissions read the same object.
        userDataActivityAdic = viewModel.activityData ?: activityArgs.userData.also {
            viewModel.activityData = it
        }

        // The progress step is computed from step index 5, the tracking type, and whether the
        // objective equals "Mantener Peso", with false as the last flag.
        viewModel.step = viewModel.calculatePercentage(5, trackingType, userDataActivityAdic.personalData.objectiveData.objective == "Mantener Peso", false)

        viewModel.logOnBoardingEvent(OnboardingStep.ONBOARDING_STRENGTH_TRAINING)
    }

    override fun setupObservers() {
    }

    override fun setupListeners() {
        binding.next.setOnClickListener {
            submitOnboardingData()
        }
        binding.back.setOnClickListener{
            // Clearing the model's data makes a later return to this step take its data from the
            // navigation argument again.
            viewModel.activityData =  null
            findNavController().navigateUp()
        }
        // The custom back handling is registered only in editing mode. It is bound to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        if (isEditingMode) {
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.activityData =  null
                        findNavController().navigateUp()
                    }
                }
            )
        }
    }

    private fun submitOnboardingData() {
        setVibrationFeedback(this, mSharedPreferences.isPhoneVibrationEnabled)

        // The suggestion type is an empty string when the meal-plan A/B value is 1, and the
        // RECIPES theme name otherwise.
        userDataActivityAdic.personalData.suggestionType = if(mSharedPreferences.abTestingMealPlan == 1) "" else SuggestionType.RECIPES.theme.toString()
        viewModel.activityData =  userDataActivityAdic

        if (!isEditingMode) {  // ✅ ONBOARDING MODE
            draletoAnalyticsManager.setOnBoardingStrengthTraining(userDataActivityAdic.weights)
        }

        // For "trackCalories", a non-empty diet list becomes scale data whose items are the foods'
        // firebaseID values, and the flow continues. An empty list only starts forwarding
        // caloriesLiveData into dietLiveData, and this branch does not navigate.
        if(userDataActivityAdic.personalData.objectiveData.useCase == "trackCalories"){
            println("plannerFooodsTRACK ${viewModel.dietLiveData.value}")
            if(viewModel.dietLiveData.value!!.isNotEmpty()) {
                viewModel.scaleData = OnBoardingUserDataScale(true, viewModel.foodData).apply {
                    foodData.items = viewModel.dietLiveData.value!!.map { it.firebaseID }
                }
                handleScaleData(viewModel.scaleData!!)
            } else{
                viewModel.caloriesLiveData.observeLiveData(viewLifecycleOwner){ data->
                    viewModel.dietLiveData.postValue(data)
                }
            }
        } else{
            // Navigation is attempted only when isFragmentReady confirms the fragment can still
            // use its NavController.
            if (isFragmentReady(this)) {
                safeNavigate(R.id.action_initialOnboarding_to_initialOnboardingObjectiveDataUserFragment, findNavController())
            }
        }
    }

    /** The shared onboarding view model, as this step's observers read it. */
    val onBoardingViewModel: OnBoardingViewModel get() = viewModel

    /** The diet's foods arrived (observer kind 14): the scale data is used and the flow continues. */
    fun saveUserData(data: OnBoardingUserDataScale) = handleScaleData(data)

    private fun handleScaleData(data : OnBoardingUserDataScale){
        val objective = data.foodData.activityData.personalData.objectiveData.objective
        // The complete data is built only for the "Mantener Peso" objective. Navigation to the
        // objective step happens for every objective.
        if(objective == "Mantener Peso"){
            val context = requireContext()
            viewModel.buildCompleteData(data = data, context = context,)
        }
        if (isFragmentReady(this)) {
            safeNavigate(R.id.action_initialOnboarding_to_initialOnboardingObjectiveDataUserFragment, findNavController())
        }
    }
}
