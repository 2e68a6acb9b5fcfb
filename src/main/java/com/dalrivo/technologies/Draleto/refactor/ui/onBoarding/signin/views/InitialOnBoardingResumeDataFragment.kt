/*
 * Shows the onboarding summary screen, a ViewPager2 of two result pages built from the
 * activity-scoped onboarding view model, and then sends the user on to the next screen. onCreate
 * may skip straight to the next step when onboarding is already completed and the saved state is
 * not RESUME_DATA. onViewCreated restarts onboarding if userLastData or personalData is missing;
 * otherwise it builds the adapter and calls setupViews, setupObservers and setupListeners in that
 * order. The button and onCreate both reach navigateToNextStep, which uses the use-case argument
 * and saved flags to choose between diet creation, the menu, NPS, the planner, the next step or
 * permissions. onPause saves progress as JSON so the flow can reopen here.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import androidx.core.content.ContextCompat
import sessions.LoginViewModel
import onboarding.dashboard.OnBoardingResumeAdapter
import Ia.TransformArrowsPaging
import app.binding.OnboardingBinding
import app.onboarding2.OnBoardingViewModel
import app.helpers.PermissionsManager
import onboardingflow.BaseOnboardingFragment
import Mf.ToNextStepAction
import Mf.ToPlannerAction
import app.locale.OnboardingStep
import Ud.UserSession
import Vc.observeResult
import androidx.navigation.ActionOnlyNavDirections
import app.ui.actions2.ClickUtils
import app.ui.actions2.ViewUtils
import unnamed.LogFormatter
import y1.UnitConverter
import com.google.android.gms.internal.mlkit_common.a_2
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserDataPersonal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject
import kotlinx.coroutines.launch

class InitialOnBoardingResumeDataFragment : BaseOnboardingFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the many !! reads rely on running
     * inside that window; the coroutine in setupViews uses ?. instead.
     */
    var binding: OnboardingBinding? = null
    /**
     * Assigned in onViewCreated before setupViews, which clears and refills its pages list.
     */
    lateinit var setAllAdapter: OnBoardingResumeAdapter
    /**
     * Assigned in onCreate when resuming a completed flow, and always in setupViews from
     * userLastData; reading it before either happens throws.
     */
    lateinit var userData: OnBoardingUserLastData

    /**
     * activityViewModels shares one instance across fragments of the same activity, so
     * userLastData and personalData filled by earlier steps are visible here.
     */
    val onboardingViewModel: OnBoardingViewModel by activityViewModels()
    val userViewModel: LoginViewModel by activityViewModels()
    /**
     * A missing bundle or key gives false, since null == true is false.
     */
    private val isFromPlanner by lazy { arguments?.getBoolean("ARGS_IS_FROM_PLANNER") == true }
    /**
     * Kotlin's toString on a null String yields "null", so useCase is never null and simply
     * matches neither "planner" nor "trackCalories" when the argument is absent.
     */
    internal val useCase by lazy { arguments?.getString("ARGS_CURRENT_USE_CASE").toString() }
    val isRedoDiet by lazy { arguments?.getBoolean("ARGS_CURRENT_REDO_DIET_ENABLED") == true }

    @Inject
    lateinit var permissionsManager: PermissionsManager

    /**
     * Lazy, so UserSession is read once per fragment instance; rounding applies only to subscribed
     * users who also have the setting on.
     */
    private val shouldRoundCalories by lazy {
        UserSession.isSubscribed() && UserSession.shouldRoundCalories()
    }
    private val selectedMode by lazy { UserSession.getUserSubscriptionMode() }

    /**
     * Read on first use; setupViews and the weightGoalLiveData observer write the last data into
     * this cached reference, while onPause asks the view model again.
     */
    private val completeData by lazy { onboardingViewModel.getOnboardingCompleteData() }
    val isRequestingData by lazy { arguments?.getBoolean("ARGS_IS_REQUESTING_DATA") == true }
    /**
     * The callback ignores the result and always navigates to the planner action.
     */
    val activityResultLauncher = registerForActivityResult(X(false)) {
        LogFormatter.navigateTo(R.id.action_to_planner, findNavController())
    }


    /**
     * Once scrolling settles, records the current page index in cachedPages the first time it is
     * seen; repeat visits return early.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        private val cachedPages = mutableSetOf<Int>()

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                val currentItem = binding!!.pager.currentItem
                if (cachedPages.contains(currentItem)) return

                cachedPages.add(currentItem)
            }
        }
    }

    // Its own JVM name: getUserViewModel() is already the getter of the property userViewModel.
    @JvmName("requireUserViewModel")
    fun getUserViewModel() = userViewModel
    // Its own JVM name: getOnboardingViewModel() is already the getter of the property onboardingViewModel.
    @JvmName("requireOnboardingViewModel")
    fun getOnboardingViewModel() = onboardingViewModel

    fun isRedoDietEnabled() = isRedoDiet

    /** [isRedoDietEnabled] as the compiled observer reads it, a property (ResumeDataObserver). */
    val isRedoDietEnabled: Boolean
        @JvmName("getRedoDietEnabled") get() = isRedoDiet
    fun getUseCase() = useCase
    fun isFromPlannerFlow() = isFromPlanner
    /** Reached in the sign-up survey rather than from the planner. */
    fun isFromRegistration() = !isFromPlanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Worked cases: state "RESUME_DATA" or isCompleted false clears isCompleted; state null or
        // empty while completed also clears it; any other state with use case "planner" and
        // existing last data jumps straight to the next step.
        if (mSharedPreferences.getOnboardingState() != "RESUME_DATA" && onboardingViewModel.isCompleted) {
            if (mSharedPreferences.getOnboardingState().isNullOrEmpty()) {
                onboardingViewModel.isCompleted = false
                return
            }
            // If userLastData is null, userData stays unassigned here and setupViews fills it
            // later.
            onboardingViewModel.userLastData?.let {
                userData = it
                if (getUseCase() == "planner") {
                    navigateToNextStep(userData, onboardingViewModel.personalData!!)
                    return
                }
            }
            return
        } else {
            onboardingViewModel.isCompleted = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Persist the current progress so the onboarding can be resumed at this step
        onboardingViewModel.userLastData?.takeIf { it.scaleData?.foodData?.activityData?.personalData?.objectiveData?.redoDiet == false }
            ?.takeIf { !onboardingViewModel.isCompleted }
            ?.let {
                Log.d("SAVE_ONBOARDING_DATA", "RESUME_DATA")
                mSharedPreferences.setOnboardingState("RESUME_DATA")
                // The last data is put into the complete data before serializing, so the stored
                // JSON holds this step's values.
                onboardingViewModel.getOnboardingCompleteData().setOnboardingLastData(it)
                val wholeProfileStr = Gson().toJson(onboardingViewModel.getOnboardingCompleteData())
                mSharedPreferences.saveOnboardingCompleteData(wholeProfileStr)
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume; the cast below throws unless the host is an AppCompatActivity.
        val toolbar: Toolbar = binding!!.toolbarLayout.toolbar
        with(toolbar) {
            (activity as AppCompatActivity).setSupportActionBar(this)
        }

        // Routing through the dispatcher lets the planner-flow callback registered in
        // setupListeners handle this tap too.
        binding!!.toolbarLayout.imageView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        ViewUtils.setVisible(binding!!.toolbarLayout.progressBar, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are required by setupViews through !!, so without them the flow restarts and
        // no setup runs.
        if (onboardingViewModel.userLastData == null || onboardingViewModel.personalData == null) {
            initOnBoardingAgain(isFromPlannerFlow())
            return
        }
        setAllAdapter = OnBoardingResumeAdapter(requireContext(), userViewModel, onboardingViewModel.getOnboardingCompleteData(), shouldRoundCalories, selectedMode, ViewUtils.isDarkMode(this), mSharedPreferences.getLanguage(), this, onboardingViewModel)

        binding!!.pager.apply {
            adapter = setAllAdapter
            // setupViews loads exactly two pages, so a limit of 2 keeps both created.
            offscreenPageLimit = 2
            setPageTransformer(TransformArrowsPaging())
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        setupViews()
        setupObservers()
        setupListeners()
    }

    override fun setupViews() {
        onboardingViewModel.updateProgress(-100)

        userData = onboardingViewModel.userLastData!!
        // Clearing isCompleted here lets onPause save progress for the calorie-tracking flow.
        if (getUseCase() == "trackCalories") {
            onboardingViewModel.isCompleted = false
        }

        // Page order example: objective use case "planner" gives daily_nutrition then weight with
        // title and header hidden; "trackCalories" not from Facebook gives weight first and keeps
        // the header.
        if (userData.scaleData.foodData.activityData.personalData.objectiveData.useCase != "trackCalories" || onboardingViewModel.isFromFacebook) {
            arrayListOf("daily_nutrition", "weight").also {
                setAllAdapter.pages.apply {
                    clear()
                    addAll(it)
                }
                setAllAdapter.notifyDataSetChanged()
            }
            ViewUtils.setVisible(binding!!.tvTitle, false)
            ViewUtils.setVisible(binding!!.layoutHeader, false)
            completeData.setOnboardingLastData(userData)
        } else {
            arrayListOf("weight", "daily_nutrition").also {
                setAllAdapter.pages.apply {
                    clear()
                    addAll(it)
                }
                setAllAdapter.notifyDataSetChanged()
            }
        }

        binding!!.pager.let {
            // Bound after the pages list is replaced so the indicator sees the final page count.
            binding!!.indicator.setViewPager(it)
        }

        val obData = onboardingViewModel.personalData!!
        val caloriesConsumed = if (shouldRoundCalories) UnitConverter.roundToDecimals(UnitConverter.roundCalories(userData.macrosAndCaloriesData.calories), 2) else UnitConverter.roundToDecimals(userData.macrosAndCaloriesData.calories, 2)
        val goalWeight = userData.goalWeight
        // massVolumeSelected must be "metric" or "imperial"; any other value throws
        // Failure.InconsistentData out of setupViews.
        val measurement = when (obData.massVolumeSelected) {
            "metric" -> getString(R.string.words_metric)
            "imperial" -> getString(R.string.words_imperial)
            else -> throw Failure.InconsistentData()
        }

        if (obData.massVolumeSelected == "imperial") {
            UnitConverter.roundToDecimals(UnitConverter.convertWeight(goalWeight, isKilos = false), 2)
        }

        userViewModel.animationProgress.postValue(0f)

        val toNextStepM = 200L
        // The button's handler calls navigateToNextStep with the userData and personal data read
        // above.
        ClickUtils.afterMeasured(toNextStepM, binding!!.button, viewLifecycleOwner) {
            navigateToNextStep(userData, obData)
        }

        onboardingViewModel.setCurrentStep(OnboardingStep.ONBOARDING_OVERVIEW)
        // Returns the pager to its first page without animation after the pages were replaced.
        lifecycleScope.launch {
            binding?.pager?.setCurrentItem(0, false)
        }

        val color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        // For trackCalories outside Facebook only resume_data_highlight is coloured inside
        // resume_data_title; otherwise highlight and text are the same string, so the whole
        // planner title is coloured.
        if (getUseCase() == "trackCalories" && !onboardingViewModel.isFromFacebook) {
            val highlight = getString(R.string.resume_data_highlight)
            val fullText = getString(R.string.resume_data_title)
            setHighlightedText(binding!!.tvSubtitle, fullText, highlight, color)
            return
        }
        val highlight = getString(R.string.resume_data_title_planner)
        val fullText = getString(R.string.resume_data_title_planner)
        setHighlightedText(binding!!.tvSubtitle, fullText, highlight, color)
    }

    override fun setupListeners() {
        binding!!.pager.registerOnPageChangeCallback(pageChangeCallback)

        // Returning false leaves the touch unconsumed, so swipes still reach the pager.
        binding!!.pager.setOnTouchListener { _, _ -> false }
        // In the planner flow back goes to the menu; the callback is tied to viewLifecycleOwner,
        // so it is removed with the view.
        if (isFromPlannerFlow()) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToMenu()
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        }
    }

    override fun setupObservers() {
        // Each non-null update overwrites the last data in completeData, so a later createDiet
        // receives current values.
        onboardingViewModel.weightGoalLiveData.observe(viewLifecycleOwner) { lastData ->
            lastData?.let { completeData.setOnboardingLastData(it) }
        }
    }

    fun navigateToMenu() {
        Intent(requireContext(), MenuActivity::class.java).also {
            // These flags clear the existing task so the menu starts as its root; the host then
            // reports RESULT_OK and finishes.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(it)
        }
        activity?.setResult(AppCompatActivity.RESULT_OK)
        activity?.finish()
    }

    fun navigateToNextStep(data: OnBoardingUserLastData, personal: OnBoardingUserDataPersonal) {
        println("useCase ${data.scaleData.foodData.activityData.personalData.objectiveData.useCase}")
        if (getUseCase() == "trackCalories") {
            a_2.s(mSharedPreferences.sharedPreferences, "USER_COMPLETE_DATA_BACKUP", null)
        }
        // A redo from the personal data or from the argument applies only to trackCalories:
        // progress shows while createDiet runs, and the observer hides it and opens the menu.
        if ((personal.objectiveData.redoDiet || isRedoDietEnabled()) && getUseCase() == "trackCalories") {
            ViewUtils.showProgress(this, true)
            val onboardingViewModel = onboardingViewModel
            val d: OnBoardingCompleteData = completeData
            val result = onboardingViewModel.createDiet(data, d, false, null, isRequestingData)
            result.observeResult(viewLifecycleOwner) {
                ViewUtils.showProgress(this, false)
                navigateToMenu()
            }
            return
        }

        // Checks run in order: NPS first (flag set, not planner flow, not yet answered), then
        // internet and permissions, and otherwise the permissions screen with
        // ARGS_IS_FROM_ONBOARDING.
        if (getUseCase() == "trackCalories" && !onboardingViewModel.isFromFacebook) {
            if (!isFromPlannerFlow()) {
                draletoAnalyticsManager.setOnBoardingAllSet()
            }

            val isGranted = permissionsManager.arePermissionsGranted()
            val hasInternet = permissionsManager.isPermissionGranted(requireContext())

            if (mSharedPreferences.sharedPreferences.getBoolean("canShowNpsInOnboarding", false) && !isFromPlannerFlow() && !mSharedPreferences.isNpsAlreadyResponseInOnboarding()) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_nps_onboarding))
                return
            }
            if (hasInternet && isGranted) {
                // A value of 1 sends the user to the planner with targets rebuilt from lastData;
                // any other value goes to the next step with the passed data.
                if (mSharedPreferences.getHaveToShowReportedAttributionOnboarding() == 1) {
                    val lastData = onboardingViewModel.userLastData!!
                    with(lastData) {
                        // An empty velocity is set to "Recomendado" before targets are built from
                        // it.
                        if (velocity.isEmpty()) velocity = "Recomendado"
                        val typeOfDiet = completeData.typeOfDiet
                        with(requireContext()) {
                            // Inside this branch the use case is trackCalories, so
                            // buildTargetCaloriesAndMacros is the call taken.
                            if (getUseCase() == "planner") buildTargetCaloriesAndMacrosWithTypeOfDiet(typeOfDiet, this) else buildTargetCaloriesAndMacros(this, typeOfDiet)
                        }
                    }
                    findNavController().navigate(ToPlannerAction(lastData))
                } else {
                    findNavController().navigate(ToNextStepAction(data))
                }
                return
            }
            val bundle = bundleOf("ARGS_IS_FROM_ONBOARDING" to true)
            findNavController().navigate(R.id.permissionsFragment, bundle, null)
            return
        } else if (!isFromPlannerFlow()) {
            draletoAnalyticsManager.setOnBoardingAllSetPlanner()
        }
        LogFormatter.navigateTo(R.id.action_to_planner, findNavController())
    }


    companion object {
        @JvmStatic
        fun setHighlightedText(textView: TextView, s: String, s1: String, i: Int) {
            val spannable = SpannableString(s)
            val startIndex = s.indexOf(s1)
            val endIndex = startIndex + s1.length
            spannable.setSpan(ForegroundColorSpan(i), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
        }

    }

}
