/*
 * Runs a notification-permission step as a dialog fragment, both inside the onboarding flow
 * (isOnboardingFlow) and outside it, and shows the user's calorie and protein targets in its
 * message. The continue button calls navigateToNextStep, and onResume does its own routing. Both
 * check the alarms-and-reminders and post-notification permissions through PermissionsManager.
 * They then navigate to one of two plan screens, pop back once the onboarding state loads, or hand
 * off to ViewUtils.showNextStep. The isNavigating, hasResumedOnce and permissionsPromptShown flags
 * are shared by the click path and onResume. Test-flag counters in mSharedPreferences move from 1
 * to 2 when the views are set up and from 2 to 3 when onResume finds both permissions granted on
 * API 33+.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import formatting.formatInteger
import app.ui.actions2.ViewUtils
import javax.inject.Inject
import sessions.LoginViewModel
import notifications.NotificationViewModel
import onboarding.BaseDialogFragment
import app.onboarding2.OnBoardingViewModel
import app.helpers.PermissionsManager
import app.planner2.PlannerViewModel
import units.UnitConverter
import widget.CategoriesBinding
/**
 * Silences deprecation warnings, such as the one for the single-argument Bundle.getSerializable
 * used below.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class InitialOnBoardingNotificationFragment : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * reached inside that window.
     */
    var binding: CategoriesBinding? = null
    /**
     * Activity-scoped, so its refreshPlan and notificationsEnabled reach other fragments of the
     * same activity.
     */
    val onBoardingViewModel: PlannerViewModel by activityViewModels()
    /**
     * Set when navigateToNextStep starts and cleared only at the end of onResume, so further calls
     * in between return at once.
     */
    var isNavigating = false
    /**
     * Becomes true after the first onResume; the third onResume branch waits for it, so it never
     * fires on the first resume.
     */
    var hasResumedOnce = false
    /**
     * Set when the next-step prompt is shown; it keeps onResume from showing that prompt again.
     */
    var permissionsPromptShown = false
    /**
     * Fragment-scoped; used only for the onboarding state observed in observeOnboardingState.
     */
    val onBoardingDataViewModel: NotificationViewModel by viewModels()
    /**
     * Activity-scoped; its isLoading flag keeps the plan navigation from running twice, and it
     * supplies the fallback onboarding data.
     */
    val dailyRecordViewModel: OnBoardingViewModel by activityViewModels()
    val notificationViewModel: LoginViewModel by activityViewModels()

    /**
     * Read on first access; a missing bundle or a missing key gives false.
     */
    val isConfigured: Boolean by lazy { arguments?.getBoolean("isNotificationConfigured") ?: false }
    val isOnboardingFlow: Boolean by lazy { arguments?.getBoolean("isOnboardingFlow") ?: false }
    /**
     * == true also turns a missing bundle into false, like the elvis form above.
     */
    val useKilojoules: Boolean by lazy { arguments?.getBoolean("useKilojoules") == true }
    /**
     * Read lazily, only on the onboarding paths. Without the argument (the summary's way here puts
     * none) it is the survey's answers as the activity's OnBoardingViewModel holds them.
     */
    val onboardingData: OnBoardingCompleteData by lazy { arguments?.getSerializable("onboardingData") as? OnBoardingCompleteData ?: dailyRecordViewModel.getOnboardingCompleteData() }

    /**
     * Field-injected by Hilt; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        // Re-evaluate permissions after the user returns from settings
        if (arePermissionsGranted()) navigateToNextStep()
    }

    // Checks the alarms and reminders permission
    fun arePermissionsGranted(): Boolean = permissionsManager.hasAlarmAndReminders(requireContext())

    /**
     * Each call attaches another observer tied to the view lifecycle; any emitted value, whatever
     * its content, pops this screen off the back stack.
     */
    fun observeOnboardingState() {
        onBoardingDataViewModel.loadOnboardingState().observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    // Helper to open app settings
    fun openAppSettings() {
        // Targets this app's own details page in system settings through a package: URI built from
        // the package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        requireContext().startActivity(intent)
    }

    /** True once the user granted the notification permission on this screen. */
    var notificationAccepted = false

    /** The user granted the notification permission: noted before the flow goes on. */
    fun onNotificationAccepted() {
        notificationAccepted = true
    }

    /**
     * Picks where to go after continue; re-entry is blocked by isNavigating until the next
     * onResume clears it.
     */
    fun navigateToNextStep() {
        if (isNavigating) return
        isNavigating = true
        // Only the alarms permission is tested here; the post-notification permission matters only
        // in the else branch.
        if (arePermissionsGranted() && !isConfigured) {
            // Any null link in the optional chain makes the comparison false. Example: onboarding,
            // useCase "trackCalories" and test flag 3 go to a plan screen. The same use case with
            // flag 2 fails here and fails the planner test too, so it ends in
            // observeOnboardingState.
            if ((isOnboardingFlow && onboardingData.onboardingLastData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.useCase == "trackCalories" && mSharedPreferences.testNotiAskShowedTrackCaloriesOnOnboarding == 3)) {
                // Navigating only while this fragment is the current destination keeps a stale
                // action from throwing IllegalArgumentException once the destination has already
                // changed.
                if (findNavController().currentDestination?.id == R.id.initialOnBoardingNotificationFragment) {
                    // Attribution flag 1 selects OnboardingPlanFragment and any other value
                    // selects PlanFragment. isLoading is set first, so a later onResume pops back
                    // instead of navigating again.
                    if (mSharedPreferences.haveToShowReportedAttributionOnboarding == 1) {
                        dailyRecordViewModel.isLoading = true
                        findNavController().navigate(
                            InitialOnBoardingNotificationFragmentDirections.actionInitialOnBoardingNotificationFragmentToOnboardingPlanFragment(onboardingData.onboardingLastData!!)
                        )
                    } else {
                        dailyRecordViewModel.isLoading = true
                        findNavController().navigate(
                            InitialOnBoardingNotificationFragmentDirections.actionInitialOnBoardingNotificationFragmentToPlanFragment(onboardingData.onboardingLastData!!)
                        )
                    }
                }
            } else if ((isOnboardingFlow && onboardingData.onboardingLastData?.scaleData?.foodData?.activityData?.personalData?.objectiveData?.useCase == "planner")) {
                if (findNavController().currentDestination?.id == R.id.initialOnBoardingNotificationFragment) {
                    if (mSharedPreferences.haveToShowReportedAttributionOnboarding == 1) {
                        dailyRecordViewModel.isLoading = true
                        findNavController().navigate(
                            InitialOnBoardingNotificationFragmentDirections.actionInitialOnBoardingNotificationFragmentToOnboardingPlanFragment(onboardingData.onboardingLastData!!)
                        )
                    } else {
                        dailyRecordViewModel.isLoading = true
                        findNavController().navigate(
                            InitialOnBoardingNotificationFragmentDirections.actionInitialOnBoardingNotificationFragmentToPlanFragment(onboardingData.onboardingLastData!!)
                        )
                    }
                }
            } else {
                // Outside the two use cases, or outside onboarding, the screen waits for the
                // onboarding state and then pops back.
                observeOnboardingState()
            }

        } else if (!arePermissionsGranted() || !permissionsManager.hasPostNotifications() || !isConfigured) {
            permissionsPromptShown = true
            ViewUtils.showNextStep(this)
        }
    }

    /**
     * Inflates through an inflater built from the context rather than the one passed in, and with
     * no container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoriesBinding.inflate(LayoutInflater.from(requireContext()))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside onboarding both base-class view models must exist; otherwise SplashActivity is
        // started and view setup is skipped.
        if ((mUserViewModel == null || mCurrentDailyRecordViewModelUpdated == null) && !isOnboardingFlow) {
            startActivity(Intent(requireContext(), SplashActivity::class.java))
            return
        }
        if (isOnboardingFlow) {
            // In onboarding the survey result is required; the later onboardingLastData!! reads in
            // setupViews rely on this check.
            if (onboardingData.onboardingLastData == null) {
                startActivity(Intent(requireContext(), SplashActivity::class.java))
                return
            }
            // Sets the activity-wide step before the views are built.
            dailyRecordViewModel.setStep(-100)
        }
        setupViews()
        setupListeners()
    }

    override fun setupViews() {
        // The unit label comes from the useKilojoules argument in onboarding and from the stored
        // metric preference otherwise.
        val kcalText = if (isOnboardingFlow) {
            if (useKilojoules) "kJ"
            else "kcal"
        } else {
            if (mUserViewModel!!.preferences!!.metricPreferences.isKj())
                "kJ"
            else "kcal"
        }
        // Calories are truncated by toInt before formatting: 1850.7 kcal becomes 1850, which is
        // formatted and followed by " kcal". In kJ mode the conversion runs before the truncation.
        val kcalNumeric =
            if (isOnboardingFlow)
                if (useKilojoules) UnitConverter.kcalToKj(
                    onboardingData.onboardingLastData!!.macrosAndCaloriesData.calories
                ).toInt().formatInteger() + " " + kcalText
                else onboardingData.onboardingLastData!!.macrosAndCaloriesData.calories.toInt()
                    .formatInteger() + " " + kcalText
            else {
                if (mUserViewModel!!.preferences!!.metricPreferences.isKj())
                    UnitConverter.kcalToKj(
                        mCurrentDailyRecordViewModelUpdated!!.mealProgress.targetCalories
                    ).toInt().formatInteger() + " " + kcalText
                else
                    mCurrentDailyRecordViewModelUpdated!!.mealProgress.targetCalories.toInt()
                        .formatInteger() + " " + kcalText
            }
        // Holds the protein target in grams: 112.9 becomes 112, which is formatted and followed by
        // "g".
        val kcalNumber =
            if (isOnboardingFlow) onboardingData.onboardingLastData!!.macrosAndCaloriesData.grProteinActualWeight.toInt()
                .formatInteger() + "g"
            else mCurrentDailyRecordViewModelUpdated!!.mealProgress.targetProteins.toInt()
                .formatInteger() + "g"

        // Only the configured entry hides the toolbar.
        if (isConfigured)
            ViewUtils.setToolbarVisibility(binding!!.toolbarLayout.toolbar, false)
        // The string resource takes the calorie text as its first argument and the protein text as
        // its second.
        binding!!.messageText.text = getString(R.string.community_dialog_message, kcalNumeric, kcalNumber)
        // Highlights the text from the start up to the end of the "users" word
        val text = SpannableString(binding!!.usersText.text)
        // Only ES and EN get the green span; any other language keeps plain text, which is still
        // reassigned below.
        if (mSharedPreferences.appLanguage == "ES") {
            val i = binding!!.usersText.text.toString().indexOf("usuarios")
            println("index $i")
            val green = ContextCompat.getColor(requireContext(), R.color.Green)
            text.setSpan(
                ForegroundColorSpan(green),
                0,
                i + "usuarios".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (mSharedPreferences.appLanguage == "EN") {
            val i = binding!!.usersText.text.toString().indexOf("users")
            println("index $i")
            val green = ContextCompat.getColor(requireContext(), R.color.Green)
            text.setSpan(
                ForegroundColorSpan(green),
                0,
                i + "users".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding!!.usersText.text = text
        // Moves at most one test flag from 1 to 2 per setup, and the calorie flag takes
        // precedence; onResume later moves a 2 to 3.
        if (mSharedPreferences.testNotiAskShowedTrackCaloriesOnOnboarding == 1)
            mSharedPreferences.setTestNotiAskShowedTrackCaloriesOnOnboarding(2)
        else if (mSharedPreferences.testNotificationAskShowedPlanner == 1)
            mSharedPreferences.setTestNotificationAskShowedPlanner(2)
    }

    override fun setupListeners() {
        binding!!.continueButton.setOnClickListener {
            navigateToNextStep()
        }

        // The toolbar's secondary button and the skip text both close the step and refresh the
        // plan on the activity-scoped view model.
        binding!!.toolbarLayout.secondaryButton.setOnClickListener {
            ViewUtils.dismissStep(this@InitialOnBoardingNotificationFragment)
            onBoardingViewModel.refreshPlan()
        }
        binding!!.skipText.setOnClickListener {
            ViewUtils.dismissStep(this@InitialOnBoardingNotificationFragment)
            onBoardingViewModel.refreshPlan()
        }
    }

    /**
     * Nothing is observed up front; the only observer is attached on demand in
     * observeOnboardingState.
     */
    override fun setupObservers() {
    }

    /**
     * Runs on every return to the screen, including after permissions are granted in system
     * settings, and takes one of three branches from the two permission checks.
     */
    override fun onResume() {
        super.onResume()
        val alarmAndReminders = permissionsManager.hasAlarmAndReminders(requireContext())
        val postNotificationPermissions = permissionsManager.hasPostNotifications()

        println("alarmAndReminders $alarmAndReminders  postNotificationPermissions $postNotificationPermissions")

        if (alarmAndReminders && postNotificationPermissions && !isConfigured) {
                // Failures in this bookkeeping are only printed, so the routing below still runs.
                try {
                    draletoUtilsRefactor.refreshState()
                    // The block only runs on Android 13 (API level 33) or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        draletoAnalyticsManager.logNotificationAccept()
                        // A calorie flag of 2, set in setupViews, becomes 3, the value
                        // navigateToNextStep tests, and the planner flag also becomes 3. Otherwise
                        // a planner flag of 2 moves the planner flag and both calorie variants to
                        // 3.
                        if(mSharedPreferences.testNotiAskShowedTrackCaloriesOnOnboarding == 2){
                            mSharedPreferences.setTestNotiAskShowedTrackCaloriesOnOnboarding(3)
                            mSharedPreferences.setTestNotiAskShowedTrackCaloriesAfterOnboarding()
                            mSharedPreferences.setTestNotificationAskShowedPlanner(3)
                            draletoAnalyticsManager.logTestAskNotiAskAcceptedTrackCaloriesOnOnboarding()
                        } else if(mSharedPreferences.testNotificationAskShowedPlanner == 2){
                            mSharedPreferences.setTestNotificationAskShowedPlanner(3)
                            mSharedPreferences.setTestNotificationAskShowedTrackCaloriesB(3)
                            mSharedPreferences.setTestNotificationAskShowedTrackCaloriesA(3)
                        }
                        notificationViewModel.deleteToken()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!isOnboardingFlow)
                    observeOnboardingState()
                else {
                    // isLoading true means a plan navigation has already started, so this resume
                    // pops back instead of navigating a second time.
                    if (!dailyRecordViewModel.isLoading) {
                        if (findNavController().currentDestination?.id == R.id.initialOnBoardingNotificationFragment) {
                            // When data is missing, onViewCreated only starts SplashActivity and
                            // returns, so the fragment still resumes; this check keeps the !!
                            // below from running in that case.
                            if (onboardingData.onboardingLastData == null) {
                                startActivity(Intent(requireContext(), SplashActivity::class.java))
                                return
                            }
                            if (mSharedPreferences.haveToShowReportedAttributionOnboarding == 1) {
                                dailyRecordViewModel.isLoading = true
                                findNavController().navigate(
                                    InitialOnBoardingNotificationFragmentDirections.actionInitialOnBoardingNotificationFragmentToOnboardingPlanFragment(onboardingData.onboardingLastData!!)
                                )
                            } else {
                                dailyRecordViewModel.isLoading = true
                                findNavController().navigate(
                                    InitialOnBoardingNotificationFragmentDirections.actionInitialOnBoardingNotificationFragmentToPlanFragment(onboardingData.onboardingLastData!!)
                                )
                            }
                        }
                    } else {
                        findNavController().popBackStack()
                    }

                }
        } else if (alarmAndReminders && postNotificationPermissions && isConfigured) {
            onBoardingViewModel.refreshPlan()
            onBoardingViewModel.notificationsEnabled.value = true
        } else if (postNotificationPermissions && hasResumedOnce && !permissionsPromptShown) {
            navigateToNextStep()
        }
        // Both flags are updated after the branches, so the first resume never takes the third
        // branch and navigation can run again after each resume.
        hasResumedOnce = true
        isNavigating = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the activity-scoped view model the prompt is gone; the binding is dropped so the
        // fragment holds no reference to the destroyed view.
        onBoardingViewModel.isNotificationPromptShowing = false
        binding = null
    }
}
