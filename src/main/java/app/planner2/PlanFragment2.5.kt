package app.planner2

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanBinding
import app.compose.util.AppUtils
import app.data.preferences.AppPreferences
import app.helpers.AppHelpers
import app.meal.suggestions.RecyclerScrollListener
import app.repository.IntentExtras
import app.sync.DraletoEventLogger
import app.ui.actions2.DismissOnClickListener
import app.ui.actions2.ViewUtils
import app.util3.AppUtilsKt
import fasting.FastingViewModel
import app.plan.actions.ConfigurationPlanViewModel
import app.exercises.PlanExerciseViewModel
import app.progress.CheckInViewModel
import app.database.DatabaseViewModel
import app.pushnotification.sheet.HomeViewModel
import app.priveria.ui.BundleFactory
import priveria.coroutines.PriveRiaViewModel
import app.paywall2.PaywallViewModel
import plansync.PlanSyncViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialobOject
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.customviews.CustomSwipeRefreshLayout
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordData
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import plan.ui.models.MealItemMenuOption
import plan.ui.models.MealViewParams
import plan.ui.models.MenuDivider
import plan.ui.models.MenuEntry
import collections.CollectionUtils
import utils.FitiaUtils
import utils.PermissionsManager
import listeners.ActionListener
import exercise.ExerciseActionListener
import records.DailyRecordActionListener

class PlanFragment2 : BasePlannerFragment(),
    ActionListener, ExerciseActionListener, DailyRecordActionListener {
    /**
     * Requires currentUser and plannerViewModel.selectedRecordHolder to hold values; otherwise the
     * !! throws. The suggestions LiveData is observed through viewLifecycleOwner, so delivery
     * stops with the view.
     */
    override fun showMealSuggestions(type: Int) {
        val user = currentUser

        val loadedMealType = FilterData.calculateMealToSuggest(user!!)

        Log.d("mealNotification", loadedMealType.toString())

        val mealType = type

        // Determine suggestion type: 0 opens recipes, 1 opens foods
        val positionSuggestion =
            preferences.preferences.getString("LAST_POSITION_BUILD_MEAL", "")
        // A stored "recipe" or "food" choice overrides the diet setting. The empty default, or any
        // other value, falls back to the user's plannerSuggestionType.
        val suggestionType =
            when (positionSuggestion) {
                "recipe" -> 0
                "food" -> 1
                else -> currentUser!!
                    .diet
                    .plannerSuggestionType
            }

        // Any suggestion type other than 0 is reported as the foods tab.
        val isRecipeSelected =
            suggestionType == 0

        // Analytics event, only for known meal types
        val analyticsManager = draletoAnalyticsManager
        val eventUser = currentUser!!
        // Example: type 2 maps to "lunch". Type 5 maps to null, so no event is logged, but the
        // suggestions are still loaded.
        val mealName =
            when (mealType) {
                0 -> "breakfast"
                1 -> "midmorning"
                2 -> "lunch"
                3 -> "midAfternoon"
                4 -> "dinner"
                else -> null
            }
        if (mealName != null) {
            // Example bundle: meal=lunch, tab=recipes, premium=true.
            val bundle = bundleOf("meal" to mealName, "tab" to if (isRecipeSelected) "recipes" else "foods")
            bundle.putBoolean("premium", eventUser.isPremium)
            Log.d("LogEvent", "======== logevent setMealSuggestionButtonTap ========== $bundle")
            analyticsManager.analytics().logEvent(bundle, "mealSuggestionsButtonTap")
        }

        // Find Meal object for the type
        val allMeals =
            AppHelpers.getMealIterator(
                plannerViewModel.selectedRecordHolder.value!!
            )

        // Picks the first meal whose type id equals the requested type. If none matches, it uses
        // the first meal of the selected record. The selected record must be non-null here.
        val currentMeal =
            allMeals.asSequence().firstOrNull { meal ->
                meal.mealTypeModel.id == mealType
            } ?: CollectionUtils.firstItem(
                plannerViewModel.selectedRecordHolder.value!!.mealProgress.meals,
            )

        // Load suggestion data (LiveData)
        val getDataLiveData =
            plannerViewModel.getMealSuggestions(currentMeal.mealTypeModel.id, currentMeal.realRegistrationDate)

        // Observe result
        AppUtils.observeLiveData(getDataLiveData, viewLifecycleOwner, MealActionHandler(currentMeal, this, 1))


    }

    private var binding: PlanBinding? = null
    private val scrollDecoration = RecyclerScrollListener(requireContext(), setupScrollListener())

    private var onboardingDialog: PlannerObserver? = null
    private var goalDialog: PlannerObserver? = null
    private var lunchDialog: PlannerObserver? = null
    private var dailyRecordObserver: PlannerObserver? = null
    private var mealTrackerObserver: PlannerObserver? = null
    private var breakfastSection: ObserverAdapter? = null
    private var lunchSection: ObserverAdapter? = null
    private var dailyRecord: DailyRecord? = null
    /**
     * A null result, for example a cancelled screen, does nothing. If addFoodsFromFilter returns
     * null, nothing is observed. Otherwise handler code 3 runs with no meal.
     */
    private val launcher =
        registerForActivityResult<Any?, Any?>(SelectAddMealForResult()) { data ->
            if (data != null) {
                val filterData = data as FilterData?

                val user = currentUser

                plannerViewModel
                    .addFoodsFromFilter(filterData, user!!)
                    .takeIf { it != null }
                    ?.let { liveData ->
                        AppUtils.observeLiveData(
                            liveData,
                            viewLifecycleOwner,
                            MealActionHandler(
                                null,
                                this@PlanFragment2,
                                3,
                            ),
                        )
                    }
            }
        }
    /**
     * Only a true result continues. Images are sent only when the lazy value is a
     * PaywallViewModel. After that, a sync is requested and permissions are checked again.
     */
    private val cameraLauncher2 =
        registerForActivityResult<Any?, Any?>(
            TakePicture(),
        ) { result ->
            if ((
                    result as Boolean
                )
            ) {
                val manager = draletoUtilsRefactor
                if (mealRecordViewModelLazy.value!! is PaywallViewModel) {
                    manager.sendCameraImagesToChat(mealRecordViewModel)
                }
                planStateViewModel.requestSync(true)

                permissionsManager
                    .checkPermissions(requireContext())
                    .observe(
                        viewLifecycleOwner,
                    ) { permission ->
                        permissionsManager.onPermissionResult(permission as DietaryPermission)
                    }
            }
        }
    /**
     * The plan is reloaded before the sync request, so the sync starts from the state after the
     * delete. A false result does nothing.
     */
    private val deleteLauncher =
        registerForActivityResult<Any?, Any?>(
            BasePlannerFragment.DeleteMealForResult(),
        ) { result ->
            val isDeleted = result as Boolean
            if (isDeleted) {
                plannerViewModel.reloadPlan()
                planStateViewModel.requestSync(true)

                permissionsManager
                    .checkPermissions(requireContext())
                    .observe(
                        viewLifecycleOwner,
                    ) { permission ->
                        permissionsManager.onPermissionResult(permission as DietaryPermission)
                    }
            }
        }
    /**
     * Only a granted result leads to the voice subscription check.
     */
    private val permissionLauncher =
        registerForActivityResult<Any?, Any?>(
            BasePlannerFragment.AudioRecordingPermissionActivity(),
        ) { result ->
            val isVoiceEnabled = result as Boolean
            if (isVoiceEnabled) {
                draletoUtilsRefactor.checkVoiceSubscription(
                    requireActivity(),
                )
            }
        }
    /**
     * Only a non-null result causes permissions to be checked again.
     */
    private val coachLauncher =
        registerForActivityResult<Any?, Any?>(
            PlanSyncActivity(),
        ) { result ->
            if (result != null) {
                val evaluation = result as EvaluationData?

                permissionsManager
                    .checkPermissions(requireContext())
                    .observe(
                        viewLifecycleOwner,
                    ) { permission ->
                        permissionsManager.onPermissionResult(permission as DietaryPermission)
                    }
            }
        }

    val injectedViewModel: PlannerViewModel by injectViewModelsDelegate(PlannerViewModel::class.java)

    lateinit var draletoUtilsRefactor: FitiaUtils

    lateinit var permissionsManager: PermissionsManager

    lateinit var draletoAnalyticsManager: DraletoEventLogger

    /**
     * The factory lambda reads the lateinit draletoUtilsRefactor. If it runs before that property is
     * assigned, it throws UninitializedPropertyAccessException.
     */
    private val plannerViewModelLazy = injectViewModels {
        val fragment = this

        BundleFactory.create(fragment, fragment.arguments, draletoUtilsRefactor)
    }

    private val mealRecordViewModelLazy = injectViewModels { paywallViewModelFactory }

    private val goalViewModelLazy = injectViewModels { goalViewModelFactory }

    private val billingViewModelLazy = injectViewModels { viewModelFactory }

    private val chatViewModelLazy = injectViewModels { checkInViewModelFactory }

    private val foodSearchViewModelLazy = injectViewModels { planExerciseViewModelFactory }

    private val mealTrackerViewModelLazy = injectViewModels { databaseViewModelFactory }

    private val userViewModelLazy = injectViewModels { homeViewModelFactory() }

    private val preferencesLazy = injectDependencies { preferences }

    /**
     * The factory reads the lateinits draletoAnalyticsManager and permissionsManager, plus
     * injectedViewModel. All of them must be ready before planStateViewModel is first read.
     */
    private val planStateViewModelLazy = injectViewModels {
        this.getVmFactory(
            draletoAnalyticsManager,
            injectedViewModel.repository,
            this.preferences,
            permissionsManager,
            injectedViewModel.userRepository,
            injectedViewModel.syncManager,
        )
    }
    private val activityViewModelLazy = injectViewModels { fastingViewModelFactory }

    /**
     * Throws NullPointerException if read before onCreateView has set binding.
     */
    val requiredBinding: PlanBinding
        get() = binding!!

    val dailyRecordData: DailyRecordData?
        get() {
            val args = getArguments()
            var dailyRecordData: DailyRecordData? = null
            // On API 33 and above the record is read through IntentExtras. Below that, the untyped
            // getSerializable is used with a safe cast. Null arguments or a value of another type
            // give null.
            if (args !== null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                dailyRecordData = IntentExtras.getDailyRecordData(args)
            } else if (args !== null) {
                dailyRecordData =
                    args.getSerializable("ARGS_DAILY_RECORD_DATA") as? DailyRecordData
            }

            return dailyRecordData
        }

    /**
     * These getters cast the lazy values. A factory that produces another type throws
     * ClassCastException on first read.
     */
    val secondaryViewModel: FastingViewModel
        get() = activityViewModelLazy.value as FastingViewModel

    val mealTrackerViewModel: DatabaseViewModel
        get() = mealTrackerViewModelLazy.value as DatabaseViewModel

    val userViewModel: HomeViewModel
        get() = userViewModelLazy.value as HomeViewModel

    val mealRecordViewModel: PaywallViewModel
        get() = mealRecordViewModelLazy.value as PaywallViewModel

    val planStateViewModel: PlanSyncViewModel
        get() = planStateViewModelLazy.value as PlanSyncViewModel

    val plannerViewModel: PlannerViewModel
        get() = plannerViewModelLazy.value as PlannerViewModel

    val preferences: AppPreferences
        get() = preferencesLazy.value as AppPreferences

    /**
     * Null until userLiveData has a value. Several callers use !! on it.
     */
    val currentUser: User?
        get() = userViewModel.userLiveData.value as User?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The passed inflater and container are not used. Inflating with a null root drops the
        // layout params declared on the XML root.
        val inflater = LayoutInflater.from(requireContext())
        val layoutResId = R.layout.plan
        val generatedView = inflater.inflate(layoutResId, null, false)

        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.recyclerView
        val recyclerView: RecyclerView? =
            AppUtilsKt.findViewByIdInChildren<RecyclerView?>(generatedView, id)
        // Both views are required. If either is missing, the exception names the resource of the
        // id that was being looked up last.
        if (recyclerView != null) {
            id = R.id.swipe_refresh
            val swipeRefreshLayout: CustomSwipeRefreshLayout? =
                AppUtilsKt.findViewByIdInChildren<CustomSwipeRefreshLayout?>(generatedView, id)
            if (swipeRefreshLayout != null) {
                // The layout root is cast to FrameLayout, so a different root type throws
                // ClassCastException.
                binding = PlanBinding(generatedView as FrameLayout, recyclerView, swipeRefreshLayout)
                return binding!!.root
            }
        }
        val missingId = generatedView.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    /**
     * Observers kept in fields are removed one by one. The rest are removed by owner.
     * viewLifecycleOwner is still available during onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        android.util.Log.d("TAGPLAN", "ON DESTROY PAGER " + dailyRecord?.dailyRecordID)

        onboardingDialog?.let {
            plannerViewModel.onboardingState.removeObserver(
                it,
            )
        }
        breakfastSection?.let { userViewModel.userLiveData.removeObserver(it) }
        lunchSection?.let { secondaryViewModel.fastingState.removeObserver(it) }
        lunchDialog?.let { planStateViewModel.syncStatus.removeObserver(it) }

        secondaryViewModel.fastingProgress.removeObservers(viewLifecycleOwner)
        plannerViewModel.plannerUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.mealUpdates.removeObservers(viewLifecycleOwner)

        plannerViewModel
            .observeMetricsForGraph()
            .removeObservers(viewLifecycleOwner)
        plannerViewModel.progressUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.goalUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.recordUpdates.removeObservers(viewLifecycleOwner)
        this.userViewModel.removeObserverWeekPlans(viewLifecycleOwner)
        dailyRecordObserver?.let { plannerViewModel.dailyRecordChanges.removeObserver(it) }
        mealTrackerObserver?.let { mealTrackerViewModel.trackedMeals.removeObserver(it) }
        plannerViewModel.weekUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.planRegeneration.removeObservers(viewLifecycleOwner)
        userViewModel.profileUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.dayChangeEvent.removeObservers(viewLifecycleOwner)
        mealRecordViewModel.purchaseState.removeObservers(viewLifecycleOwner)
        plannerViewModel.dayRefreshEvent.removeObservers(viewLifecycleOwner)
        plannerViewModel.offerUpdates.removeObservers(viewLifecycleOwner)
        plannerViewModel.mealDeletion.removeObservers(viewLifecycleOwner)

        binding?.let { b ->
            val recyclerView: RecyclerView = b.recyclerView
            recyclerView.h0(scrollDecoration)
        }

        wl.D_2.l(viewLifecycleOwner.lifecycleScope.coroutineContext)

        // Limpiar el adapter y desvincular el RecyclerView
        binding!!.recyclerView.setLayoutManager(null)
        binding!!.recyclerView.setAdapter(null)

        // Remover listener de ViewTreeObserver
        binding!!.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(EmptyGlobalLayoutListener())
    }

    override fun onResume() {
        super.onResume()

        // Edit mode is turned off every time the screen comes back to the foreground.
        plannerViewModel.editModeState.value = false

        // A failure while reading the flag or showing the dialog is printed and swallowed. This
        // lets onResume still reach the swipe-refresh update below.
        try {
            val isRedoPlan = plannerViewModel
                .planRepository
                .localDataSource
                .appPreferences
                .preferences
                .getBoolean("REDO_PLAN", false)

            if (isRedoPlan) {
                val plannerViewModel = this.plannerViewModel

                // Launched on Dispatchers.IO in the view model's scope, so the work is tied to the
                // view model rather than to this view.
                plannerViewModel.viewModelScope.launch(Dispatchers.IO, block = RedoPlanCoroutine(plannerViewModel, null))

                val title = getString(2132021755)
                val message = getString(2132021756)
                val buttonText = getString(2132017212)
                val dialogModel: AlertDialobOject =
                    AlertDialobOject(
                        title,
                        message,
                        0,
                        buttonText,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true,
                        false,
                        false,
                        null,
                        null,
                        false,
                    )
                ViewUtils.showDialog(this, dialogModel)

                // The record is observed only when one is held. PlannerObserver then runs with
                // code 9.
                if (dailyRecord != null) {
                    AppUtils.observeLiveData(
                        plannerViewModel
                            .observeDailyRecord(
                                dailyRecord!!.dailyRecordID,
                            ),
                        viewLifecycleOwner,
                        PlannerObserver(this, 9),
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        println("RESUME")

        try {
            // Swipe-to-refresh is enabled only for premium users. A null user leaves it disabled.
            binding!!.swipeRefreshLayout.setEnabled(currentUser?.isPremium==true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Does not call super, so no state is saved here.
    }

    /**
     * A null meal gives no popup and returns null. The meal is looked up by id in the live record
     * and may be null when passed to the handlers. Codes 0 to 4 match forYou, list, database, scan
     * and voice.
     */
    override fun showMealMenu(view: View?, selectedMeal: Meal?): PopupWindow? {
        if (selectedMeal == null) return null

        val dailyRecordLive = plannerViewModel.dailyRecordLive.value
        val dailyRecord = dailyRecordLive
        val meal =
            dailyRecord?.mealProgress?.meals?.find { it.id == selectedMeal.id }

        val context = requireContext()
        val menuItems =
            ArrayList<MenuEntry>().apply {
                add(
                    MealItemMenuOption(
                        key = "forYou",
                        title = context.getString(R.string.foryou),
                        iconResId = R.drawable.ic_for_you_menu,
                        action = MealMenuActionHandler(
                            this@PlanFragment2,
                            meal,
                            0
                        ),
                    ),
                )
                add(MenuDivider)
                add(
                    MealItemMenuOption(
                        key = "list",
                        title = context.getString(R.string.RECENT),
                        iconResId = R.drawable.ic_our_list_menu,
                        action = MealMenuActionHandler(
                            this@PlanFragment2,
                            meal,
                            1
                        ),
                    ),
                )
                add(MenuDivider)
                add(
                    MealItemMenuOption(
                        key = "database",
                        title = context.getString(R.string.database),
                        iconResId = R.drawable.ic_menu_book,
                        action = MealMenuActionHandler(
                            this@PlanFragment2,
                            meal,
                            2
                        ),
                    ),
                )
                add(MenuDivider)
                add(
                    MealItemMenuOption(
                        key = "scan",
                        title = context.getString(R.string.scan_button),
                        iconResId = R.drawable.ic_barcode,
                        action = MealMenuActionHandler(
                            this@PlanFragment2,
                            meal,
                            3
                        ),
                    ),
                )
                // The divider is added together with the voice entry, so the menu never ends with
                // a divider.
                if (preferences.isParameterTallariaVoice) {
                    add(MenuDivider)
                    add(
                        MealItemMenuOption(
                            key = "voice",
                            title = context.getString(R.string.voice),
                            iconResId = R.drawable.ic_mic_new,
                            action = MealMenuActionHandler(
                                this@PlanFragment2,
                                meal,
                                4
                            ),
                        ),
                    )
                }
            }


        val menuItemsCopy = CollectionUtils.copyList(menuItems)

        // The 35 dp padding on every side, together with clipToPadding false, leaves room for the
        // card's 12 dp elevation shadow so it is not cut off.
        val padding = ViewUtils.dpToPx(35f)
        val popup = PopupWindow(context)

// 1. Wrap card in a FrameLayout for shadow/background/margins
        val wrapper = FrameLayout(context)
        wrapper.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        wrapper.setPadding(padding, padding, padding, padding) // space for shadow
        wrapper.setClipToPadding(false)

        popup.contentView = wrapper
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        // A background drawable is set so that outside touches can dismiss the popup. Colour 0 is
        // fully transparent, so only the card's own background is visible.
        popup.setBackgroundDrawable(ColorDrawable(0))

// 2. Card view to overlay shadow above
        val viewCard = LinearLayout(context)
        viewCard.orientation = LinearLayout.VERTICAL
        viewCard.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        viewCard.minimumWidth = ViewUtils.dpToPx(250f)
        // Modern shadow and style
        viewCard.background = ContextCompat.getDrawable(context, R.drawable.popup2_white_rounded_bg)
        viewCard.elevation = ViewUtils.dpToPx(12f).toFloat()

        viewCard.setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.shadowColor))
        viewCard.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.shadowColor))
        wrapper.addView(viewCard)

        for (menuItems in menuItemsCopy) {
            // Each row gets the popup, so choosing an entry can dismiss it.
            val item = createMenuItemView(context, menuItems, popup)
            viewCard.addView(item)
        }

// Clicking the wrapper dismisses the popup
        wrapper.setOnClickListener(DismissOnClickListener(popup, 2))

// 2. Measure the wrapper's actual size
        wrapper.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        // The wrapper is measured UNSPECIFIED before it is shown, so width and height are its
        // natural content size including the padding. The offsets below are computed from these
        // values.
        val width = wrapper.getMeasuredWidth()
        val height = wrapper.getMeasuredHeight()

// 3. Screen size
        val screenHeight = context.getResources().getDisplayMetrics().heightPixels

// 4. Anchor view position
        val anchorLocation = IntArray(2)
        view!!.getLocationOnScreen(anchorLocation)
        val anchorY = anchorLocation[1]
        val anchorHeight = view.getHeight()

        // Example: a 400 px tall popup gets a default offset of -100 px, so it overlaps the anchor
        // by a quarter of its own height. With anchorY 1500, anchor height 100, padding 105 and a
        // 1920 px screen, the check gives 1500 + 100 - 100 + 400 + 105 = 2005, which is more than
        // 1920, so the popup opens upward.
        val defaultYOffsetDown = -(height / 4)
        val spaceBelow =
            (anchorY + anchorHeight + defaultYOffsetDown + height + padding) <= screenHeight

// 5. Y offset for popup: move down if fits, otherwise up
        val yOff =
            if (spaceBelow) {
                // When it opens upward, the offset is -(400 + 100) + 105 = -395. That lifts the
                // popup above the anchor, and the padding is added back because it is only shadow
                // space.
                defaultYOffsetDown
            } else {
                -(height + anchorHeight) + padding
            }

// 6. Popup X position: centered on the anchor
        popup.showAsDropDown(
            view,
            view.getWidth() / 2 - width / 2,
            yOff,
        )

        // Kept so that dismissPopups can close this menu later.
        mealMenuPopup = popup
        return popup
    }

    /**
     * Each popup is dismissed and then cleared, so repeated calls do nothing.
     */
    fun dismissPopups() {
        helpPopup?.dismiss()
        foodPopup?.dismiss()
        helpPopup = null
        foodPopup = null

        itemMenuPopup?.dismiss()
        itemMenuPopup = null

        mealMenuPopup?.dismiss()
        mealMenuPopup = null
    }

    fun createComposeParams(): ComposeParams {
        // Arguments are positional. The order, including the null slots, must match the
        // ComposeParams constructor.
        val composeParams: ComposeParams = ComposeParams(
            this,  // Fragment
            userViewModel,  // HomeViewModel
            plannerViewModel,  // PlannerViewModel
            mealTrackerViewModel,  // DatabaseViewModel
            billingViewModelLazy.value as ConfigurationPlanViewModel,
            foodSearchViewModelLazy.value as PlanExerciseViewModel,
            chatViewModelLazy.value as CheckInViewModel,
            draletoUtilsRefactor,  // FitiaUtils
            goalViewModelLazy.value as PriveRiaViewModel,
            secondaryViewModel,  // FastingViewModel
            planStateViewModel,  // PlanSyncViewModel
            plannerViewModel.userRepository.dataSources.userAPIRepository,
            null,
            draletoAnalyticsManager,  // DraletoEventLogger
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            permissionsManager,
            null,
        )

        return composeParams
    }

    val mealViewParams: MealViewParams
        get() {
            // Uses the live record first and falls back to the selected record. It throws if both
            // are null or if currentUser is null. Every read builds new ComposeParams.
            val record =
                plannerViewModel.dailyRecordLive.value
                    ?: plannerViewModel.selectedRecordHolder.value!!
            return MealViewParams(
                dailyRecord = record,
                currentUser = currentUser!!,
                context = requireContext(),
                params = createComposeParams(),
                hasFeatureQuestion = true,
                hasFeatureTooltipSupport = true,
                draletoAnalytics = permissionsManager,
                bottomSheetLauncher = mealRecordViewModel,
                viewModel2 = planStateViewModel,
                launcher = launcher,
                filterMealActivityLauncher = permissionLauncher,
                deleteMealActivityLauncher = deleteLauncher,
            )
        }

    private var helpPopup: PopupWindow? = null
    private var foodPopup: PopupWindow? = null
    private var itemMenuPopup: PopupWindow? = null
    private var mealMenuPopup: PopupWindow? = null

    companion object {
        val TAG: String = PlanFragment2::class.java.simpleName
    }
}
