/*
 * Serves as the base for the app's bottom-sheet dialog fragments. It builds an expanded sheet
 * dialog whose container applies window insets itself, and reports opening and dismissal to a
 * state manager when one has been assigned. User, daily-record and unit-preference values come
 * from view models scoped to the hosting activity. When user or record data is missing, the
 * accessors and availability checks restart from the splash screen or dismiss the sheet. The
 * remaining helpers are for subclasses to call from their own setup: failure observers that show
 * an alert dialog, inset and keyboard listeners that move margins or translation,
 * keyboard-visibility tracking, and a result launcher. mBottomSheetBehavior exists only after the
 * dialog has been shown.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import app.sync.DraletoEventLogger
import app.locale.AppConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashLogger
import app.database.DatabaseViewModel
import app.ui.actions2.dpToPx
import app.ui.actions2.showAlertDialog
import app.ui.actions2.ViewUtils
import launcher.ActivityLauncher
import app.pushnotification.sheet.HomeViewModel
import app.util.dates.AppUtils
import app.planner2.PlannerViewModel
import app.data.preferences.AppPreferences
import app.chat.ui.setLightStatusBar
import utils.FitiaUtils
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity

abstract class BaseBottomSheet : BottomSheetDialogFragment() {
    /**
     * The dialog's material container view, captured when the dialog attaches to its window. It is
     * null until then, and setBottomsheetContainerWindowInsetsListenerIme writes its margins.
     */
    private var bottomsheetContainer: View? = null
    /**
     * Assigned in the dialog's show listener. Reading it before the sheet has been shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    lateinit var bottomSheetStateManager: BottomSheetStateManager
    /**
     * The last keyboard state reported by observeKeyboardVisibility. It is shared by every layout
     * listener registered on this sheet, so a change is reported only once, when it flips.
     */
    var isKeyboardShowing = false
    var mBottomSheetDialog: BottomSheetDialog? = null
    lateinit var sharedPreferences: AppPreferences
    lateinit var draletoUtilsRefactor: FitiaUtils
    lateinit var draletoAnalyticManager: DraletoEventLogger
    /**
     * activityViewModels scopes these to the hosting activity, so the sheet reads the same
     * instances as the activity and its other fragments.
     */
    val mMenuSharedViewModels: HomeViewModel by activityViewModels()
    val mPlanViewmodel: PlannerViewModel by activityViewModels()
    /**
     * Stays null until setResponsePremiumFeature registers a launcher.
     */
    var responseTallariaVoiceLauncher: ActivityLauncher? = null

    // Without user data the session is lost, so these screens restart from the splash screen
    val mUserViewModel: User?
        get() {
            // The live user from HomeViewModel takes priority. The intent extra is read only when
            // that value is null.
            val value = mMenuSharedViewModels.userLiveData.value
                // A screen opened outside the main one (the barcode scanner) is handed its user by its opener.
                ?: activity?.intent?.getSerializableExtra("ARGS_USER") as? User
            // The check runs on every read while the value is null. Only the three activities
            // named below are restarted; anywhere else the caller just gets null.
            if (value == null) {
                // Activities are matched by simple class name, so renaming one of these classes
                // changes this behaviour.
                if (activity?.javaClass?.simpleName == "MenuActivity" ||
                    activity?.javaClass?.simpleName == "CheckInsActivity" ||
                    activity?.javaClass?.simpleName == "CompareFoodActivity"
                ) {
                    startActivity(Intent(requireContext(), SplashActivity::class.java))
                    activity?.finish()
                }
                return null
            }
            return value
        }

    /**
     * Follows the same rule for the day's record from PlannerViewModel, but with no intent
     * fallback, and only MenuActivity and CheckInsActivity restart.
     */
    val mCurrentDailyRecordViewModel: DailyRecord?
        get() {
            val value = mPlanViewmodel.dailyRecordLive.value
            if (value == null) {
                if (activity?.javaClass?.simpleName == "MenuActivity" ||
                    activity?.javaClass?.simpleName == "CheckInsActivity"
                ) {
                    startActivity(Intent(requireContext(), SplashActivity::class.java))
                    activity?.finish()
                }
                return null
            }
            return value
        }

    /**
     * Computed on first read and then kept for the sheet's lifetime. The first read needs an
     * attached context when there is no preference. Example: a user without metricPreferences
     * whose country code AppConfig counts as metric gets "kJ"; otherwise "kcal".
     */
    val kcalToShow by lazy {
        val kcalToShow = mUserViewModel?.preferences?.metricPreferences?.fetchUnitOfCalorieToShow()
        if (kcalToShow != null) {
            return@lazy kcalToShow
        }
        if (AppConfig.isMetric(draletoUtilsRefactor.provideCountryCode(requireContext()))) {
            "kJ"
        } else {
            "kcal"
        }
    }
    /**
     * Null when there is no user or no metric preferences.
     */
    val isCaloriesOrKj by lazy {
        mUserViewModel?.preferences?.metricPreferences?.fetchStringCalorieToShow(requireContext())
    }

    /**
     * Yields the preference's string, or null when there is no user or preference.
     */
    val caloriesOrKj by lazy {
        val kcalToShow =
            mUserViewModel?.preferences?.metricPreferences?.fetchStringCalorieToShow(requireContext())
        if (kcalToShow != null) {
            return@lazy kcalToShow
        }
        kcalToShow
    }

    /**
     * The saved unit is compared against the exact lowercase "kj", so "kcal" gives false. Without
     * preferences, a country that AppConfig treats as metric gives true.
     */
    val isKJ by lazy {
        val metricPreferences = mUserViewModel?.preferences?.metricPreferences
        if (metricPreferences != null) {
            return@lazy metricPreferences.energyUnit == "kj"
        }
        AppConfig.isMetric(draletoUtilsRefactor.provideCountryCode(requireContext()))
    }


    /**
     * False when there is no user, no preferences, or any value other than "imperial".
     */
    val isImperialVolumeMass by lazy {
        mUserViewModel?.preferences?.metricPreferences?.massVolumeUnit == "imperial"
    }

    // Getter-named functions for the calling code that reads these members as getX()/isX(). Kotlin
    // does not let calls reach a property through its JVM getter name, and a function with no
    // parameters under that name clashes with the getter (or, seen through the Java bases, is
    // taken for it), so each takes an unused vararg: getX() calls it, while Java still calls the
    // property's own getter.
    fun getMBottomSheetBehavior(vararg unused: Unit): BottomSheetBehavior<FrameLayout> = mBottomSheetBehavior
    fun getBottomSheetStateManager(vararg unused: Unit): BottomSheetStateManager = bottomSheetStateManager
    fun getSharedPreferences(vararg unused: Unit): AppPreferences = sharedPreferences
    fun getDraletoUtilsRefactor(vararg unused: Unit): FitiaUtils = draletoUtilsRefactor
    fun getDraletoAnalyticManager(vararg unused: Unit): DraletoEventLogger = draletoAnalyticManager
    fun getMMenuSharedViewModels(vararg unused: Unit): HomeViewModel = mMenuSharedViewModels
    fun getMPlanViewmodel(vararg unused: Unit): PlannerViewModel = mPlanViewmodel
    fun getMUserViewModel(vararg unused: Unit): User? = mUserViewModel
    fun getMCurrentDailyRecordViewModel(vararg unused: Unit): DailyRecord? = mCurrentDailyRecordViewModel
    fun getKcalToShow(vararg unused: Unit): String = kcalToShow
    fun isKJ(vararg unused: Unit): Boolean = isKJ
    fun isImperialVolumeMass(vararg unused: Unit): Boolean = isImperialVolumeMass
    /**
     * Takes a trailing vararg for the same reason as the getter-named functions above.
     */
    fun setMBottomSheetDialog(dialog: BottomSheetDialog?, vararg unused: Unit) {
        mBottomSheetDialog = dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created. The theme passed to BottomSheetDialog in
        // onCreateDialog comes from this call.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The inset setup lives in onAttachedToWindow because the container and coordinator views
        // exist only once the dialog is attached.
        mBottomSheetDialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.let { setLightStatusBar(it, false) }
                val bottomSheet =
                    findViewById<View>(com.google.android.material.R.id.container)
                bottomSheet?.let {
                    bottomsheetContainer = it
                    // Turning off fitsSystemWindows on the container and the coordinator stops the
                    // default system padding, so the listener below alone decides the padding.
                    it.fitsSystemWindows = false
                    // Example: with a 24px status bar, the container gets paddingTop 24 and
                    // paddingBottom 0, and keeps its side padding, so the sheet reaches the bottom
                    // edge.
                    ViewCompat.setOnApplyWindowInsetsListener(it) { view, insets ->
                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
                        insets
                    }
                }
                val coordinator =
                    findViewById<View>(com.google.android.material.R.id.coordinator)
                coordinator?.let {
                    it.fitsSystemWindows = false
                }
            }
        }

        mBottomSheetDialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val clMainBottomsheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            // The behavior is assigned before the readiness check, so mBottomSheetBehavior is set
            // even when the fragment is not ready; only the expansion is skipped.
            mBottomSheetBehavior = BottomSheetBehavior.from(clMainBottomsheet)
            if (!ViewUtils.isFragmentReady(this@BaseBottomSheet)) return@setOnShowListener

            val screenHeight = requireContext().resources.displayMetrics.heightPixels
            Log.d("height", screenHeight.toString())
            // Opens the sheet fully expanded instead of at its peek height.
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return mBottomSheetDialog as BottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sheets that never assign bottomSheetStateManager skip the notification instead of
        // crashing.
        if (::bottomSheetStateManager.isInitialized) {
            bottomSheetStateManager.onBottomSheetClosed(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment returns to started, so an opening can be reported
        // more than once per dismissal.
        if (::bottomSheetStateManager.isInitialized) {
            bottomSheetStateManager.onBottomSheetOpened(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Acts only inside MenuActivity.
        validateIfUserIsNullInMenuActivity()
    }

    fun isLbsToShow(): String {
        // Returns the imperial label when isImperialVolumeMass is true, otherwise the kilogram
        // label.
        return if (isImperialVolumeMass) getString(R.string.txt_lbs_units) else getString(R.string.txt_lbs_units_kg)
    }

    /**
     * A missing user is treated like a premium one and gets the "on" crown.
     */
    fun fetchIconPremiumToFunctionalities(): Int {
        // if user is not premium, return the non premium icon, default is premium
        val user = mUserViewModel
        return if (user != null) {
            if (user.isPremium) {
                 R.drawable.iconos_crown_functionalities_on
            } else {
                R.drawable.iconos_crown_functionalities_off
            }
        } else {
            R.drawable.iconos_crown_functionalities_on
        }
    }

    /**
     * Applies the same rule to the title drawable: non-premium users get the pro title, while
     * missing and premium users get the crown letters.
     */
    fun fetchIconPremiumToFunctionalitiesText(): Int {
        // if user is not premium, return the non premium icon, default is premium
        val user = mUserViewModel
        return if (user != null) {
            if (user.isPremium) {
                R.drawable.iconos_premium_functionalities_crown_on_letters
            } else {
                R.drawable.iconos_pro_functionalities_title
            }
        } else {
            R.drawable.iconos_premium_functionalities_crown_on_letters
        }
    }

    /**
     * These hooks are not called anywhere in this class, so each subclass decides when to call
     * them.
     */
    abstract fun setupViews()
    abstract fun setupListeners()
    abstract fun setupObservers()

    companion object {
        // The body of setupFailureObserver's empty default block in compiled form, as the merged provider
        // lambda (app.models.ProviderLambda kind 12/13) calls it; it does nothing and yields Unit.
        @JvmStatic
        fun createLazyValue(): Any = Unit

        /**
         * setupFailureObserver's observer body in compiled form (app.calendar.CaptureLambda kind 17):
         * runs [block], shows the failure's dialog on [sheet] (DatabaseViewModel's failures also go to
         * the crash logger) and turns the view model's failure observer off.
         */
        @JvmStatic
        fun handleFailure(block: () -> Unit, viewModel: Any?, sheet: BaseBottomSheet, failure: Throwable?) {
            // block runs before the failure is checked, so it also runs for a null failure.
            block()
            failure?.let {
                // Only DatabaseViewModel failures reach the crash logger; the dialog is shown for
                // every non-null failure.
                if (viewModel is DatabaseViewModel) {
                    CrashLogger.getInstance().recordException(it)
                }
                showAlertDialog(
                    sheet,
                    AlertDialogObject(
                        title = "Ha ocurrido un problema",
                        body = sheet.getFailureMessage(it),
                        positiveButtonText = "Entiendo",
                    ),
                )
            }
            (viewModel as BaseViewModel).deactivateFailureObserver()
        }

        /**
         * The sheet dialog's container insets, as the dialog sets them when created: the status bar
         * height on top, no bottom padding, so the sheet reaches the screen's edge. The insets pass
         * through unconsumed.
         */
        @JvmStatic
        fun applyDialogWindowInsets(view: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
            return insets
        }

        /**
         * A sheet's window insets: the sheet's view keeps its bottom clear of the navigation bar and
         * the keyboard. The insets are passed on unconsumed.
         */
        @JvmStatic
        fun handleSheetWindowInsets(view: android.view.View, insets: androidx.core.view.z0_2): androidx.core.view.z0_2 {
            val bottom = insets.a.g(
                androidx.core.view.WindowInsetsCompat.Type.navigationBars() or androidx.core.view.WindowInsetsCompat.Type.ime(),
            ).d
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            return insets
        }

        /**
         * A screen's window insets: the view keeps its top clear of the status bar and its bottom of
         * the navigation bar. The insets are passed on unconsumed.
         */
        @JvmStatic
        fun handleWindowInsets(view: android.view.View, insets: androidx.core.view.z0_2): androidx.core.view.z0_2 {
            val bars = insets.a.g(androidx.core.view.WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, bars.b, view.paddingRight, bars.d)
            return insets
        }
    }

    /**
     * The dialog is null before it is created, after it is destroyed, or when the fragment is
     * embedded in a layout instead of shown as a dialog.
     */
    fun isShownAsDialog(): Boolean = dialog != null

    /**
     * Inside MenuActivity, reading mUserViewModel while it is null already starts SplashActivity
     * and finishes the activity; the navigation here runs on top of that. The null check
     * short-circuits, so the record is read only when the user exists.
     */
    private fun validateIfUserIsNullInMenuActivity() {
        try {
            // if there is no user, go back to the splash screen
            if (activity?.javaClass?.simpleName == "MenuActivity") {
                val navHostFragment =
                    activity?.let { com.bumptech.glide.c_2.D(it, R.id.nav_host) }
                // Proceeds only when a nav host was found.
                if (navHostFragment != null) {
                    if (mUserViewModel == null || mCurrentDailyRecordViewModel == null) {
                        val isFragmentRemoved =
                            AppUtils.getFragmentStore(this).currentDestination?.id?.toString() != R.id.splashFragment.toString()
                        isFragmentRemoved.let {
                            if (it) {
                                AppUtils.getFragmentStore(this)
                                    .navigate(R.id.splashFragment, null, null)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, for example when no navigation controller is found, is printed and
            // swallowed.
            println(e)
        }
    }


    fun getFailureMessage(failure: Throwable): String {
        // Each listed Failure type supplies customMessage, and FeatureFailure supplies
        // failureMessage. Any other Throwable falls back to message, which reads "null" when the
        // message is null.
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

    /**
     * Observes with viewLifecycleOwner, so this must be called once the view exists, and the
     * observer stops when the view is destroyed. A viewModel that is not a BaseViewModel throws
     * ClassCastException. block runs on every emission, even a null one.
     */
    fun <T> setupFailureObserver(
        viewModel: T,
        block: () -> Unit = {},
    ) {
        (viewModel as BaseViewModel).failureLiveData.observe(viewLifecycleOwner) { failure ->
            block()
            failure?.let {
                // Only DatabaseViewModel failures are recorded; the dialog is shown for any
                // non-null failure.
                if (viewModel is DatabaseViewModel) {
                    CrashLogger.getInstance().recordException(it)
                }
                showAlertDialog(
                    this,
                    AlertDialogObject(
                        title = "Ha ocurrido un problema",
                        body = getFailureMessage(it),
                        positiveButtonText = "Entiendo",
                    ),
                )
            }
            (viewModel as BaseViewModel).deactivateFailureObserver()
        }
    }


    /**
     * The combined ime-or-navigationBars query gives the larger inset on each side. Example: an
     * 800px keyboard over a 48px navigation bar gives bottomMargin 800; with the keyboard hidden
     * it gives 48. The view's layout params must be MarginLayoutParams, or updateLayoutParams
     * throws.
     */
    fun setInsetsKeyboard(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, windowInsets ->
            val supportedInset =
                windowInsets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars())
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = supportedInset.bottom
            }
            // The insets are returned unconsumed, so the view's children still receive them.
            windowInsets
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun setBottomsheetContainerWindowInsetsListenerIme(dummyView: View) {
        var bottomIme = 0
        // The listener sits on dummyView, but the margins go to bottomsheetContainer (the dialog's
        // container, set when the dialog attaches to its window); while that is null nothing changes.
        ViewCompat.setOnApplyWindowInsetsListener(dummyView) { v, insets ->

            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val visibilityInsets = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Example: a visible 900px keyboard gives a 900 bottom margin; with the keyboard
            // hidden, the system-bar bottom is used instead, such as a 48px navigation bar.
            bottomIme = if (visibilityInsets) {
                imeInsets.bottom
            } else {
                systemInsets.bottom
            }
            // Keeps the container below the status bar.
            bottomsheetContainer?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemInsets.top
            }

            bottomsheetContainer?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = bottomIme
            }

            // Return inset context
            insets
        }
    }

    /**
     * Unlike setInsetsKeyboard, this ignores the navigation bar, so the margin is 0 while the
     * keyboard is hidden.
     */
    fun setInsetsKeyboardV2(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, windowInsets ->
            val supportedIme =
                windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = supportedIme.bottom
            }
            windowInsets
        }
    }

    /**
     * The keyboard observer of the sheets whose callback takes two values: whether the keyboard is
     * open and its height in pixels (0 when closed), each time it opens or closes.
     */
    fun observeKeyboardVisibility(root: View, onKeyboardChanged: (Any?, Any?) -> Any?) {
        // The height is measured in this wrapper after the inner listener decides visibility.
        // Example: root.height 2000 and a visible frame bottom of 1100 pass (true, 900); closing
        // passes (false, 0).
        observeKeyboardVisibility(root) { visible: Boolean ->
            val rect = android.graphics.Rect()
            root.getWindowVisibleDisplayFrame(rect)
            onKeyboardChanged(visible, if (visible) root.height - rect.bottom else 0)
        }
    }

    // Listen for keyboard visibility changes
    fun observeKeyboardVisibility(
        root: View,
        onKeyboardVisibilityChanged: (Boolean) -> Unit,
    ) {
        root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rect = android.graphics.Rect()
                    root.getWindowVisibleDisplayFrame(rect)
                    val screenHeight = root.height
                    // The keyboard height is the part of root below the visible window frame.
                    val keypadHeight = screenHeight - rect.bottom

                    // Threshold to determine if the keyboard is visible
                    if (keypadHeight > screenHeight * 0.15) {
                        // Only transitions fire the callback; repeated layouts in the same state
                        // do not.
                        if (!isKeyboardShowing) {
                            isKeyboardShowing = true
                            onKeyboardVisibilityChanged(true)
                        }
                    } else {
                        if (isKeyboardShowing) {
                            isKeyboardShowing = false
                            onKeyboardVisibilityChanged(false)
                        }
                    }
                }
            },
        )
    }

    /**
     * The view's bottom is recorded before the layout changes (onPrepare) and after it (onStart).
     * onProgress then offsets the view by that difference, scaled by the part of the animation
     * still to run. Example: startBottom 2000 and endBottom 1200 give 800, so translationY is 600
     * at fraction 0.25 and 0 at the end. DISPATCH_MODE_STOP keeps the animation from reaching the
     * children.
     */
    fun setInsetsWithAnimation(view: View) {
        var startBottom = 0
        var endBottom = 0
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            object: WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

                override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                    // Llamado antes de que se inicie la animación
                    // Obtenemos la posición inicial desde bottom
                    startBottom = view.bottom
                    println("startBottom "+startBottom)
                }

                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    // Llamado justo cuando comienza la animación
                    // Obtenemos el valor final de la posición al final de la animación
                    endBottom = view.bottom
                    println("endBottom "+endBottom)

                    return bounds
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    // Animations without the IME type leave translationY unchanged.
                    val imeAnimation =
                        runningAnimations.find { (it.typeMask and WindowInsetsCompat.Type.ime()) != 0 }
                            ?: return insets

                    println("diff "+(startBottom - endBottom))

                    val animationValue = (startBottom-endBottom).toFloat()
                    view.translationY = animationValue * (1 - imeAnimation.fraction)
                    return insets
                }
            }
        )
    }

    /**
     * registerForActivityResult must be called before the fragment reaches started, or it throws
     * IllegalStateException. The callback ignores the result and only runs onActionDone.
     */
    fun setResponsePremiumFeature(onActionDone: () -> Unit) {
        responseTallariaVoiceLauncher =
            registerForActivityResult(
                androidx.fragment.app.X(false),
            ) { onActionDone() }
    }

    fun isCoreDataAvailable(): Boolean {
        return try {
            // The record is read straight from the live data, so a missing record does not trigger
            // the splash restart, though reading mUserViewModel still can. When either value is
            // missing, the sheet is dismissed.
            if (mPlanViewmodel.dailyRecordLive.value == null || mUserViewModel == null) {
                dismiss()
                return false
            }
            return true
        } catch (e: Exception) {
            // A failure here, such as dismiss on a detached fragment, is printed and counted as
            // unavailable.
            println(e)
            return false
        }
    }

    fun isUserDataAvailable(): Boolean {
        return try {
            // Checks only the user; a missing record is not considered.
            if (mUserViewModel == null) {
                dismiss()
                return false
            }
            return true
        } catch (e: Exception) {
            println(e)
            return false
        }
    }

    fun initOnBoardingAgain() {
        // Finishes the current activity and starts onboarding; startActivity needs the fragment to
        // be attached.
        val intent = Intent(requireContext(), OnBoardingActivity::class.java)
        activity?.finish()
        startActivity(intent)
    }

    fun isCoreDataAvailableToInit(): Boolean {
        return try {
            if (mUserViewModel == null || mCurrentDailyRecordViewModel == null) {
                // ProfilePlanActivity gets a new SplashActivity without finishing itself, while
                // other hosts navigate their graph to splashFragment.
                if (activity is ProfilePlanActivity) {
                    startActivity(Intent(requireContext(), SplashActivity::class.java))
                } else {
                    AppUtils.getFragmentStore(this).navigate(R.id.splashFragment, null, null)
                }
                return false
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure of this navigation is logged and the method still returns false.
            try {
                AppUtils.getFragmentStore(this).navigate(R.id.splashFragment, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

    fun getScreenHeight(context: Context): Int {
        return try {
            // On API 30 and later, the activity's current window bounds are used, and height is
            // bottom minus top. Older versions, and any exception, use the display metrics of the
            // given context.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Usar la nueva API para API 30+
                val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
                val bounds = windowMetrics.bounds
                Rect(bounds.left, bounds.top, bounds.right, bounds.bottom).height()
            } else {
                // Usar el método anterior para APIs < 30
                context.resources.displayMetrics.heightPixels
            }
        } catch (e: Exception) {
            // En caso de error, usar el método tradicional
            context.resources.displayMetrics.heightPixels
        }
    }
    /**
     * Keeps view's bottom margin at the keyboard's height (0 while it is hidden); currentFragment is
     * the sheet's child screen shown at the time (null before any), which keeps its own insets.
     */
    fun setInsets(view: View, currentFragment: Fragment?) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = imeHeight
            v.layoutParams = params
            insets
        }
    }

    /**
     * The keyboard-following bottom margin of view (the form below) for sheets that are also
     * embedded in a screen: horizontalMarginTop and topMargin (pixels, when given) set the view's
     * side and top margins; with isTherapeuticPlanActive the IME insets are not applied.
     * onKeyboardToggle and onInsetsApplied get the view's new bottom margin (pixels, a Double) and
     * onImeAnimationEnd whether the keyboard is open, each time the insets are applied.
     */
    fun setViewWindowInsetsListenerIme(
        view: View,
        bottomMarginKeyboardOpen: Float,
        bottomMarginKeyboardClosed: Float,
        isTherapeuticPlanActive: Boolean,
        horizontalMarginTop: Int? = null,
        topMargin: Int? = null,
        onKeyboardToggle: (Any?) -> Any? = {},
        onInsetsApplied: (Any?) -> Any? = {},
        onImeAnimationEnd: (Any?) -> Any? = {},
    ) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            horizontalMarginTop?.let {
                // A single value sets both side margins.
                params.leftMargin = it
                params.rightMargin = it
            }
            topMargin?.let { params.topMargin = it }
            view.layoutParams = params
        }
        // Forwards with applyImeInsets inverted. The callback reads the bottom margin back after
        // the listener has written it, so the callbacks receive the new value; for example, a
        // 100px margin is passed as 100.0.
        setViewWindowInsetsListenerIme(
            view, bottomMarginKeyboardOpen, bottomMarginKeyboardClosed,
            applyImeInsets = !isTherapeuticPlanActive,
            onKeyboardOpened = { open: Boolean ->
                val margin = ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0).toDouble()
                onKeyboardToggle(margin)
                onInsetsApplied(margin)
                onImeAnimationEnd(open)
            },
        )
    }

    /**
     * The margins are given in dp and converted with dpToPx; the open value applies while the
     * keyboard shows and the closed value otherwise. The view's params must be MarginLayoutParams.
     * This also installs the same translation animation as setInsetsWithAnimation, replacing any
     * earlier animation callback on the view.
     */
    fun setViewWindowInsetsListenerIme(
        view: View,
        bottomMarginKeyboardOpen: Float,
        bottomMarginKeyboardClosed: Float,
        applyImeInsets: Boolean = true,
        onKeyboardOpened: (Boolean) -> Unit = {},
    ) {
        val initialMarginBottomIme = bottomMarginKeyboardOpen
        val initialMarginButtomKeyboardClosed = bottomMarginKeyboardClosed
        var startBottom = 0
        var endBottom = 0

        ViewCompat.setOnApplyWindowInsetsListener(view) { view, windowInsets ->
            val systemInsects =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // imeIndects holds the navigation-bar insets and insetsBtttomNavigation the IME
            // insets, whatever their names say.
            val imeIndects =
                windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            val insetsBtttomNavigation = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            println("insetsBtttomNavigation view $insetsBtttomNavigation")
            println("insetsSystemBars view $systemInsects")

            // The keyboard counts as shown whenever the IME bottom inset is above 0.
            val imeVisible = insetsBtttomNavigation.bottom > 0
            val marginBottomIme = if (imeVisible) {
                initialMarginBottomIme
            } else {
                initialMarginButtomKeyboardClosed
            }

            val marginBottomImePx = marginBottomIme.dpToPx()
            // Example: open 16dp with an 800px keyboard gives dpToPx(16) + 800 when applyImeInsets
            // is true, or just dpToPx(16) when it is false. With the keyboard closed, 24dp and a
            // 48px navigation bar give dpToPx(24) + 48.
            if (insetsBtttomNavigation.bottom > 0) {
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin =
                        if (applyImeInsets) marginBottomImePx + insetsBtttomNavigation.bottom else marginBottomImePx
                }
                onKeyboardOpened.invoke(true)
            } else {
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin =
                        if (applyImeInsets) marginBottomImePx + imeIndects.bottom else marginBottomImePx
                }
                onKeyboardOpened.invoke(false)
            }
            // Unlike the other helpers, this consumes the insets, so the view's children receive
            // none.
            WindowInsetsCompat.CONSUMED
        }
        ViewCompat.setWindowInsetsAnimationCallback(view, object :
            WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                // Llamado antes de que se inicie la animación
                // Obtenemos la posición inicial desde bottom
                startBottom = view.bottom
                println("startBottom $startBottom")
            }

            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                // Llamado justo cuando comienza la animación
                // Obtenemos el valor final de la posición al final de la animación
                endBottom = view.bottom
                println("endBottom $endBottom")

                return bounds
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                // Only an IME animation moves the view; startBottom minus endBottom, scaled by the
                // remaining fraction, returns the view to translationY 0 when the animation ends.
                val imeAnimation =
                    runningAnimations.find { (it.typeMask and WindowInsetsCompat.Type.ime()) != 0 }
                        ?: return insets

                println("diff " + (startBottom - endBottom))

                val animationValue = (startBottom - endBottom).toFloat()
                view.translationY = animationValue * (1 - imeAnimation.fraction)
                println("endBottom ${view.translationY}")


                return insets
            }
        })
    }
}
