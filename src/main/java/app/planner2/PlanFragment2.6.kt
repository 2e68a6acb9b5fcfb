package app.planner2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import bottomsheets.CoachBottomSheet
import bottomsheets.GeassBottomSheet
import chat.ChatSource
import chat.ChatSubSource
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.core.customviews.CustomSwipeRefreshLayout
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import app.util.dates.AppUtils
import exercise.ExerciseActionListener
import app.helpers.AppHelpers
import kotlinx.coroutines.launch
import listeners.ActionListener
import livedata.observeOnce
import app.compat.TypefaceMealHelper
import app.plan.ui.PlanAdapter
import app.meals.ui.CoachHelpers
import records.DailyRecordActionListener
import app.locale.SearchSource
import app.session.task.DeferredAction
import time.TimeUtils
import app.ui.fragments.AppCountDownTimer
import transitions.ActivityTransitionOptions
import app.binding.PlanBinding
import app.ui.actions2.ViewUtils
import java.util.Date

/**
 * Plan screen fragment: it renders the daily record, handles banner dismissals from the plan list
 * and opens the log, search and coach flows. It listens for plan items, exercises and daily
 * records.
 */
class PlanFragment2 :
    BasePlannerFragment(),
    ActionListener,
    ExerciseActionListener,
    DailyRecordActionListener {
    private var _binding: PlanBinding? = null
    /**
     * Throws if read before the view is created or after _binding is cleared, so only use it while
     * the view exists.
     */
    private val binding: PlanBinding get() = _binding!!
    var planAdapter: PlanAdapter? = null
    var dailyRecord: DailyRecord? = null
    var planObserver: Observer<Any?>? = null
    var bottomSheetStateManager: BottomSheetStateManager? = null
    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var initFragmentObservable: Observer<DailyRecord>
    val timer = AppCountDownTimer(this)
    /**
     * Activity result launchers must be registered before the fragment is created, which is why
     * both are field initializers. Their results are ignored.
     */
    val coachLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When the session is not ready, nothing is observed and no list is shown.
        if (!checkSessionReady()) return
        System.currentTimeMillis()

        // Reset before the observer below is attached. showDailyRecord sets it back to true once a
        // record has been shown.
        plannerViewModel.setInitFragmentIsReadyToUpdateDailyRecord(false)

        // OBSERVER FRAGMENT STATE
        initFragmentObservable = Observer { dailyRecord -> showDailyRecord(dailyRecord) }
        plannerViewModel.initFragmentIsReadyToUpdate
            .observe(
                viewLifecycleOwner,
                initFragmentObservable,
            )

        Log.d(
            "INIT_PLANNER",
            "EXECUTINGG DailyRecordIDsELETED ${plannerViewModel.deletedDailyRecordId} dailyrecordData ${dailyRecordData?.dailyRecordID}",
        )
        // True only when create-view is blocked and the deleted record is not the one this
        // fragment holds. Every path below shows an empty record first. The real record arrives
        // later through the observer, which calls showDailyRecord with the flag false.
        val shouldCreateView =
            plannerViewModel.isBlockedCreateView &&
                plannerViewModel.deletedDailyRecordId != dailyRecordData?.dailyRecordID
        when (shouldCreateView) {
            true -> {
                println("blockedcreateview")

                populateRecyclerViewPlanner(createEmptyDailyRecord(), true)

                return
            }

            else -> {
                currentUser
                if (dailyRecordData != null) {
                    val emptyDailyRecord = createEmptyDailyRecord()
                    populateRecyclerViewPlanner(emptyDailyRecord, true)
                    return
                }
            }
        }
        Log.d(
            "INIT_PLANNER",
            "dailyrecordData ES NULO",
        )

        populateRecyclerViewPlanner(createEmptyDailyRecord(), true)
    }

    override fun showLogMealSheet() {
        ViewUtils.registerPlanListener(this, preferences.getIsPhoneVibrationEnabled())

        // Throws if no daily record has been loaded yet.
        val dailyRecord = plannerViewModel.dailyRecordLive.getValue()!!
        val meals = dailyRecord.mealProgress.meals
        val mealsList: MutableList<com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal>

        // pickMeal receives a separate list, not the record's own meal collection.
        mealsList = ArrayList(meals.size)
        for (meal in meals) {
            mealsList.add(meal)
        }
        val currentMealDefault = ViewUtils.pickMeal(mealsList)
        val scanSource = currentMealDefault?.mealTypeModel?.id
        println("currentMealDefault ${scanSource}")
        // The progress value is set only when a default meal was picked. The sheet still opens
        // with a null meal type.
        if (currentMealDefault != null) {
            mealTrackerViewModel.setProgressValue(currentMealDefault.mealTypeModel.id)
        }
        val searchSource = SearchSource.SCANNER
        val mealTypeId = currentMealDefault
        val searchScreen = searchSource
        val isFromMealDetail = false
        val openScanAtStart = true
        val mealItemId = null
        // bit mask of the parameters left at their default values
        val flags = 1960
        val fragment =
            TypefaceMealHelper.newLogItemSheet(
                mealTypeId,
                searchScreen,
                isFromMealDetail,
                openScanAtStart,
                mealItemId,
                flags,
            )
        fragment
            .show(parentFragmentManager, "LOGITEMBOTTOMSHEET")
    }

    fun showDailyRecord(dailyRecord: DailyRecord) {
        plannerViewModel.setInitFragmentIsReadyToUpdateDailyRecord(true)

        androidx.core.view.M_2.l(binding.planRv, false)
        createComposeParams().planViewModel!!
        this@PlanFragment2.dailyRecord = dailyRecord

        // Counts each record shown to a premium user. A missing key reads as 0, so the first
        // premium view stores 1.
        if (currentUser!!
                .isPremium()
        ) {
            val countTimesPremium =
                preferences.preferences.getInt("TIMES_IN_PLAN_VIEW_AS_PREMIUM", 0) + 1
            androidx.fragment.app.e0_2.w(preferences.preferences, "TIMES_IN_PLAN_VIEW_AS_PREMIUM", countTimesPremium)
        }
        val t2 = System.currentTimeMillis()
        populateRecyclerViewPlanner(this@PlanFragment2.dailyRecord!!, false)
        // A missing key reads as -1, which matches no milestone. Under the old logic the dialog
        // appears only when the stored count is exactly 5, 25, 50, 100, 160, 250 or 500.
        val countTimesInNpsPlanView = preferences.preferences.getInt("countTimesInPrincipalFragment", -1)
        val countTimesPremium = preferences.preferences.getInt("TIMES_IN_PLAN_VIEW_AS_PREMIUM", 0)
        Log.d("NPS_DATA", "timeinplanview $countTimesInNpsPlanView")
        if (preferences.showNewLogicNps == false) {
            if (countTimesInNpsPlanView == 5 ||
                countTimesInNpsPlanView == 25 ||
                countTimesInNpsPlanView == 50 ||
                countTimesInNpsPlanView == 100 ||
                countTimesInNpsPlanView == 160 ||
                countTimesInNpsPlanView == 250 ||
                countTimesInNpsPlanView == 500
            ) {
                showNpsDialog()
            }
        } else {
            preferences.npsData?.let { npsData ->
                val dailyRecordIDs =
                    plannerViewModel.planDataLive.value?.dailyRecordIDByDailyRecordPlanDataListFiltered ?: emptyList()
                npsData.requireShowNps(dailyRecordIDs)
            }.also { println("times per view ${it}") }
            // Missing NPS data counts as not required. The timestamp is saved with the current
            // time before the dialog is shown.
            if (preferences.npsData?.requireShow ?: false) {
                preferences.setNpsData(
                    preferences.npsData?.copy(
                        timestamp = Date().time,
                    ),
                )
                showNpsDialog()
            }
        }

        if (mealRecordViewModel.loadingLiveData.value != null) {
            val mealsDetailByDailyRecordDetailList = mealRecordViewModel.mealsLiveData.value as ArrayList<*>?
            mealsDetailByDailyRecordDetailList?.isEmpty()
        }
        ViewUtils.setRecyclerEnabled(binding.planRv, true)

        // Runs after the queued layout work. It receives t2, the time taken just before the list
        // was populated.
        binding.planLayout.post(
            DeferredAction(this, t2),
        )
        // Shown only when the stored flag is exactly 0. The flag is set to 1 before showing, so
        // the sheet appears once, and a missing key (-1) shows nothing.
        if (preferences.preferences.getInt("ARGS_IS_NEW_FEATURE_DRALETO_GEASS", -1) == 0) {
            preferences.setNewFeatureDraletoGeass(1)
            val bottomSheet = GeassBottomSheet()
            val args = Bundle()
            bottomSheet.arguments = args
            bottomSheet.show(parentFragmentManager, "")
        }
        if (preferences.preferences.getInt("isNewFeatureDraletoCoach", -1) == 0) {
            preferences.setIsNewFeatureDraletoCoach(1)
            val bottomSheet = CoachBottomSheet()
            bottomSheet.show(parentFragmentManager, "")
        }

        // Cancelled together with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            checkSubscription()
        }

        (binding.planSwipe as CustomSwipeRefreshLayout)
            .isEnabled = currentUser!!.isPremium()
        (binding.planSwipe as CustomSwipeRefreshLayout).setOnRefreshListener(this)
        (binding.planSwipe as CustomSwipeRefreshLayout).setListenerSwipe(this)

        if (preferences.isReactiveSubscriptionShown()) {
            preferences.setCookingMode(true)
            ViewUtils.setScreenActive(this, true)
            ViewUtils.setSwipeListenerActive(this, true)
            plannerViewModel
                .loadPlanForDate(dailyRecord.realRegistrationDate)
                .observeOnce(viewLifecycleOwner, Observer { })
        } else {
            ViewUtils.setScreenActive(this, false)
        }
    }

    override fun onBannerAction(
        planPosition: Int,
        action: String,
    ) {
        // Every known action removes the banner at planPosition, and most also store a preference
        // that keeps it hidden. An unknown action does nothing.
        when (action) {
            "starts in" -> {
                val startDate =
                    preferences
                        .currentDailyRecordMealPlanBuilder
                        ?.let { builder -> AppUtils.fromUtcFields(Date(builder.date)) }
                if (startDate != null) {
                    val endDate: Date? =
                        preferences.currentDailyRecordMealPlanBuilder?.let { builder ->
                            AppUtils.fromUtcFields(Date(builder.dateEnd))
                        }
                    if (endDate != null) {
                        // The logged length is one more than debugDaysDiff(end, start). It is
                        // logged only when both builder dates exist.
                        draletoAnalyticsManager.logTapBannerClose(action, AppUtils.debugDaysDiff(endDate, startDate) + 1)
                    }
                }

                planAdapter?.removeBanner(planPosition, action)

                CoachHelpers.saveBooleanPref(
                    preferences.preferences,
                    "BANNER_MEAL_PLAN_BUILDER_STARTS_IN",
                    false,
                )
            }

            "end days" -> {
                val record =
                    preferences
                        .currentDailyRecordMealPlanBuilder
                        ?.let { builder -> AppUtils.fromUtcFields(Date(builder.date)) }
                if (record != null) {
                    val date: Date? =
                        preferences.currentDailyRecordMealPlanBuilder?.let { builder ->
                            AppUtils.fromUtcFields(Date(builder.dateEnd))
                        }
                    if (date != null) {
                        draletoAnalyticsManager.logTapBannerClose(action, AppUtils.debugDaysDiff(date, record) + 1)
                    }
                }

                planAdapter?.removeBanner(planPosition, action)

                preferences.setShowBannerEndsIn(false)
                // Today's start, converted to UTC milliseconds, marks the last day the ends-in
                // banner was dismissed.
                val lastDayShowed = AppUtils.toUtcDate(AppUtils.startOfDay(Date())).time
                preferences.preferences
                    .edit()
                    .putLong("BANNER_MEAL_PLAN_BUILDER_ENDS_IN_LAST_DAY_SHOWED", lastDayShowed)
                    .apply()
            }

            "empty plan" -> {
                draletoAnalyticsManager.logTapBannerClose(action, null)

                planAdapter?.removeBanner(planPosition, action)

                preferences.setShowBannerIsEmpty(false)
                // The next allowed date is computed by addWeekDays(7, ...) from the start of today
                // and stored in UTC milliseconds.
                val nextDayToShow =
                    AppUtils.toUtcDate(AppUtils.addWeekDays(7, AppUtils.startOfDay(Date()))).time
                preferences.preferences
                    .edit()
                    .putLong("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_NEXT_DAY_TO_SHOW", nextDayToShow)
                    .apply()
                // A missing key reads as 0, so the first dismissal stores 1.
                val emptyCount =
                    preferences.preferences
                        .getInt("BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT", 0) + 1
                androidx.fragment.app.e0_2.w(
                    preferences.preferences,
                    "BANNER_MEAL_PLAN_BUILDER_IS_EMPTY_COUNT",
                    emptyCount,
                )
            }

            "shopping List" -> {
                draletoAnalyticsManager.logTapBannerClose(action, null)

                planAdapter?.removeBanner(planPosition, action)

                preferences.setShowBannerShoppingList(false)
            }

            "first week" -> {
                draletoAnalyticsManager.logTapBannerClose(action, null)

                planAdapter?.removeBanner(planPosition, action)

                preferences.setShowBannerFirstWeek(false)
            }

            "ab_testing_product_canceled" -> {
                planAdapter?.removeBanner(planPosition, action)

                CoachHelpers.saveBooleanPref(
                    preferences.preferences,
                    "BANNER_AB_TESTING_CLOSED",
                    true,
                )
            }

            "SUBSCRIPTION_CANCELLED" -> {
                val closedAt = TimeUtils.now()
                val editor = preferences.preferences.edit()
                editor.putLong("lastCloseCancelSub", closedAt).apply()
                editor.apply()
                planAdapter?.removeBanner(planPosition, action)
            }

            "track_calories_tutorial" -> {
                preferences.setIsTutorialTallariaDone("done")
                planAdapter?.removeBanner(planPosition, action)
            }

            "GEASS_TRACKER" -> {
                // Only the timestamp is reset to 0. When geassData is null, null is stored.
                preferences.setGeassData(
                    preferences.geassData?.copy(timestamp = 0L),
                )
                planAdapter?.removeBanner(planPosition, action)
            }
        }
    }

    fun openMealPlanBuilder() {
        val intent = Intent(requireContext(), MealPlanBuilderActivity::class.java)

        val options =
            ActivityTransitionOptions.fromAnimation(com.dalrivo.technologies.Draleto.R.anim.slide_in_right, requireActivity())
        activityLauncher.launch(intent, options)
    }

    fun showUniversalSearch() {
        println("show universal ${lifecycle.currentState}")
        // Taps are ignored unless the lifecycle is at least STARTED.
        lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).takeIf { it }?.let {
            val user = currentUser!!
            draletoAnalyticsManager.setUniversalSearchTap(
                isPremium = user.isPremium(),
                language = user.language.uppercase(),
                databaseLanguage = user.databaseLanguage.uppercase(),
                country = user.country,
            )

            // Without a loaded record the coach is not opened. The selected date is set before
            // launching.
            plannerViewModel.dailyRecordLive.value?.let {
                plannerViewModel.setSelectedDate(it.realRegistrationDate)
                val intent =
                    DraletoCoachActivity.newIntent(
                        requireContext(),
                        ChatSource.UNIVERSAL,
                        ChatSubSource.UNIVERSAL,
                        null,
                    )
                coachLauncher.launch(intent)
            }
        }
    }

    /**
     * Reloads only the first meal whose type id matches. If none matches, nothing happens.
     * randomChange is true only for a user click.
     */
    fun refreshMealOfType(
        mealTypeIdToRefresh: Int,
        userClickRefresh: Boolean,
    ) {
        // Throws if no daily record is loaded.
        val detailForRefresh =
            AppHelpers.getMealIterator(plannerViewModel.dailyRecordLive.value!!).asSequence().find { meal ->
                meal.mealTypeModel.id == mealTypeIdToRefresh
            }

        detailForRefresh?.let {
            val mealDetailByDailyRecordListAux = arrayListOf(detailForRefresh)
            plannerViewModel
                .loadMealsForDate(
                    mealDetailByDailyRecordListAux,
                    dailyRecordDate = AppUtils.startOfDay(plannerViewModel.dailyRecordLive.value!!.realRegistrationDate),
                    randomChange = userClickRefresh,
                ).observeOnce(viewLifecycleOwner, Observer { })
        }
    }

    override fun onMealItemEatenChanged(
        mealItem: MealItemAdapter,
        meal: Meal,
    ) {
        ViewUtils.registerMealItemListener(this, preferences.getIsPhoneVibrationEnabled())
        plannerViewModel.updateEatenStatus(mealItem.mealItem.isEaten())
        plannerViewModel.updateMealItem(mealItem.mealItem, createComposeParams().planViewModel!!.dailyRecordLive.value!!.realRegistrationDate)

        // Cancel before start, so each toggle restarts the countdown from its full duration.
        timer.cancel()
        timer.start()
    }
}
