/*
 * Collects age, gender, weight and height during onboarding, shows weight and height in metric or
 * imperial units, and enables the continue button only when all four rows are filled. setupViews
 * builds or reuses one personal-data object kept in the activity-scoped onboarding view model. The
 * picker bottom sheets edit that same object, and fragment-result listeners then redraw the
 * matching row and re-run validation. Continuing writes the unit choices into the object, sends
 * analytics unless the diet is being redone, and navigates on. onCreate can skip straight past
 * this screen, and onPause saves progress as JSON in preferences.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import com.dalrivo.technologies.Draleto.R

import androidx.core.content.ContextCompat

import sessions.LoginViewModel

import app.binding.OnboardingBinding

import app.onboarding2.OnBoardingViewModel

import onboardingflow.BaseOnboardingFragment
import base.InitialOnboardingDatauserFragmentArgs
import base.OnboardingScrollListener

import countries.CountryCodes
import app.locale.OnboardingStep

import app.ui.actions2.disableButton
import app.ui.actions2.enableButton
import viewutils.setThrottledClick

import units.UnitConverter

import numbers.NumberUtils

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal

class InitialOnboardingDatauserFragment : BaseOnboardingFragment() {

    /**
     * Assigned in onCreateView and force-unwrapped everywhere, so any method that touches the view
     * must run only after onCreateView.
     */
    var binding: OnboardingBinding? = null
    val navArgs: InitialOnboardingDatauserFragmentArgs by navArgs()
    val userDataViewModel: LoginViewModel by activityViewModels()
    val onboardingViewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Read lazily from the navigation argument on first access.
     */
    val isRedoDiet: Boolean by lazy {
        navArgs.onBoardingUserData.redoDiet
    }

    // lateinit property
    lateinit var userDataPersonal: OnBoardingUserDataPersonal

    /**
     * Sentinel for "not entered yet": compared directly against the Int height and as -1.0 against
     * the Double weight.
     */
    val unsetValue = -1
    /**
     * Unit flags start as metric, are reset from the country and the stored selections in
     * setupViews, are flipped by the show* methods, and are written back as "metric" or "imperial"
     * when continuing.
     */
    var isLengthMetric = true
    var isMassMetric = true

    /**
     * Needs a context, so it must first be read after the fragment is attached. The value "US"
     * makes imperial the default.
     */
    val countryCode: String by lazy {
        draletoUtilsRefactor.getDeviceCountry(requireContext())
    }
    val calorieTrackingMode: String by lazy {
        onboardingViewModel.onboardingType
    }

    val scrollListener = OnboardingScrollListener(this)

    /**
     * A row counts as filled only when its text differs from the empty placeholder and the model
     * also holds a value: birthDay is non-null, height is not 0, weight is not 0.0, or gender is
     * non-empty.
     */
    fun refreshValidationState() {
        val ageHasValue      = userDataPersonal.birthDay != null && binding!!.ageText.text != getString(R.string.empty_field)
        val heightHasValue   = binding!!.heightText.text != getString(R.string.empty_field) && userDataPersonal.height != 0
        val weightHasValue   = binding!!.weightText.text != getString(R.string.empty_field) && userDataPersonal.actualWeightInKG != 0.0
        val genderHasValue   = binding!!.genderText.text != getString(R.string.empty_field) && userDataPersonal.gender.isNotEmpty()

        // Filled rows are tinted royal blue. There is no else branch, so a row that has been
        // tinted is never set back by this method.
        val activeColor = ContextCompat.getColor(requireContext(), R.color.royalBlue)
        if (ageHasValue)    { binding!!.ageText.setTextColor(activeColor);    binding!!.ageIcon.imageTintList    = ColorStateList.valueOf(activeColor) }
        if (genderHasValue) { binding!!.genderText.setTextColor(activeColor); binding!!.genderIcon.imageTintList = ColorStateList.valueOf(activeColor) }
        if (weightHasValue) { binding!!.weightText.setTextColor(activeColor); binding!!.weightIcon.imageTintList = ColorStateList.valueOf(activeColor) }
        if (heightHasValue) { binding!!.heightText.setTextColor(activeColor); binding!!.heightIcon.imageTintList = ColorStateList.valueOf(activeColor) }

        // All four rows must be filled before the continue button is enabled.
        if (ageHasValue && heightHasValue && weightHasValue && genderHasValue) {
            binding!!.btnAboutYou.enableButton(requireContext())
        } else {
            binding!!.btnAboutYou.disableButton(requireContext())
        }
    }

    fun saveUserDataAndNavigate() {
        userDataPersonal.massVolumeSelected  = if (isMassMetric)   "metric" else "imperial"
        println("userdatapersonal ${userDataPersonal.massVolumeSelected}")
        userDataPersonal.lengthMetricSelected = if (isLengthMetric) "metric" else "imperial"

        // Storing the object in the activity-scoped view model lets later screens, and the skip
        // path in onCreate, reuse it.
        onboardingViewModel.personalData = userDataPersonal

        // Analytics is sent only on a first run, with gender, calculated age, height and weight
        // passed as strings.
        if (!isRedoDiet){

            val currentSexValue = userDataPersonal.gender
            val freshUserSexValue = userDataPersonal.ageCalculated.toString()
            val heightValue = userDataPersonal.height.toString()
            val weightValue = userDataPersonal.actualWeightInKG.toString()

            draletoAnalyticsManager.setONBoardingInfo(currentSexValue, freshUserSexValue, heightValue, weightValue)

        }

        findNavController().navigate(
            ActionOnlyNavDirections(R.id.initialOnboardingDatauserFragment_to_initialOnboardingMealPlestFragment)
        )
    }

    /**
     * The flag is set even when height is unset, so later picker callbacks still redraw in this
     * unit. For example, a stored height of 175 is shown as "175 " followed by the cm string.
     */
    fun showHeightInMetric() {
        isLengthMetric = true
        if (userDataPersonal.height != unsetValue) {
            binding!!.heightText.setText(
                "${userDataPersonal.height} ${getString(R.string.cm)}"
            )
        }
    }

    /**
     * The label is written only when it is non-null and empty, so an existing label is kept. Feet
     * 5 and inches 9 would give "5_9".
     */
    fun showHeightInFeetInches() {
        isLengthMetric = false
        if (userDataPersonal.height != unsetValue) {
            val (feet, inches) = UnitConverter.heightToFeetInches(userDataPersonal.height)
            println("userFTSLabel ${userDataPersonal.ftsInLabel}")
            if (userDataPersonal.ftsInLabel != null && userDataPersonal.ftsInLabel.isEmpty()) {
                userDataPersonal.ftsInLabel = "${feet}_${inches}"
            }
            binding!!.heightText.setText(
                "$feet ft $inches in"
            )
        }
    }

    /**
     * The flag changes before the early return, so the unit choice sticks even with no weight. The
     * weight is shown with one decimal place.
     */
    fun showWeightInKg() {
        isMassMetric = true
        if (userDataPersonal.actualWeightInKG == unsetValue.toDouble()) return
        binding!!.weightText.setText(
            "${UnitConverter.formatDecimal(userDataPersonal.actualWeightInKG,1)} ${getString(R.string.kg)}"
        )
    }

    /**
     * The weight is stored in kilograms and converted with convertWeight(..., false) only for
     * display.
     */
    fun showWeightInLb() {
        isMassMetric = false
        if (userDataPersonal.actualWeightInKG == unsetValue.toDouble()) return
        binding!!.weightText.setText(
            "${UnitConverter.formatDecimal(UnitConverter.convertWeight(userDataPersonal.actualWeightInKG, false),1)} ${getString(R.string.lbs)}"
        )
    }


    /**
     * On re-entry, if the last saved screen name is non-empty and different from this one and
     * onboarding is marked completed, the stored data is restored and saveUserDataAndNavigate is
     * called at once. The method returns before isCompleted is cleared, even when personalData is
     * null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lastSessionName = mSharedPreferences.lastOnboardingViewSaved
        // A null saved name also passes this first check, so the null-or-empty test on the next
        // line is still needed.
        if (lastSessionName != "ONBOARDING_DATA_USER" && onboardingViewModel.isCompleted){
            if ((!mSharedPreferences.lastOnboardingViewSaved.isNullOrEmpty())) {
                onboardingViewModel.personalData?.let { userDataPersonal = it
                    isMassMetric = userDataPersonal.massVolumeSelected == "metric"
                    isLengthMetric = userDataPersonal.lengthMetricSelected == "metric"
                    saveUserDataAndNavigate()
                }
                return
            }
        }
        // Reached on any normal entry, which clears the completed flag so onPause saves progress
        // again.
        onboardingViewModel.isCompleted = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.onboarding, container, false) as ConstraintLayout
        binding = OnboardingBinding.bind(view)
        return view
    }

    /**
     * Reads userDataPersonal, so it requires onCreate's restore or setupViews to have assigned it.
     * Progress is saved only when the diet is not being redone and onboarding is not complete.
     */
    override fun onPause() {
        super.onPause()
        if (!userDataPersonal.objectiveData.redoDiet && !onboardingViewModel.isCompleted) {
            Log.d("SAVE_ONBOARDING_DATA", "ONBOARDING_DATA_USER")
            mSharedPreferences.lastOnboardingViewSaved =  "ONBOARDING_DATA_USER"
            val gson = Gson()
            val json = gson.toJson(userDataPersonal)
            mSharedPreferences.lastOnboardingDataSaved = json
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only set up views and listeners if we're at the correct destination
        val currentDestination = findNavController().currentDestination
        // If onCreate has already navigated forward, the current destination is no longer this
        // fragment, so views and listeners are not set up.
        if (currentDestination?.id == R.id.initialOnboardingDatauserFragment) {
            setupViews()
            setupListeners()
        }
    }

    override fun setupViews() {

        userDataViewModel.loadSession()

        val arguments = navArgs.onBoardingUserData

        val objectiveessss = arguments.objective
        println(objectiveessss)
        val countryDevice =  draletoUtilsRefactor.getDeviceCountry(requireContext())
        println("countryDevice" +countryDevice)
        isMassMetric = countryCode != "US"
        isLengthMetric = countryCode != "US"

        // Initialize or restore personal data
        userDataPersonal = onboardingViewModel.personalData ?: OnBoardingUserDataPersonal(
            "", unsetValue.toDouble(),
            if (isMassMetric) "metric" else "imperial", unsetValue,
            if (isLengthMetric) "metric" else "imperial", "",
            if (CountryCodes.usesKilojoules(countryCode)) "kj" else "kcal",
            null, arguments, countrySelected = countryCode
        ).also { onboardingViewModel.personalData = it }

        // The objective is overwritten with the current arguments even when an existing object is
        // reused.
        userDataPersonal.objectiveData = arguments
        // Set language from preferences

        userDataPersonal.language = mSharedPreferences.appLanguage
        println(userDataPersonal.language)
        isMassMetric = userDataPersonal.massVolumeSelected == "metric"
        isLengthMetric = userDataPersonal.lengthMetricSelected == "metric"

        // Progress percentage for step 3. It depends on the tracking mode and on whether the
        // objective equals the string literal shown.
        onboardingViewModel.setStep(
            onboardingViewModel.calculatePercentage(
                3,
                calorieTrackingMode,
                userDataPersonal.objectiveData.objective == "Mantener Peso",
                false
            )
        )
        println("isREDODIET!! $isRedoDiet")
        onboardingViewModel.logOnBoardingEvent( OnboardingStep.ONBOARDING_INFO, isRedoDiet )

        // The age row is filled only when a birthday exists.
        if (userDataPersonal.birthDay != null) {
            val age = userDataPersonal.ageCalculated
            binding!!.ageText.setText("$age ${getString(R.string.years_old).lowercase()}")
        }

        // Stored gender values map to localized labels. Any other value leaves the text unchanged.
        when (userDataPersonal.gender) {
            "Hombre" -> binding!!.genderText.setText(getString(R.string.Man))
            "Mujer" -> binding!!.genderText.setText(getString(R.string.Woman))
        }

        // An unset weight follows the country, not the flag. For example, with country "US", a
        // stored "metric" selection and weight -1.0, showWeightInLb runs and sets isMassMetric to
        // false.
        if (userDataPersonal.actualWeightInKG == unsetValue.toDouble()) {
            if (countryCode == "US") showWeightInLb() else showWeightInKg()
        } else {
            if (isMassMetric) showWeightInKg() else showWeightInLb()
        }

        // Height follows the same rule as weight: the country decides when height is unset, and
        // the flag decides otherwise.
        if (userDataPersonal.height == unsetValue) {
            if (countryCode == "US") showHeightInFeetInches() else showHeightInMetric()
        } else {
            if (isLengthMetric) showHeightInMetric() else showHeightInFeetInches()
        }
        refreshValidationState()
    }

    /**
     * Each card opens a picker on the shared data object, with clicks throttled to 500 ms. The
     * height and weight pickers also receive the current unit flag.
     */
    override fun setupListeners() {
        binding!!.apply {
            setThrottledClick(500L, ageCard, this@InitialOnboardingDatauserFragment) {
                PickerAgeBottomSheet(this@InitialOnboardingDatauserFragment, userDataPersonal).show(parentFragmentManager, null)
            }

            setThrottledClick(500L, heightCard, this@InitialOnboardingDatauserFragment) {
                PickerHeightBottomSheet(this@InitialOnboardingDatauserFragment, userDataPersonal, isLengthMetric).show(parentFragmentManager, null)
            }

            setThrottledClick(500L, genderCard, this@InitialOnboardingDatauserFragment) {
                PickerSexBottomSheet(this@InitialOnboardingDatauserFragment, userDataPersonal).show(parentFragmentManager, null)
            }

            setThrottledClick(500L, weightCard, this@InitialOnboardingDatauserFragment) {
                PickerWeightBottomSheet(this@InitialOnboardingDatauserFragment, userDataPersonal, isMassMetric).show(parentFragmentManager, null)
            }

            setThrottledClick(500L, btnAboutYou, this@InitialOnboardingDatauserFragment) {
                saveUserDataAndNavigate()
            }

            // The scroll listener is registered on the scroll view's view tree observer.
            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }

        // When redoing a diet, the back button navigates up, tied to the view's lifecycle.
        if (userDataPersonal.objectiveData.redoDiet) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
        }

        // The pickers change userDataPersonal directly. These listeners ignore the result bundle
        // and only redraw the row and re-validate.
        setFragmentResultListener("AGRS_USERS") { _, _ ->
            when (userDataPersonal.gender) {
                "Hombre" -> binding!!.genderText.setText(getString(R.string.Man))
                "Mujer" -> binding!!.genderText.setText(getString(R.string.Woman))
            }
            refreshValidationState()
        }

        setFragmentResultListener("callback_PickerAgeBottomSheet") { _, _ ->
            binding!!.ageText.setText("${userDataPersonal.ageCalculated} ${getString(R.string.years_old).lowercase()}")
            refreshValidationState()
        }

        // The height result redraws the height row in whichever unit is currently selected.
        setFragmentResultListener("ARGS_CALLBACK") { _, _ ->
            if (isLengthMetric) showHeightInMetric() else showHeightInFeetInches()
            refreshValidationState()
        }

        setFragmentResultListener("ARGS_CALLBACK_WEIGHT") { _, _ ->
            if (isMassMetric) showWeightInKg() else showWeightInLb()
            refreshValidationState()
        }

        // The date result is handled the same way as the age picker result.
        setFragmentResultListener("ARGS_CALLBACK_DATE") { _, _ ->
            binding!!.ageText.setText("${userDataPersonal.ageCalculated} ${getString(R.string.years_old).lowercase()}")
            refreshValidationState()
        }
    }

    /**
     * No observers are needed; updates arrive through fragment results.
     */
    override fun setupObservers() {}
}
