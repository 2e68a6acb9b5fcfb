/*
 * Runs the onboarding step where the user picks a goal weight and a weekly loss-or-gain speed,
 * then builds diet targets and moves to the final screen. setupViews reads the scale data in the
 * shared OnBoardingViewModel and reuses or creates the OnBoardingUserLastData kept there. It
 * derives three weekly-change amounts from body weight and renders the current weight, goal weight
 * and speed. Results posted under the weight and speed keys come back through listeners registered
 * in setupListeners. onPause saves progress to preferences as JSON, and onCreate uses that saved
 * marker to skip the screen.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import resources.ContextResources as ContextResourceHelper
import Ae.ClickDispatcher
import app.actions.FragmentActionHandler as OnboardingBackPressedCallback
import app.chat.ui.extractNumbers
import Fb.LazyUtils
import Ia.FragmentOnboardingLastDataBinding
import app.onboarding2.OnBoardingViewModel
import app.callbacks3.LastDataUserFragmentBase
import app.callbacks3.RedoDietSupplier as LastDataArgSupplier
import app.callbacks3.LastDataClickHandler
import app.callbacks3.WeightPickerCallback as LastDataResultCallback
import Mf.NavigateToFinalAction
import Mf.ViewModelStoreProvider
import app.sync.DraletoEventLogger.Companion.printEvent as logEventDebug
import app.locale.OnboardingStep
import app.analytics.logEvent
import Qd.VelocityOption
import S.listenForFragmentResult
import app.analytics.flags.UserSession
import Vc.AppUtils
import app.ui.actions2.disableButton
import app.ui.actions2.enableButton
import app.ui.actions2.localizedString
import app.ui.actions2.setThrottledClick
import app.navigation.navControllerOf
import app.prefs.saveBooleanPref as putBooleanPreference
import y1.convertWeight
import y1.roundTo
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

class InitialOnboardingLastDataUserFragment : LastDataUserFragmentBase() {
    /**
     * Set in onCreateView; every view access here uses !!, so any view method run before that
     * throws.
     */
    var binding: FragmentOnboardingLastDataBinding? = null
    /**
     * Holds the same instance as onBoardingViewModel.userLastData once setupViews or onPause
     * assigns it, so edits made here are also seen through the view model.
     */
    var lastData: OnBoardingUserLastData? = null

    /** [lastData] under the name the step's click handler reads it by. */
    val userData: OnBoardingUserLastData?
        get() = lastData
    /**
     * Filled in setupViews only when the objective is "Perder Peso" or "Ganar Peso"; for any other
     * objective they stay 0.0, and showVelocity then writes 0.0 into lossGainXWeek.
     */
    var recommendedWeeklyChange = 0.0
    var fastWeeklyChange = 0.0
    var slowWeeklyChange = 0.0

    val onBoardingViewModel: OnBoardingViewModel by AppUtils.viewModelLazy(
        this, OnBoardingViewModel::class,
        ViewModelStoreProvider(this, 0),
        ViewModelStoreProvider(this, 1),
        ViewModelStoreProvider(this, 2)
    )

    /**
     * Dereferences lastData with !!, so this throws a NullPointerException until onCreate, onPause
     * or setupViews has assigned lastData.
     */
    val massVolumeSelected get() = lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected
    val customizeFlag: Lazy<*> = LazyUtils.lazyValue(LastDataArgSupplier(this, 0))

    /**
     * Any unit value other than "metric" or "imperial" throws Failure.InconsistentData rather than
     * falling back to a default label.
     */
    val weightUnitLabel: String
        get() = when (massVolumeSelected) {
            "metric" -> getString(R.string.label_kilogram)
            "imperial" -> getString(R.string.label_pound)
            else -> throw Failure.InconsistentData()
        }

    /**
     * Both lists are passed to the Weight calculations at the end of setupViews, which fill them
     * in place.
     */
    val goalWeightsList: ArrayList<Double> = ArrayList()
    val currentWeightsList: ArrayList<Double> = ArrayList()
    /**
     * Copied from the objective data in setupViews; it picks the rate index and decides which
     * direction of goal weight is valid.
     */
    var objective: String = ""

    // Weekly change per kg of body weight: index 0 when losing weight, index 1 when gaining it
    val recommendedRatesPerKg = arrayListOf(
        0.01, 0.005
    )
    val fastRatesPerKg = arrayListOf(
        0.015, 0.0075
    )
    val slowRatesPerKg = arrayListOf(
        0.005, 0.0025
    )

    /**
     * Cast to String in setupViews; a non-String value would throw ClassCastException there, just
     * as isCustomizeFlow does for a non-Boolean.
     */
    val flowTypeArg = LazyUtils.lazyValue(LastDataArgSupplier(this, 1))

    val isCustomizeFlow: Boolean get() = customizeFlag.value as Boolean


    /**
     * Skips this screen only when three conditions hold: the saved marker names a different step,
     * the view model is marked completed, and the marker is non-empty. The saved last data then
     * goes straight to navigation; if the view model has no last data, nothing happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lastSavedView = mSharedPreferences.lastOnboardingViewSaved
        if (lastSavedView != "ONBOARDING_LAST_DATA" && onBoardingViewModel.isCompleted && lastSavedView.isNullOrEmpty().not()) {
            onBoardingViewModel.userLastData?.let {
                lastData = it
                saveDataAndNavigate()
            }
        } else {
            // Any other case shows the screen, so completion is cleared and onPause will persist
            // progress again.
            onBoardingViewModel.isCompleted = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingLastDataBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onPause() {
        super.onPause()
        // onPause can run before setupViews has filled lastData. This builds it the same way; with
        // no scale data (setupViews has restarted the onboarding then) there is nothing to save.
        if (lastData == null) {
            val scaleData = onBoardingViewModel.scaleData ?: return
            lastData = onBoardingViewModel.userLastData ?: OnBoardingUserLastData(
                scaleData = scaleData
            ).also {
                onBoardingViewModel.userLastData = it
            }
        }
        Log.d("FINAL_USER_LAST_DATA", lastData.toString())
        // Progress is not persisted while redoing a diet, nor after the view model is completed,
        // so the saved marker is not overwritten.
        if (!lastData!!.scaleData.foodData.activityData.personalData.objectiveData.redoDiet) {
            if (!onBoardingViewModel.isCompleted) {
                Log.d("SAVE_ONBOARDING_DATA", "ONBOARDING_LAST_DATA")
                // This marker is what onCreate compares against "ONBOARDING_LAST_DATA" on a later
                // start.
                mSharedPreferences.lastOnboardingViewSaved = "ONBOARDING_LAST_DATA"
                onBoardingViewModel.completeData.onboardingLastData = lastData
                mSharedPreferences.lastOnboardingDataSaved = Gson().toJson(
                    onBoardingViewModel.completeData
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    /**
     * The height, speed and continue sections ignore repeat taps within 500 ms; the goal weight
     * section uses a plain click listener with no throttle.
     */
    override fun setupListeners() {
        setThrottledClick(500L, binding!!.heightSection, this, LastDataClickHandler(this, 0))

        setThrottledClick(500L, binding!!.lossXWeekSection, this, LastDataClickHandler(this, 1))

        setThrottledClick(500L, binding!!.btnContinue, this, LastDataClickHandler(this, 2))
        listenForFragmentResult("ARGS_CALLBACK_WEIGHT", LastDataResultCallback(this, 0))
        binding!!.goalWeightSection.setOnClickListener(ClickDispatcher(this, 17))
        listenForFragmentResult("ARGS_RESPONSE_SPEED", LastDataResultCallback(this, 1))
        if (isCustomizeFlow) {
            // Tied to viewLifecycleOwner, so the back callback is removed when the view is
            // destroyed; it is registered only in the customize flow.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, OnboardingBackPressedCallback(this, 12))
        }
    }

    override fun setupObservers() {}

    /**
     * With no scale data in the view model, nothing is rendered and the onboarding restarts
     * through initOnBoardingAgain.
     */
    override fun setupViews() {
        onBoardingViewModel.scaleData?.let { scaleData ->
            lastData = onBoardingViewModel.userLastData ?: OnBoardingUserLastData(
                scaleData = scaleData
            ).also {
                onBoardingViewModel.userLastData = it
            }
            binding!!.heightIcon.imageTintList =
                ColorStateList.valueOf(ContextResourceHelper.getColor(requireContext(), R.color.secondary))
            objective = scaleData.foodData.activityData.personalData.objectiveData.objective

            // The third argument is true only for the "Mantener Peso" objective; the result sets
            // the view model's step value.
            val stepPercentage = onBoardingViewModel.calculatePercentage(
                7,
                flowTypeArg.value as String,
                scaleData.foodData.activityData.personalData.objectiveData.objective == "Mantener Peso",
                false
            )
            onBoardingViewModel.setStep(stepPercentage)

            val actualWeight = scaleData.foodData.activityData.personalData.actualWeightInKG
            val physicalActivity = scaleData.foodData.activityData.physicalActivity

            // An empty speed defaults to "Recomendado" before anything is displayed, so the speed
            // section below always has a value to show.
            if (lastData?.velocity!!.isEmpty()) {
                lastData?.velocity = "Recomendado"
            }

            if (objective == "Perder Peso") {
                // Example: actualWeight 80 while losing gives 0.8 recommended, 1.2 fast and 0.4
                // slow per week; while gaining, index 1 gives 0.4, 0.6 and 0.2.
                recommendedWeeklyChange = recommendedRatesPerKg[0] * actualWeight
                fastWeeklyChange = fastRatesPerKg[0] * actualWeight
                slowWeeklyChange = slowRatesPerKg[0] * actualWeight
            } else if (objective == "Ganar Peso") {
                recommendedWeeklyChange = recommendedRatesPerKg[1] * actualWeight
                fastWeeklyChange = fastRatesPerKg[1] * actualWeight
                slowWeeklyChange = slowRatesPerKg[1] * actualWeight
            }

            // Activity factor to activity level
            when (physicalActivity) {
                // Matches by exact Double equality; a factor not in this list leaves
                // physicalActivityLevel unchanged.
                1.2 -> lastData!!.physicalActivityLevel = 1
                1.2875 -> lastData!!.physicalActivityLevel = 2
                1.4625 -> lastData!!.physicalActivityLevel = 3
                1.6375 -> lastData!!.physicalActivityLevel = 4
                1.8125 -> lastData!!.physicalActivityLevel = 5
            }
            // A stored non-zero weekly change is kept here, but showVelocity below replaces it
            // with the computed amount for any of its three speed names.
            lastData!!.lossGainXWeek = if (lastData!!.lossGainXWeek == 0.0) {
                recommendedWeeklyChange
            } else {
                lastData!!.lossGainXWeek
            }
            showActualWeight()
            if (objective == "Perder Peso") {
                // A goal on the wrong side of the current weight is reset to 0.0. For example,
                // losing from 80 with a goal of 82 clears it, which leaves the continue button
                // disabled.
                if (lastData!!.goalWeight >= lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG) {
                    lastData!!.goalWeight = 0.0
                }

            } else if (objective == "Ganar Peso") {
                if (lastData!!.goalWeight <= lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG) {
                    lastData!!.goalWeight = 0.0
                }
            }
            showGoalWeight()
            Weight.calculateGoalWeightsArray(
                goalWeightsList, lastData!!.scaleData.foodData.activityData.personalData.height,
                lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG,
                lastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective,
                lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected
            )
            // Reads the goal back from the rendered text, so it must run after showGoalWeight.
            // When the goal is 0.0 the text keeps whatever it held before.
            Weight.calculateCurrentWeightArray(
                currentWeightsList,
                binding!!.goalWeightTxt.text.toString().extractNumbers(),
                lastData!!.scaleData.foodData.activityData.personalData.objectiveData.objective,
                lastData!!.scaleData.foodData.activityData.personalData.massVolumeSelected
            )
            if (lastData?.velocity?.isNotEmpty() == true) {
                showVelocity(lastData?.velocity!!)
                // The takeIf always passes because of the check above. The label falls back to the
                // recommended text only when no VelocityOption entry matches the stored speed, and
                // it replaces the label showVelocity just set.
                val velocityText = lastData.takeIf { it!!.velocity != "" }
                    ?.let { data ->
                        VelocityOption.entries.find { lastData!!.velocity == it.velocity }?.let {
                            localizedString(it.labelRes, requireContext())
                        }
                    }
                    ?: localizedString(R.string.recommended_velocity_label, requireContext())
                binding!!.lossXWeekLabel.text = velocityText

            }
            // Runs last so the button state reflects the goal weight after any reset above.
            updateContinueButton()
            onBoardingViewModel.logOnBoardingEvent(OnboardingStep.ONBOARDING_TARGET_WEIGHT)
        } ?: initOnBoardingAgain(isCustomizeFlow)
    }

    /**
     * Metric shows actualWeightInKG rounded to one decimal; imperial passes it through
     * convertWeight(false) first, then rounds.
     */
    fun showActualWeight() {

        binding!!.heightTxt.text = when (massVolumeSelected) {
            "metric" -> "${
                roundTo(lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG, 1)
            } $weightUnitLabel"

            "imperial" -> "${
                roundTo(
                    lastData!!.scaleData.foodData.activityData.personalData.actualWeightInKG.convertWeight(
                        false
                    ), 1
                )
            } $weightUnitLabel"

            else -> throw Failure.InconsistentData()
        }
    }

    fun showGoalWeight() {
        println("metricSelectedTypeNumber $massVolumeSelected")
        var goalWeight = when (massVolumeSelected) {
            "metric" -> lastData!!.goalWeight
            "imperial" -> lastData!!.goalWeight.convertWeight(false)
            else -> throw Failure.InconsistentData()
        }
        // A 0.0 goal means none is set: text and icon turn gray and the text is left as is, so
        // updateContinueButton still sees the unset value.
        if (goalWeight == 0.0) {
            binding!!.goalWeightTxt.setTextColor(ContextResourceHelper.getColor(requireContext(), R.color.gray_light))
            binding!!.iconGoalWeight.setImageTintList(ColorStateList.valueOf(ContextResourceHelper.getColor(requireContext(), R.color.gray_light)))
        } else {
            binding!!.goalWeightTxt.setTextColor(
                ContextResourceHelper.getColor(
                    requireContext(), R.color.white
                )
            )
            binding!!.goalWeightTxt.text = "${
                roundTo(
                    goalWeight, 1
                )
            } $weightUnitLabel"
            binding!!.iconGoalWeight.setImageTintList(ColorStateList.valueOf(ContextResourceHelper.getColor(requireContext(), R.color.white)))
        }
    }

    /**
     * Sets the stored speed name, the matching weekly amount, the label and the icon together; an
     * unknown name changes nothing.
     */
    fun showVelocity(velocity: String) {
        when (velocity) {
            "Recomendado" -> {
                binding!!.lossXWeekLabel.text = getString(R.string.recommended_velocity_label)
                lastData?.velocity = "Recomendado"
                lastData?.lossGainXWeek = recommendedWeeklyChange
                binding!!.icVelocity.setImageDrawable(ContextResourceHelper.getDrawable(requireContext(), R.drawable.ic_draleto_dots))
            }

            "Acelerado" -> {
                lastData?.velocity = "Acelerado"
                lastData?.lossGainXWeek = fastWeeklyChange
                binding!!.lossXWeekLabel.text = getString(R.string.accelerated_velocity_label)
                binding!!.icVelocity.setImageDrawable(ContextResourceHelper.getDrawable(requireContext(), R.drawable.ic_snail))
            }

            "Lento" -> {
                lastData?.velocity = "Lento"
                lastData?.lossGainXWeek = slowWeeklyChange
                binding!!.lossXWeekLabel.text = getString(R.string.slow_velocity_label)
                binding!!.icVelocity.setImageDrawable(ContextResourceHelper.getDrawable(requireContext(), R.drawable.ic_trending_up))
            }
        }
    }

    /**
     * Both checks are needed: the text must differ from the default_value string, and the stored
     * goal must be non-zero.
     */
    fun updateContinueButton(): Boolean {
        val isFormComplete =
            binding!!.goalWeightTxt.text.toString() != getString(R.string.default_value) &&
                    lastData?.goalWeight != 0.0
        if (isFormComplete) {
            binding!!.btnContinue.enableButton(requireContext())
        } else {
            binding!!.btnContinue.disableButton(requireContext())
        }
        return isFormComplete
    }

    fun saveDataAndNavigate() {
        // Guards the path from onCreate, where setupViews has not run to give an empty speed its
        // default.
        lastData?.takeIf { it.velocity?.isEmpty() == true }?.apply {
            velocity = "Recomendado"
        }
        if (!isCustomizeFlow) {
            val analyticsManager = draletoAnalyticsManager
            val customizedVelocity = lastData?.velocity ?: "Recomendado"
            val preferencesDraleto = analyticsManager.sharedPreferencesDraleto
            // The customize event is logged at most once: only outside the customize flow, when no
            // UserSession instance exists and the flag is still false, and the flag is then set to
            // true.
            if (preferencesDraleto.mPreferences.getBoolean("ONBOARDING_CUSTOMIZE", false).not()) {
                if (UserSession.instance == null) {
                    val bundle = bundleOf("onboardingCustomize" to customizedVelocity)
                    logEventDebug(
                        "======== logevent setOnBoardingCustomize ",
                        bundle,
                        " =======",
                        "LogEvent",
                        analyticsManager
                    ).logEvent(bundle, "onboardingCustomize")
                    putBooleanPreference(preferencesDraleto.mPreferences, "ONBOARDING_CUSTOMIZE", true)
                }
            }
        }

        val typeOfDiet = onBoardingViewModel.completeData.typeOfDiet

        // Every diet type except "Recomendada" uses the type-specific builder, which must run
        // before lastData is copied and sent on.
        if (typeOfDiet != "Recomendada") {
            lastData?.buildTargetCaloriesAndMacrosWithTypeOfDiet(typeOfDiet, requireContext())
        } else {
            lastData?.buildTargetCaloriesAndMacros(requireContext(), typeOfDiet)
        }
        // Replaces completeData with a copy that carries the updated last data instead of changing
        // the existing object's field.
        val completeDataCopy = onBoardingViewModel.completeData.copy()
        onBoardingViewModel.completeData = completeDataCopy.copy(
            onboardingLastData = lastData
        )
        // lastData!! throws if no last data was ever assigned, for example when the view model had
        // no scale data.
        navControllerOf(this).navigate(
            NavigateToFinalAction(lastData!!)
        )
    }
}
