/*
 * Hosts the onboarding navigation graph and picks its first screen from intent extras: a redo-diet
 * run, a first launch that goes to the welcome screen, or a completed flow that is restored into
 * OnBoardingViewModel and sent to one of three resume screens. onCreate builds the view binding by
 * hand and styles the system bars. It then starts collectors on the view model's flows, which
 * drive the toolbar, the loading state, the keyboard offset and the end of onboarding. A deep-link
 * login token in the extras starts a looping progress animator, and stopProgressAnimator ends it
 * when validation answers and again in onDestroy. onDestroy also removes the process lifecycle
 * observer that onCreate added.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities

import app.planner2.PlannerViewModel
import rc.ActivityOnBoardingToolbarBinding as ToolbarBinding
import rc.ActivityOnBoardingHeaderBinding as IncludeBinding
import app.onboarding2.OnBoardingViewModel
import Vc.observeResult
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBindings
import rc.ActivityOnBoardingProgressIndicatorBinding as DialogPickerBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.AppLifecycleListenerOnBoarding
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.DeepLinkSingularLoginTokenResponse
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import app.ui.actions2.hasInternetConnection
import app.ui.actions2.setDebouncedClickListener
import app.ui.actions2.setLoading
import app.ui.callbacks4.KeyboardLayoutListener
import app.recipes.coroutines.LiveDataObserver2
import app.util4.SystemBarHelper
import app.flow.FlowType
import app.pushnotification.sheet.HomeViewModel
import kotlinx.coroutines.launch
import app.paywall2.PaywallViewModel
import app.billing.MealData
import app.billing.PaywallShareDataRepository
import app.ui.callbacks4.ImageStateCollector
import app.ui.callbacks4.InsetsCollector
import app.ui.callbacks4.NavigationCollector
import app.ui.callbacks4.PriveRiaCollector
import app.ui.callbacks4.ResetCollector
import rc.ActivityOnBoardingBinding
import sessions.LoginViewModel

/**
 * Every view model comes from viewModels, so each is scoped to this activity and survives
 * configuration changes, while the activity instance is recreated.
 */
class OnBoardingActivity : InjectableActivity(0) {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityOnBoardingBinding
    /**
     * Filled from the "isRedoingDiet" extra in onCreate. When true, the graph jumps to
     * onBoardingFragment and the paywall products are not loaded.
     */
    private var isRedoingDiet = false
    /**
     * Kept so onDestroy can remove this same instance from the process-wide lifecycle. That
     * lifecycle outlives the activity, so without the removal every recreated activity would leave
     * one more listener registered.
     */
    private var appLifecycleListener: AppLifecycleListenerOnBoarding? = null
    /**
     * The animator belongs to the view model and outlives the activity. Keeping the listener lets
     * stopProgressAnimator detach exactly the one that writes to this activity's indicator.
     */
    private var progressUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    /**
     * lateinit: reading it, or paywallShareDataRepository, before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var foodData: PaywallShareDataRepository

    /** [foodData] under the name the onboarding's collectors read it by (the invite metadata's holder). */
    val paywallShareDataRepository: PaywallShareDataRepository get() = foodData

    internal val onBoardingViewModel by viewModels<OnBoardingViewModel>()
    private val plannerViewModel by viewModels<PlannerViewModel>()
    private val subscriptionViewModel by viewModels<PaywallViewModel>()
    private val userViewModel by viewModels<HomeViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()

    /**
     * These first three flags are read through intent?., so their type is Boolean? and the code
     * compares them with == true. Being lazy, each extra is read once on first use, and a later
     * setIntent does not change it.
     */
    private val isFirstLaunch by lazy { intent?.getBooleanExtra("ARGS_IS_FIRST_LAUNCH", false) }
    private val isForcingPaywall by lazy {
        intent?.getBooleanExtra(
            "ARGS_IS_FORCING_GO_TO_PAYWALL", false
        )
    }
    private val isCompletedFlow by lazy {
        intent?.getBooleanExtra("ARGS_IS_COMPLETED_FLOW", false)
    }
    private val shouldResetMeal by lazy {
        intent.getBooleanExtra("ARGS_SHOULD_RESET_MEAL", false)
    }
    /**
     * API 33 and above use the typed getSerializableExtra. Older levels use the deprecated
     * overload with as?, which yields null for a value of another type. Both yield null when the
     * extra is missing, and onCreate then finishes the completed flow.
     */
    private val onBoardingCompleteData by lazy {
        when (Build.VERSION.SDK_INT) {
            in 1..32 -> {
                @Suppress("DEPRECATION") intent.getSerializableExtra("ARGS_ON_BOARDING_COMPLETE_DATA") as? OnBoardingCompleteData
            }

            else -> {
                intent.getSerializableExtra(
                    "ARGS_ON_BOARDING_COMPLETE_DATA", OnBoardingCompleteData::class.java
                )
            }
        }
    }
    /**
     * Read from "ARGS_IS_RECORD_OF_TODAY". In the completed flow, true routes to progressFragment
     * instead of resumeProgressFragment.
     */
    private val isRedirectEnabled by lazy { intent.getBooleanExtra("ARGS_IS_RECORD_OF_TODAY", false) }
    /**
     * Debounce window in milliseconds for the toolbar back button.
     */
    private val longDelay = 500L
    private val shortDelay = 300L
    /**
     * Only its presence is checked: non-null sends the completed flow to
     * resumeToPausedItemsFragment, whatever the meal data holds.
     */
    private val pendingMealData by lazy {
        @Suppress("DEPRECATION") intent.getSerializableExtra("ARGS_MEAL_DATA") as? MealData
    }
    /**
     * When true, onCreate sets validationState to true before any navigation happens.
     */
    private val isPaywallEnabled by lazy { intent.getBooleanExtra("ARGS_PAYWALL_ENABLED", false) }


    /**
     * Registered while the activity is being constructed, as the result API requires registration
     * before the activity starts. The callback receives whether the permission was granted.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { checkCameraPermission(it) }

    /**
     * The launcher of the paywall opened after the onboarding (RegisterMealContinuation and its
     * IntentLauncherCallback hand it the paywall intent). Nothing tells what the paywall's result
     * does here, so it is not read (reading).
     */
    internal val paywallResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Only a denial acts, with a short toast on the application context; a grant does nothing
     * here.
     */
    private fun checkCameraPermission(isAuthorized: Boolean) {
        if (!isAuthorized) Toast.makeText(
            applicationContext,
            "No se pudo obtener el permiso para utilizar la camara",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Walks the same nullable chain twice, so any null link makes isRedoDiet false (the data is
     * submitted) and useCase null (MenuActivity opens). Example: redoDiet = true with useCase =
     * "trackCalories" skips the submit and moves to welcomeFragment inside this activity, which
     * stays open.
     */
    internal fun navigateAfterOnboarding() {
        val userLastData = onBoardingViewModel.userLastData
        val isRedoDiet = userLastData
            ?.scaleData
            ?.foodData
            ?.activityData
            ?.personalData
            ?.objectiveData
            ?.redoDiet == true

        if (!isRedoDiet) {
            onBoardingViewModel.submitOnBoarding()
        }

        val useCase = userLastData
            ?.scaleData
            ?.foodData
            ?.activityData
            ?.personalData
            ?.objectiveData
            ?.useCase

        // An exact, case-sensitive string match; every other value, null included, takes the
        // MenuActivity route.
        if(useCase == "trackCalories"){
            findNavController(R.id.fragmentContainerView)
                .navigate(R.id.welcomeFragment, Bundle(), null)
        } else { // RUTA 2: Navegación normal al MenuActivity
            // CLEAR_TASK with NEW_TASK empties the current task, this activity included, before
            // MenuActivity becomes its root.
            val intent = Intent(applicationContext, MenuActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            // setResult must come before finish, or the result is not delivered.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The order matters: the binding must exist before setContentView, and findNavController can
     * only find fragmentContainerView after setContentView. That is why every navigate call comes
     * later in this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and binds the required child views
        fun missingView(parent: View, id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
        )

        // Inflated without a parent. Each lookup that follows throws NullPointerException with the
        // resource name when the layout lacks that child; several lookups only run this check and
        // keep no view.
        val rootView = layoutInflater.inflate(2131558446, null, false)
        val headerView = ViewBindings.findChildViewById<View>(rootView, 2131363031)
            ?: throw missingView(rootView, 2131363031)
        val includeView = ViewBindings.findChildViewById<View>(headerView, 2131363321)
            ?: throw missingView(headerView, 2131363321)
        val includeBinding = IncludeBinding(includeView, 16)
        ViewBindings.findChildViewById<ImageView>(rootView, 2131363563)
            ?: throw missingView(rootView, 2131363563)
        ViewBindings.findChildViewById<ImageView>(rootView, 2131363564)
            ?: throw missingView(rootView, 2131363564)
        ViewBindings.findChildViewById<Group>(rootView, 2131363657)
            ?: throw missingView(rootView, 2131363657)
        ViewBindings.findChildViewById<Group>(rootView, 2131363666)
            ?: throw missingView(rootView, 2131363666)
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131364509)
            ?: throw missingView(rootView, 2131364509)
        ViewBindings.findChildViewById<ProgressBar>(rootView, 2131365107)
            ?: throw missingView(rootView, 2131365107)
        ViewBindings.findChildViewById<ImageView>(rootView, 2131365117)
            ?: throw missingView(rootView, 2131365117)
        val progressView = ViewBindings.findChildViewById<View>(rootView, 2131365473)
            ?: throw missingView(rootView, 2131365473)
        val progressBinding = DialogPickerBinding.bind(progressView)
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, 2131366079)
            ?: throw missingView(rootView, 2131366079)
        val toolbarBinding = ToolbarBinding.bind(toolbarView)
        // Holds the root and three nested bindings; toolbar and progressIndicator are read later
        // in this class.
        binding = ActivityOnBoardingBinding(
            rootView as ConstraintLayout, includeBinding, progressBinding, toolbarBinding
        )

        // The status bar colour depends only on isFirstLaunch. In dark mode SystemBarStyle.dark
        // takes a single scrim, so only the navigation colour is used. Example: light mode on a
        // first launch gives light(green_grey, recycler_view_gradient).
        val statusBarColor = ContextCompat.getColor(
            applicationContext,
            if (isFirstLaunch == true) R.color.green_grey else R.color.green_gradient_start
        )
        val navigationColorHex =
            ContextCompat.getColor(applicationContext, R.color.recycler_view_gradient)

        val isDarkMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val systemBarStyle = if (isDarkMode) {
            SystemBarStyle.dark(navigationColorHex)
        } else {
            SystemBarStyle.light(statusBarColor, navigationColorHex)
        }
        enableEdgeToEdge(systemBarStyle)

        // Added on every onCreate, recreation included, and paired with the removal in onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleListenerOnBoarding(applicationContext).also { appLifecycleListener = it }
        )
        setTheme(R.style.Theme_Draleto)
        setContentView(binding.root)
        SystemBarHelper.configure(this)

        val root = binding.root
        root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(root, this, LiveDataObserver2(3)))
        // The orientation is locked to portrait unless the isLargeCard boolean resource is true.
        if (!resources.getBoolean(R.bool.isLargeCard)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val navController = findNavController(R.id.fragmentContainerView)

        isRedoingDiet = intent?.getBooleanExtra("isRedoingDiet", false) ?: false

        Log.i("MRedoDiet", "mRedoDiet =$isRedoingDiet")

        if (isPaywallEnabled) {
            onBoardingViewModel.validationState.value = true
        }

        // popUpTo the activity destination with inclusive removes the start entry, so back from
        // onBoardingFragment does not return to the graph's start screen.
        if (isRedoingDiet) {
            val args = Bundle().apply {
                putBoolean("isRedoingDiet", isRedoingDiet)
            }
            navController.navigate(
                R.id.onBoardingFragment, args, navOptions {
                    popUpTo(R.id.onBoardingActivity) {
                        inclusive = true
                    }
                })

        } else {
            subscriptionViewModel.loadProducts(
                this.application, flowType = FlowType.ONBOARDING
            )
        }

        // The redo, first-launch and completed-flow checks are independent. If more than one flag
        // is set, each one navigates in turn and the last navigate decides the screen shown.
        if (isFirstLaunch == true) {
            val navOptions = navOptions {
                popUpTo(R.id.onBoardingActivity) {
                    inclusive = true
                }
            }
            val args = Bundle()
            if (isForcingPaywall == true) {
                args.putBoolean(
                    "ARGS_IS_FORCING_GO_TO_PAYWALL", true
                )
            }
            navController.navigate(
                R.id.welcomeFragment, args, navOptions
            )

            if (isFirstLaunch == true) {
                // An observer with an empty body keeps dailyRecordLive active for this lifecycle;
                // its values are not used here.
                plannerViewModel.dailyRecordLive.observe(this) {}
            }
        }

        // A missing extra, or extra data without onboardingLastData, finishes the activity. Unless
        // shouldResetMeal is set, the meal-building fields are nulled and the food items emptied
        // on the deserialized object itself, which is then stored as completeData. Each view model
        // field is set to a part of that one onboardingLastData graph, so they all share the same
        // objects.
        if (isCompletedFlow == true) {
            val navOptions = navOptions {
                popUpTo(R.id.onBoardingActivity) {
                    inclusive = true
                }
            }
            val args = Bundle()
            onBoardingCompleteData?.let {
                it.onboardingLastData?.let { onboardingLastData ->
                    if (!shouldResetMeal) {
                        it.typeOfBuilMeal = null
                        it.mealData = null
                        it.suggestionType = null
                        it.onboardingLastData?.scaleData?.foodData?.items = ArrayList()
                        it.typeOfBuilMeal = null
                    }
                    onBoardingViewModel.userLastData = onboardingLastData
                    onBoardingViewModel.foodData = onboardingLastData.scaleData.foodData
                    onBoardingViewModel.scaleData = onboardingLastData.scaleData
                    onBoardingViewModel.foodLanguage =
                        onboardingLastData.scaleData.foodData.databaseLanguage
                    onBoardingViewModel.initialActivityData =
                        onboardingLastData.scaleData.foodData.activityData
                    onBoardingViewModel.activityData =
                        onboardingLastData.scaleData.foodData.activityData
                    onBoardingViewModel.personalData =
                        onboardingLastData.scaleData.foodData.activityData.personalData
                    onBoardingViewModel.userData =
                        onboardingLastData.scaleData.foodData.activityData.personalData.objectiveData
                    onBoardingViewModel.completeData = it

                    // Route order: pending meal data goes to resumeToPausedItemsFragment;
                    // otherwise isRedirectEnabled picks progressFragment, and otherwise
                    // resumeProgressFragment. Each route passes an empty Bundle and pops the start
                    // entry.
                    pendingMealData?.let {
                        navController.navigate(
                            R.id.resumeToPausedItemsFragment,
                            args,
                            navOptions
                        )
                    } ?: run {
                        if (isRedirectEnabled) {
                            navController.navigate(
                                R.id.progressFragment,
                                args,
                                navOptions
                            )
                        } else {
                            navController.navigate(
                                R.id.resumeProgressFragment,
                                args,
                                navOptions
                            )
                        }
                    }

                } ?: run {
                    finish()
                }
            } ?: run {
                finish()
            }
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Only the top padding follows the system bar inset, and the other paddings stay as they
        // are. The insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar.toolbar) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
            insets
        }

        // These collectors run in lifecycleScope without repeatOnLifecycle, so they stay active
        // while the activity is stopped and end only when it is destroyed.
        lifecycleScope.launch {
            onBoardingViewModel.flowShowImage.collect { show ->
                binding.toolbar.backButton.isVisible = show
            }
        }

        lifecycleScope.launch {
            onBoardingViewModel.flowTopOffset.collect {
                // Only the pair's second value is passed on, as the keyboard offset.
                onBoardingViewModel.setPixelsKeyBoard(it.second)
            }
        }

        lifecycleScope.launch {
            onBoardingViewModel.flowToolbarTitle.collect { title ->
                binding.toolbar.toolbar.title = title
            }
        }

        // Every extras key is logged, but only "DeepLinkSingularLoginTokenResponse" is acted on.
        // The plain as cast throws ClassCastException if that key holds another type. Validation
        // needs both uid and validUntil to be non-null and a connection; without a connection a
        // toast shows instead.
        intent.let { intent ->
            Log.d("intentttt", intent.toString())
            Log.d("intentttt", intent.data.toString())
            Log.d("intentttt", intent.extras.toString())
            intent.extras?.let {
                for (key in it.keySet()) {
                    Log.d("key", key.toString())
                    when (key) {
                        "DeepLinkSingularLoginTokenResponse" -> {
                            // Deep link login: validate the received token while showing progress
                            val deepLinkResult =
                                it.get(key) as DeepLinkSingularLoginTokenResponse
                            deepLinkResult.uid?.let { uid ->
                                deepLinkResult.validUntil?.let { validUntil ->
                                    if (this.hasInternetConnection()) {
                                        this.setLoading(true)
                                        // The animator loops every 500 ms until validation returns. Its
                                        // animated value must be an Int, or the cast in the
                                        // listener throws.
                                        onBoardingViewModel.progressAnimator?.let { progressAnimator ->
                                            binding.progressIndicator.indeterminateViewProgressBar.let { indicator ->
                                                progressAnimator.duration = 500
                                                progressAnimator.repeatCount =
                                                    ValueAnimator.INFINITE
                                                val updateListener =
                                                    ValueAnimator.AnimatorUpdateListener { animation ->
                                                        val progress =
                                                            animation.animatedValue as Int
                                                        indicator.progress = progress
                                                    }
                                                progressUpdateListener = updateListener
                                                progressAnimator.addUpdateListener(updateListener)
                                                progressAnimator.start()
                                            }
                                        }

                                        // The callback ignores the result value, so success and
                                        // failure alike clear loading and stop the animator.
                                        onBoardingViewModel.validUser(uid, validUntil)
                                            .observeResult(this) {
                                                this@OnBoardingActivity.setLoading(false)
                                                stopProgressAnimator()
                                            }
                                    } else Toast.makeText(
                                        this,
                                        getString(2132017655),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Asks the decor view to dispatch insets again 200 ms later on the main thread, so the
        // toolbar's insets listener runs again.
        Handler(Looper.getMainLooper()).postDelayed({
            window.decorView.requestApplyInsets()
        }, 200)


        // loadData and userLiveData are observed with empty bodies, so they run for this lifecycle
        // while their values go unused here.
        onBoardingViewModel.loadData().observeResult(this) {}
        userViewModel.userLiveData.observe(this) {}
        // The same indicator is also driven by the deep-link animator; both write its progress
        // while both are running.
        onBoardingViewModel.stepState.observe(this) { progress ->
            binding.progressIndicator.indeterminateViewProgressBar.setProgressCompat(
                progress, true
            )
        }

        lifecycleScope.launch {
            onBoardingViewModel.flowLoading.collect { isLoading ->
                this@OnBoardingActivity.setLoading(isLoading)
            }
        }

        lifecycleScope.launch {
            // Every emission calls navigateAfterOnboarding, so a repeated emission submits and
            // navigates again.
            onBoardingViewModel.flowOnBoardingCompleted.collect {
                navigateAfterOnboarding()
            }
        }


        // The onboarding's event collectors (app.ui.callbacks4): the family-plan invite a link
        // opened the app with shows its join sheet; the others follow the view model's events.
        lifecycleScope.launch { PriveRiaCollector(this@OnBoardingActivity).collect() }
        lifecycleScope.launch { with(ImageStateCollector(this@OnBoardingActivity)) { collect() } }
        lifecycleScope.launch { InsetsCollector(this@OnBoardingActivity).collect() }
        lifecycleScope.launch { NavigationCollector(this@OnBoardingActivity).collect() }
        lifecycleScope.launch { ResetCollector(this@OnBoardingActivity).collect() }

        // The debounce ignores taps within 500 ms. Back goes through the dispatcher, so callbacks
        // registered by navigation or fragments handle it first.
        setDebouncedClickListener(longDelay, binding.toolbar.backButton, this) {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * Removes only the listener this activity added, then cancels the animator. A second call
     * finds progressUpdateListener null, so it only cancels again.
     */
    private fun stopProgressAnimator() {
        onBoardingViewModel.progressAnimator?.let { animator ->
            progressUpdateListener?.let { animator.removeUpdateListener(it) }
            animator.cancel()
        }
        progressUpdateListener = null
    }

    override fun onDestroy() {
        // Done before super.onDestroy, so the process lifecycle holds no reference to this
        // activity's listener afterwards.
        appLifecycleListener?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        appLifecycleListener = null
        stopProgressAnimator()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item triggers back, but the method still returns super's result rather than
            // true.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, including the first one after onCreate, with resumeSync first.
        onBoardingViewModel.resumeSync()
        onBoardingViewModel.resumeCheck()
    }


}
