/*
 * Base class for rounded bottom-sheet dialogs that share user and daily-record state with their
 * host activity through activity-scoped view models. The dialog it builds drops the default
 * system-window fitting and pads its container by the status-bar height. Opening and closing are
 * reported to a BottomSheetStateManager, which a subclass or caller must assign. Unit helpers,
 * failure dialogs and premium icons all read the user getter, and that getter can start
 * SplashActivity and finish the host when no user is loaded. The keyboard and inset helpers move a
 * given view by changing its bottom margin and translationY, so that view needs
 * MarginLayoutParams.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import app.planner2.isPremium
import app.locale.AppConfig
import utils.FitiaUtils
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import analytics2.CrashLogger
import app.chat.ui.setLightStatusBar
import app.data.preferences.AppPreferences
import app.database.DatabaseViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import analytics.FitiaAnalyticManager
import app.ui.actions2.showAlertDialog
import app.ui.actions2.dpToPx as toPixels
import androidx.navigation.fragment.findNavController as getFragmentStore
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity

abstract class BaseBottomSheetRounded : BottomSheetDialogFragment() {
    /**
     * Computed once on first read and then cached, so later preference changes are not picked up;
     * null while no user or metric preferences exist.
     */
    val isCaloriesOrKj: String? by lazy {
        mUserViewModel
            ?.preferences
            ?.metricPreferences
            ?.fetchStringCalorieToShow(requireContext())
    }

    /**
     * The unit string comes from metric preferences first; if the user, the preferences or the
     * returned unit is null, the device country decides between "kJ" and "kcal".
     */
    val kcalToShow: String? by lazy {
        mUserViewModel?.preferences?.metricPreferences?.fetchUnitOfCalorieToShow()
            ?: if (
                AppConfig.usesKilojoules(
                    draletoUtilsRefactor.getCountryCode(requireContext())
                )
            )
                "kJ"
            else "kcal"
    }

    /**
     * True only when energyUnit is exactly the lowercase "kj"; for example energyUnit "kcal" gives
     * false and the country is never consulted, which happens only when metric preferences are
     * missing.
     */
    val isKJ: Boolean by lazy {
        mUserViewModel?.preferences?.metricPreferences?.let { it.energyUnit == "kj" }
            ?: AppConfig.usesKilojoules(
                draletoUtilsRefactor.getCountryCode(requireContext())
            )
    }

    /**
     * A missing user or missing preferences gives false, because null never equals "imperial".
     */
    val isImperialVolumeMass: Boolean by lazy {
        mUserViewModel?.preferences?.metricPreferences?.massVolumeUnit == "imperial"
    }

    /**
     * Picks the lb or kg string resource by isImperialVolumeMass, so the first call fixes the
     * answer for the sheet's lifetime.
     */
    fun isLbsToShow(): String {
        return if (isImperialVolumeMass) {
            getString(R.string.lb)
        } else {
            getString(R.string.kg)
        }
    }

    val caloriesOrKj: String? by lazy {
        mUserViewModel
            ?.preferences
            ?.metricPreferences
            ?.fetchStringCalorieToShow(requireContext())
    }

    /*Error handling and show a alert dialog*/
    //########################### Error handling and show a alert dialog
    fun <T> setupFailureObserver(viewModel: T, block: () -> Unit = {}) {
        (viewModel as BaseViewModel).failureLiveData.observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so call this once the view exists; viewModel is
            // cast to BaseViewModel, and any other type throws here. block runs on every emission,
            // even a null one.
            block()
            it?.let { failure ->
                if (viewModel is DatabaseViewModel) {
                    // Only DatabaseViewModel failures are also sent to the crash logger; failures
                    // from every other view model only show the dialog.
                    CrashLogger.getInstance().capture(failure)
                }
                // The dialog body comes from getFailureMessage; the title and button label are
                // fixed strings.
                showAlertDialog(
                    AlertDialogObject(
                        "Ha ocurrido un problema",
                        getFailureMessage(failure),
                        0,
                        "Entiendo",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true
                    )
                )
            }
            (viewModel as BaseViewModel).deactivateFailureObserver()
        }
    }

    /**
     * Each listed Failure subtype supplies its own customMessage, and FeatureFailure supplies
     * failureMessage; any other Throwable falls back to message, where toString turns a null
     * message into the text "null".
     */
    fun getFailureMessage(failure: Throwable): String {
        return when (failure) {
            is Failure.GooglePlayServicesError -> failure.customMessage
            is Failure.AuthentifationError -> failure.customMessage
            is Failure.QonversionError -> failure.customMessage
            is Failure.ErrorWithMessage -> failure.customMessage
            is Failure.UnknownError -> failure.customMessage
            is Failure.FirebaseError -> failure.customMessage
            is Failure.RoomDatabaseError -> failure.customMessage

            is Failure.DataNotFound -> failure.customMessage
            is Failure.FeatureFailure -> failure.failureMessage
            else -> failure.message.toString()
        }
    }

    /*Lateinit variables in all the classes*/
    //########################### Lateinit variables in all the classes
    lateinit var sharedPreferences: AppPreferences
    /**
     * Nothing in this class assigns these; reading one before a subclass or caller sets it throws
     * UninitializedPropertyAccessException, and only bottomSheetStateManager is guarded with
     * isInitialized.
     */
    lateinit var draletoAnalyticManager: FitiaAnalyticManager
    lateinit var draletoUtilsRefactor: FitiaUtils
    lateinit var bottomSheetStateManager: BottomSheetStateManager
    /*Bottom sheet dialog variables*/
    //########################### Bottom sheet dialog variables
    private lateinit var bottomsheetContainer: View
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * onCreateDialog returns its dialog without storing it here, so this stays null unless set
     * elsewhere.
     */
    var mBottomSheetDialog: BottomSheetDialog? = null
    /**
     * theme is the style set in onCreate, because setStyle runs before this dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            object : BottomSheetDialog(requireContext(), theme) {
                override fun onAttachedToWindow() {
                    super.onAttachedToWindow()

                    // Passing false gives light status-bar icons over the sheet's backdrop.
                    window?.let { setLightStatusBar(it, false) }

                    // Turning off fitsSystemWindows leaves padding to this listener: the top gets
                    // the system-bar inset and the bottom 0, and returning the insets unconsumed
                    // lets children still see them.
                    findViewById<View>(R.id.container)?.let { container ->
                        container.fitsSystemWindows = false
                        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets -> v.setPadding(v.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, v.paddingRight, 0); insets }
                    }
                    // The coordinator also stops fitting system windows, so it adds no padding of
                    // its own over the container's.
                    findViewById<View>(R.id.coordinator)?.let { coordinator ->
                        coordinator.fitsSystemWindows = false
                    }
                }
            }
        return dialog
    }

    /**
     * Notifies the manager only if one was assigned, and pairs with the report made in onStart.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (::bottomSheetStateManager.isInitialized) {
            bottomSheetStateManager.onBottomSheetClosed(this)
        }
    }

    /**
     * onStart runs on every start, for example when returning from the background, so
     * onBottomSheetOpened can be reported again before a matching close.
     */
    override fun onStart() {
        super.onStart()
        if (::bottomSheetStateManager.isInitialized) {
            bottomSheetStateManager.onBottomSheetOpened(this)
        }
    }

    /**
     * setStyle must come before the dialog is created so that theme resolves to
     * AppThemeTransparent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppThemeTransparent
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the view exists, this can send MenuActivity back to the splash screen when core
        // data is missing.
        validateIfUserIsNullInMenuActivity()

    }

    /**
     * Both view models are scoped to the host activity, so they share state with its other
     * fragments and may only be touched while the fragment is attached.
     */
    val mPlanViewmodel: PlannerViewModel by activityViewModels()
    val mMenuSharedViewModels: HomeViewModel by activityViewModels()
    /**
     * The daily record is checked first, and && short-circuits, so when it is null the user getter
     * (and its splash redirect) is not read; the sheet is dismissed and false is returned. Any
     * exception is printed and also gives false.
     */
    fun isCoreDataAvailable(): Boolean {
        return try {
            if (mPlanViewmodel.dailyRecordLive.value != null && mUserViewModel != null) {
                true
            } else {
                dismiss()
                false
            }
        } catch (e: Exception) {
            println(e)
            false
        }
    }

    /**
     * Each read with no daily record inside MenuActivity or CheckInsActivity (matched by simple
     * class name) starts SplashActivity, finishes the host and yields null; in other hosts it just
     * yields null.
     */
    val mCurrentDailyRecordViewModel: DailyRecord?
        get() {
            return mPlanViewmodel.dailyRecordLive.value
                ?: run {
                    if (
                        activity?.javaClass?.simpleName == "MenuActivity" ||
                        activity?.javaClass?.simpleName == "CheckInsActivity"
                    ) {
                        val intent = Intent(requireContext(), SplashActivity::class.java)
                        startActivity(intent)
                        activity?.finish()
                    }
                    null
                }
        }
    /**
     * A null user dismisses the sheet and returns false; reading mUserViewModel can itself
     * redirect to splash first.
     */
    fun isUserDataAvailable(): Boolean {
        return try {
            if (mUserViewModel == null) {
                dismiss()
                false
            } else {
                true
            }
        } catch (e: Exception) {
            println(e)
            false
        }
    }
           /**
            * Same redirect pattern as mCurrentDailyRecordViewModel, but CompareFoodActivity is
            * also in the list of hosts; every read repeats the check, so repeated reads can start
            * SplashActivity more than once.
            */
           val mUserViewModel: User?
        get() {
            return mMenuSharedViewModels.userLiveData.value
                ?: run {
                    if (
                        activity?.javaClass?.simpleName == "MenuActivity" ||
                        activity?.javaClass?.simpleName == "CheckInsActivity" ||
                        activity?.javaClass?.simpleName == "CompareFoodActivity"
                    ) {
                        val intent = Intent(requireContext(), SplashActivity::class.java).apply {}
                        startActivity(intent)
                        activity?.finish()
                    }
                    null
                }
        }

    /**
     * Navigation.findNavController throws when the activity has no such nav host, and the catch
     * turns that into a printed message with no navigation.
     */
    private fun validateIfUserIsNullInMenuActivity() {
        try {
            println(activity?.javaClass?.simpleName)
            println("MenuActivity")
            if (activity?.javaClass?.simpleName == "MenuActivity") {
                if (
                    activity?.let { fragmentActivity ->
                        Navigation.findNavController(
                            fragmentActivity,
                            R.id.nav_host_fragment_container
                        )
                    } != null
                ) {
                    // The || short-circuits, so the daily-record getter is read only when a user
                    // exists; either getter may already have started SplashActivity before the
                    // navigate call.
                    if (mUserViewModel == null || mCurrentDailyRecordViewModel == null) {
                        // Navigation is skipped when the current destination id, as a string,
                        // equals the splash action's id.
                        if (getFragmentStore().currentDestination?.id.toString() != R.id.action_global_to_splashActivity.toString()) {
                            getFragmentStore().navigate(R.id.action_global_to_splashActivity)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            println(e)
        }
    }

    //########################### Create observers
    abstract fun setupObservers()
    /**
     * The base never calls these abstract hooks; each subclass chooses when observers, views and
     * listeners are set up.
     */
    abstract fun setupViews()
    abstract fun setupListeners()

    /**
     * Starts as true before any layout pass has been measured.
     */
    var isKeyboardShowing = true


    /**
     * Adds a new global layout listener on each call and never removes it, so the callback fires
     * on every layout pass, not only on changes. Example: root height 2000 and visible bottom 1200
     * give 800 > 300, so shown; a visible bottom of 1900 gives 100, so hidden with 100 reported.
     */
    fun observeKeyboardVisibility(
        root: View,
        onKeyboardVisibilityChanged: (isVisible: Boolean, keyboardHeight: Int) -> Unit
    ) {
        root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                root.getWindowVisibleDisplayFrame(r)
                val screenHeight = root.height
                val keypadHeight = screenHeight - r.bottom

                if (keypadHeight > screenHeight * 0.15) {
                    // Keyboard is shown
                    isKeyboardShowing = true
                    onKeyboardVisibilityChanged(true, keypadHeight)
                } else {
                    // Keyboard is hidden
                    isKeyboardShowing = false
                    onKeyboardVisibilityChanged(false, keypadHeight)
                }
            }

        })
    }


    /**
     * The margins are in dp and converted with toPixels. startBottom and endBottom are shared
     * between the insets listener and the animation callback, and the view needs
     * MarginLayoutParams or updateLayoutParams throws.
     */
    fun setViewWindowInsetsListenerIme(
        view: View,
        bottomMarginKeyboardOpen: Float,
        bottomMarginKeyboardClosed: Float,
        applyImeInsets: Boolean = true,
        isEnabled: Boolean = true,
        restBottomNavigatorHeight: Int? = null,
        restNavigatorHeight: Int? = null,
        onNavigatorValue: (Double) -> Unit = {},
        onKeyboardHeight: (Double) -> Unit = {},
        onKeyboardOpened: (Boolean) -> Unit = {}
    ) {
        var startBottom = 0
        var endBottom = 0
        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->

            if (!isEnabled) {
                // A disabled listener consumes the insets without touching the margin, so children
                // get no insets either.
                return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
            }
            val insetsSystemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val insetsBtttomNavigation = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val insetsKeyboard = insets.getInsets(WindowInsetsCompat.Type.ime())

            println("insetsBtttomNavigation view $insetsKeyboard")
            println("insetsSystemBars view $insetsSystemBars")

            // The callbacks receive raw pixel insets on every dispatch, before the margin is
            // chosen.
            onNavigatorValue(insetsBtttomNavigation.bottom.toDouble())
            onKeyboardHeight(insetsKeyboard.bottom.toDouble())

            val newSystemBottomIme =
                if (insetsKeyboard.bottom > 0) {
                    bottomMarginKeyboardOpen.toPixels()
                } else bottomMarginKeyboardClosed.toPixels()

            // Keyboard open: the margin is ime + open margin − restBottomNavigatorHeight. Example:
            // ime 900, open margin 48 px, rest 150 gives 798.
            if (insetsKeyboard.bottom > 0) {
                val imeHeight = insetsKeyboard.bottom


                val calculatedPadding =
                    imeHeight + newSystemBottomIme - (restBottomNavigatorHeight ?: 0)
                v.updateLayoutParams<ViewGroup.MarginLayoutParams>{
                    // With applyImeInsets false, only the converted dp margin is used and the
                    // keyboard height is ignored.
                    this.bottomMargin = if (applyImeInsets) {
                        calculatedPadding
                    } else newSystemBottomIme
                }
                onKeyboardOpened(true)
            } else {
                // The navigation bar height is only added when no restNavigatorHeight is given
                val calculatedPadding =
                    newSystemBottomIme + (if (restNavigatorHeight == null) insetsBtttomNavigation.bottom else 0)

                // Example: closed margin 24 px and navigation bar 130 give 154 when
                // restNavigatorHeight is null; any non-null value gives 24, since only its
                // nullness matters.
                v.updateLayoutParams<ViewGroup.MarginLayoutParams>{
                    this.bottomMargin = if (applyImeInsets) {
                        calculatedPadding
                    } else newSystemBottomIme
                }

                onKeyboardOpened(false)
            }
            // Consuming here stops descendants from receiving these insets.
            WindowInsetsCompat.CONSUMED
        }
        // onPrepare records the bottom before the inset change and onStart records it after
        // relayout. onProgress then offsets by the difference times (1 − fraction), so the view
        // starts at its old position and slides into place: start 1800 and end 1000 give 800, then
        // 400 at half, then 0. Non-IME animations pass through unchanged.
        ViewCompat.setWindowInsetsAnimationCallback(view, object :
            WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                startBottom = view.bottom
                println("startBottom $startBottom")
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                val imeAnimation =
                    runningAnimations.find { it.typeMask and WindowInsetsCompat.Type.ime() != 0 }
                        ?: return insets
                println("diff ${startBottom - endBottom}")
                view.translationY = (startBottom - endBottom) * (1 - imeAnimation.interpolatedFraction)
                println("endBottom ${view.translationY}")
                return insets
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                endBottom = view.bottom
                println("endBottom $endBottom")
                return bounds
            }
        })
    }


    /**
     * A missing user gets the yellow star, the same as a premium user; only a known non-premium
     * user gets the gray one.
     */
    fun fetchIconPremiumToFunctionalities(): Int {
        return mUserViewModel?.let {
            if (it.isPremium()) {
                R.drawable.ic_yellow_star_premium
            }else{
                R.drawable.gray_star_premium
            }
        } ?:  R.drawable.ic_yellow_star_premium
    }
    /**
     * Same rule as above: the yellow icon shows unless a user is loaded and is not premium.
     */
    fun fetchIconPremiumToFunctionalitiesText(): Int {
        return mUserViewModel?.let {
            if (it.isPremium()) {
                R.drawable.ic_subcription_yellow_start
            }else{
                R.drawable.ic_subscription_start
            }
        } ?:  R.drawable.ic_subcription_yellow_start
    }


    /**
     * Sets the bottom margin to the keyboard height (0 while hidden) and passes the insets on
     * unconsumed; the view's layout params must be MarginLayoutParams.
     */
    fun setInsets(
        view: View,
        currentFragment: Fragment
    ) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = imeHeight
            v.layoutParams = params
            insets
        }
    }


    /**
     * Only the slide animation from setViewWindowInsetsListenerIme, with no insets listener;
     * pairing it with setInsets animates the margin change.
     */
    fun setInsetsWithAnimation(
        view: View
    ) {
        var startBottom = 0
        var endBottom = 0
        ViewCompat.setWindowInsetsAnimationCallback(view, object :
            WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                startBottom = view.bottom
                println("startBottom $startBottom")
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                val imeAnimation =
                    runningAnimations.find { it.typeMask and WindowInsetsCompat.Type.ime() != 0 }
                        ?: return insets
                println("diff ${startBottom - endBottom}")
                view.translationY = (startBottom - endBottom) * (1 - imeAnimation.interpolatedFraction)
                return insets
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                endBottom = view.bottom
                println("endBottom $endBottom")
                return bounds
            }
        })
    }

    companion object {
        // The body of setupFailureObserver's empty default block in compiled form, as the merged provider
        // lambda (app.models.ProviderLambda kind 12/13) calls it; it does nothing and yields Unit.
        @JvmStatic
        fun createLazyValue(): Any = Unit

        /**
         * setupFailureObserver's observer body in compiled form (app.calendar.CaptureLambda kind 18):
         * runs [block], shows the failure's dialog on [sheet] (DatabaseViewModel's failures also go to
         * the crash logger) and turns the view model's failure observer off.
         */
        @JvmStatic
        fun handleFailureObserved(block: () -> Unit, viewModel: Any?, sheet: BaseBottomSheetRounded, failure: Throwable?) {
            // block runs before the null check, and deactivation follows whether or not a failure
            // arrived; a viewModel that is not a BaseViewModel, including null, makes the final
            // cast throw.
            block()
            failure?.let {
                if (viewModel is DatabaseViewModel) {
                    CrashLogger.getInstance().capture(it)
                }
                showAlertDialog(
                    sheet,
                    AlertDialogObject(
                        title = "Ha ocurrido un problema",
                        body = sheet.getFailureMessage(it),
                        positiveButtonText = "Entiendo",
                        singleOption = true,
                    ),
                )
            }
            (viewModel as BaseViewModel).deactivateFailureObserver()
        }

        /**
         * A rounded sheet's content insets, as [setInsets] applies them: the bottom margin is the
         * keyboard's height (0 while hidden). The insets pass through unconsumed.
         */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // The cast throws if the view's parent gives it layout params that are not
            // MarginLayoutParams.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            view.layoutParams = params
            return insets
        }

        /**
         * The sheet dialog's container insets, as the dialog sets them when attached: the status bar
         * height on top, no bottom padding. The insets pass through unconsumed.
         */
        @JvmStatic
        fun applyDialogWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // Left and right padding are kept; the top is replaced with the system-bar inset and
            // the bottom is forced to 0.
            view.setPadding(view.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, view.paddingRight, 0)
            return insets
        }
    }
}
