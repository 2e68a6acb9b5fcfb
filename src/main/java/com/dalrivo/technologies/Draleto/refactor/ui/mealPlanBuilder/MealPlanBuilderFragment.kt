/*
 * Runs the meal plan builder screen: it shows a pager of plan weeks from the activity-scoped
 * builder view model and keeps the bottom bar's redo, copy, save and delete buttons in step with
 * the day record shown. Its finish flow either opens a confirmation dialog, loads the next day, or
 * closes the plan and restarts into the menu or onboarding activity. The binding lives from
 * onCreateView to onDestroyView, while the view model outlives it, so onDestroyView removes
 * observers and resets the view model's fields. Listeners, coroutines and LiveData observers are
 * handed this fragment and run with the view's lifecycle.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import app.plan.ui.PlannerPagerAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import calendar.WeekDayItem
import clicks.ViewClickListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordWeek
import app.binding.FragmentMealPlanBuilderBinding
import dates.DateUtils
import callbacks.LazyValues as LazyDefaults
import app.ui.actions2.ViewUtils as AlertActionListener
import utils.onSingleClick as clickWithDebounce
import extensions.copyOf
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import app.ui.callbacks.GlobalLayoutDispatcher
import meals.AppUtils
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import notifications.NotificationHelper
import app.recipes.coroutines.LiveDataObserver
import app.callbacks3.PageChangeDispatcher
import planbuilder.BaseDialogFragment2
import planbuilder.ButtonStateCollector
import planbuilder.DailyRecordCollector
import app.diary.FragmentBackPressedCallback
import app.diary.MealPlanBuilderActionHandler
import planbuilder.MealPlanBuilderCallback
import app.diary.MealPlanBuilderObserver
import app.diary.MealPlanBuilderSetupCoroutine
import planbuilder.MealPlanBuilderStartup
import app.diary.MealPlanBuilderViewModel
import app.diary.MealPlanSetupLambda as MealPlanDialogAction
import app.diary.MealPlanFlowCollector
import app.diary.MealPlanFlowCollector2
import app.diary.MealPlanSetupLambda
import app.diary.ObserveMealsContinuation
import planbuilder.PlanDataCollector
import app.diary.SelectedDateCollector
import planbuilder.WeekChangeCollector
import plansync.PlanSyncViewModel
import app.dispatch4.MultiRoleAdapter

class MealPlanBuilderFragment : BaseDialogFragment2() {

    private lateinit var pagerAdapter: PlannerPagerAdapter
    /**
     * Null outside the view's lifetime; binding throws there, so code that may run after
     * onDestroyView should read _binding or weeksPager() instead.
     */
    private var _binding: FragmentMealPlanBuilderBinding? = null
    val binding get() = _binding!!
    /**
     * Reported in the finish analytics event next to the size of daysPlannedSet.
     */
    var daysPlanned: Int = 0
    /**
     * Picks which confirmation dialog onFinishClicked opens, and, when features are hidden, makes
     * finish navigate to user_planner instead of restarting the menu activity.
     */
    var isEditMode = false
    var isTooltipVisible = false
    // Set while the week pager is being moved by code rather than by a swipe.
    var hasPendingNavigation = false
    /**
     * The screen (its destination id) to open once the day being edited is stored; null when none
     * is pending (the day's store clears it).
     */
    var fragmentToGo: Int? = null
    /**
     * Scoped to the activity, so its state survives this view; that is why onDestroyView resets
     * its fields one by one.
     */
    private val mealPlanViewModel: MealPlanBuilderViewModel by activityViewModels()

    /**
     * The builder's calendar state (the activity's PlanCalendarViewModel, shared with its day
     * pages), through which a new day record is inserted for the selected date.
     */
    val calendarViewModel: app.diary.PlanCalendarViewModel by activityViewModels()

    fun getViewModel() = mealPlanViewModel

    /** The week pager while the view exists, else null (collectors may outlive a view). */
    fun weeksPager(): androidx.viewpager2.widget.ViewPager2? = _binding?.weeksPager

    // The same view model as getViewModel(), for callers that read it as a property.
    @get:JvmName("getBuilderViewModel")
    val viewModel: MealPlanBuilderViewModel get() = mealPlanViewModel


    /**
     * ownerProducer makes the activity the store owner, so this is the activity's
     * PlanSyncViewModel instance, not one held by this fragment.
     */
    val sharedViewModel: PlanSyncViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        }
    )

    private val defaultConfig by lazy(LazyDefaults(4))
    private val defaultSettings by lazy(LazyDefaults(5))

    /**
     * Compares whole days: both dates go through fixedEndOfDay, so a selected date at 10:00 and an
     * end date at 18:30 on the same day are equal. The comparison is with the view model's end
     * date, not the clock. A null selected date leaves startCalendar null, which never equals the
     * end day, so the result is false.
     */
    fun isStartDateToday(): Boolean {
        val startDate = getViewModel().selectedDate.value

        val startCalendar = startDate?.let { DateUtils.fixedEndOfDay(it) }
        val todayCalendar = DateUtils.fixedEndOfDay(getViewModel().getEndDate())

        return startCalendar == todayCalendar
    }

    /**
     * Resets the current date on both the builder and the plan view model before leaving, so
     * neither keeps the date that was being edited.
     */
    fun resetToTodayAndGoBack() {
        getViewModel().setCurrentDate(Date())
        getMPlanViewmodel().setCurrentDate(Date())
        findNavController().popBackStack()
    }

    /**
     * Has four outcomes. When isExitAction is false and the selected day is the end day, a dialog
     * opens, with action 0 outside edit mode and action 1 in it. When the selected day is not the
     * end day, the next day is loaded. The finish steps run only when isExitAction is true and the
     * selected day is the end day.
     */
    fun onFinishClicked(isExitAction: Boolean) {
        if (!isExitAction && !isEditMode && isStartDateToday()) {
            val dialogInfo = AlertDialogObject(
                getString(R.string.mdp_multi_mss_22),
                "",
                body = getString(R.string.mdp_multi_mss_20),
                secondButtonDescription = getString(R.string.not_now),
                secondButtonAction = MealPlanDialogAction(this, 0)
            )
            AlertActionListener.showDialog(
                this,
                dialogInfo
            )
            // The dialog's second button carries the next step; nothing more happens here.
            return
        }

        if (!isExitAction && isEditMode && isStartDateToday()) {
            val dialogInfo = AlertDialogObject(
                getString(R.string.mdp_multi_mss_21),
                "",
                body = getString(R.string.mdp_multi_mss_19),
                secondButtonDescription = getString(R.string.mdp_multi_mss_23),
                secondButtonAction = MealPlanDialogAction(this, 1)
            )
            AlertActionListener.showDialog(
                this,
                dialogInfo
            )
            return
        }

        // This branch only moves forward and never finishes, whatever isExitAction is.
        if (!isStartDateToday()) {
            // Advances only while the shown record's day is before the end day. With the end day
            // on a Friday and a Thursday shown, Friday is loaded. A record already on the end day
            // does nothing.
            if (getViewModel().recordFlow.value != null && DateUtils.fixedEndOfDay(getViewModel().recordFlow.value!!.realRegistrationDate!!) <
                DateUtils.fixedEndOfDay(getViewModel().getEndDate())
            ) {

                // One day after the shown record. The week codes below decide whether that day
                // belongs to another week.
                val nextWeekDate = getViewModel().recordFlow.value?.realRegistrationDate?.let {
                    DateUtils.addDays(
                        1,
                        it
                    )
                }
                if (nextWeekDate != null) {

                    // The button is disabled while the load runs, but its alpha is held at 1 so it
                    // keeps full opacity.
                    binding.nextWeekButton.isEnabled = false
                    binding.nextWeekButton.alpha  = 1f


                    // The plan's week code for the next day, or null when the plan has no week
                    // with that code.
                    val nextWeekTemp =
                        getViewModel().planData.value!!.dailyRecordsByWeek.filter { it.weekYearCode == DailyRecordWeek.weekCode(nextWeekDate) }
                            .getOrNull(0)?.weekYearCode

                    // The same lookup for the shown record's own day.
                    val currentWeek =
                        getViewModel().planData.value!!.dailyRecordsByWeek.filter { it.weekYearCode == DailyRecordWeek.weekCode(
                            getViewModel().recordFlow.value!!.realRegistrationDate
                        ) }
                            .getOrNull(0)?.weekYearCode ?: null
                    // The fourth argument is true when the two codes differ: the next day falls in
                    // another plan week, or only one of the two days has a week in the plan. When
                    // both are null, it is false.
                    getViewModel().loadNextWeek(
                        copyOf(DateUtils.fixedEndOfDay(getViewModel().recordFlow.value!!.realRegistrationDate)),
                        DateUtils.fixedEndOfDay(nextWeekDate),
                        getMUserViewModel()!!,
                        currentWeek != nextWeekTemp,
                        getMPlanViewmodel()
                    )
                    getDraletoAnalyticsManager().logNextWeekTapped()


                }
            }
            return;
        }

        // Reached only on the end day with isExitAction true; every other case has returned above.
        getDraletoAnalyticsManager().setTapMPBFinish(getViewModel().daysPlannedSet.value.size, daysPlanned)
        getMMenuSharedViewModels().trackEvent("tapMPBFinish")

        // Disabled so a second tap cannot repeat the finish steps. Its click is also debounced by
        // 450 ms.
        binding.finishButton.isEnabled = false


        // The shopping list takes the plan's date range.
        getMUserViewModel()!!.shoppingList.startDate = getViewModel().getStartDate()
        getMUserViewModel()!!.shoppingList.endDate = getViewModel().getEndDate()

        println("CL RIGHT FINSIHEDDDDDD ")

        // The current meal plan config is saved as the last one, before any activity restart
        // below.
        getMSharedPreferences().setLastMealPlanConfig(getMSharedPreferences().getMealPlanConfig())

        getMSharedPreferences().sharedPreferences.edit().putBoolean("MEAK_PLAN_BUILDER_REVIEW_SHOPPING_LIST", false).apply()


        NotificationHelper.handleEvent(41, requireContext())
        // The builder's pending items and selected dates are cleared before the plan is refreshed.
        getViewModel().clearPendingItems()
        getViewModel().clearSelectedDates()
        getViewModel().refreshPlan()

        // Sets result code 1000 on the hosting activity, which every branch below either finishes
        // or leaves through navigation.
        activity?.setResult(1000)
        getMPlanViewmodel().saveUnusedFeatures(getMUserViewModel()!!)
        // When features can be seen, the flags below are written and the app restarts into
        // onboarding or the menu. Otherwise edit mode returns to the planner, and the other case
        // restarts the menu.
        if (getMSharedPreferences().canSeeFeatures) {
            getMSharedPreferences().setFinishedMealPlanBuilder(true)
            getMSharedPreferences().setTurnOffCelebration(false)
            getMSharedPreferences().sharedPreferences.edit().putBoolean("BANNER_MEAL_PLAN_BUILDER_STARTS_IN", true).apply()
            getMSharedPreferences().setMealPlanbuilderJustSeenTutorial(true)
            getMSharedPreferences().setMealPlanbuilderJustSeenTutorialForTwoSeconds(true)
            getViewModel().setCurrentDate(Date())

            // Onboarding opens only when isFirstPlan() is exactly true (a null result counts as
            // false) and the planner tutorial is still pending.
            if (getMSharedPreferences().canSeeFeatures && (getMSharedPreferences().isFirstPlan() == true) && (getMPlanViewmodel().isPlannerTutorialPending)) {
                val context = requireContext()
                val intent = Intent(context, OnBoardingActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK starts the activity in a cleared task, so the
                    // existing back stack is dropped, and finish() also ends this activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", true)
                }
                startActivity(intent)
                activity?.finish()
            } else {
                val context = requireContext()
                val intent = Intent(context, MenuActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", true)
                }
                startActivity(intent)
                activity?.finish()
            }
        } else {
            // Edit mode without features stays in this activity and navigates to the planner, with
            // the date reset to now.
            if (isEditMode) {
                getViewModel().setCurrentDate(Date())
                val action = NavigationAction(R.id.user_planner)
                findNavController().navigate(action)
                return
            }
            val context = requireContext()
            val intent = Intent(context, MenuActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", true)
            }
            startActivity(intent)
            activity?.finish()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false; the fragment returns the root itself, as onCreateView requires.
        _binding = FragmentMealPlanBuilderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears in this order: adapters are detached from both pagers, the four LiveData observers
     * are removed, and the activity-scoped view model's fields are reset, so a new builder view
     * starts from empty state. _binding is nulled only after the last binding access.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.mealsPager.adapter = null
        binding.weeksPager.adapter = null
        getViewModel().errorState.removeObservers(viewLifecycleOwner)
        getViewModel().itemState.removeObservers(viewLifecycleOwner)
        getViewModel().mealState.removeObservers(viewLifecycleOwner)
        getViewModel().recordState.removeObservers(viewLifecycleOwner)

        // Most fields go to null. editMode and busyFlag go to false and hasChanges to false, so
        // their readers see a plain off state.
        getViewModel().run {
            headerState.value = null

            loadingState.value = null
            selectedMeal.value = null
            mealDetailState.value = null
            calendarDataParam.value = null
            dailyRecordState.value = null
            mealState.value = null
            selectedDateLive.value = null
            itemState.value = null
            recordState.value = null
            progressState.value = null
            selectedRecord.value = null
            recordSelection.value = null
            currentRecord.value = null

            copyState.value = null
            moveState.value = null
            errorState.value = null
            deleteState.value = null

            isSetupCompleted.value = null
            dayState.value = null


            pendingMeal.value = null
            pendingItem.value = null
            pendingRecord.value = null
            editMode.value = false
            busyFlag.value = false
            hasChanges = false
        }
        _binding = null
        // Set after the binding is gone, so the view model no longer reports a redo in progress
        // once this view is closed.
        getViewModel().isRedoingDiet = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the fragment's lifecycleScope, not the view's, so this startup is cancelled only
        // when the fragment itself is destroyed.
        lifecycleScope.launch { MealPlanBuilderStartup(this@MealPlanBuilderFragment).run() }
    }

    /**
     * Each button gets a debounced handler built from this fragment and an index. The windows are
     * 450 ms for finish and next week, 100 ms for redo, and 1000 ms for last week, close, save,
     * copy and delete.
     */
    override fun setupListeners(): Unit {
        binding.bottomActionsContainer.setOnClickListener(ViewClickListener(11))

        clickWithDebounce(450L, binding.finishButton, viewLifecycleOwner, MealPlanBuilderCallback(this, 4))
        clickWithDebounce(450L, binding.nextWeekButton, viewLifecycleOwner, MealPlanBuilderCallback(this, 5))
        clickWithDebounce(1000L, binding.lastWeekButton, viewLifecycleOwner, MealPlanBuilderCallback(this, 6))
        clickWithDebounce(1000L, binding.closeButton, viewLifecycleOwner, MealPlanBuilderCallback(this, 7))
        // This callback is tied to the view, like the one added next, which, being added later,
        // is called first while the view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(this@MealPlanBuilderFragment, 0)
        )

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(this@MealPlanBuilderFragment, 1)
        )

        clickWithDebounce(100L, binding.redoButton, viewLifecycleOwner, MealPlanBuilderCallback(this, 8))
        clickWithDebounce(1000L, binding.saveButton, viewLifecycleOwner, MealPlanBuilderCallback(this, 9))
        clickWithDebounce(1000L, binding.copyButton, viewLifecycleOwner, MealPlanBuilderCallback(this, 10))
        clickWithDebounce(1000L, binding.deleteButton, viewLifecycleOwner, MealPlanBuilderCallback(this, 11))

        // The listener fires on every layout pass of the header for as long as it stays
        // registered.
        binding.headerLayout.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutDispatcher(this, 12))

    }


    /**
     * Coroutines here run in the view's lifecycleScope and are cancelled when the view is
     * destroyed. The LiveData observers use viewLifecycleOwner and are also removed
     * in onDestroyView.
     */
    override fun setupObservers(): Unit {
        // lifecycleScope dispatches on the main thread immediately, so each coroutine runs in
        // launch order up to its first suspension before the next one starts. All are cancelled
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch { MealPlanBuilderActionHandler(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { MealPlanBuilderObserver(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { MealPlanBuilderSetupCoroutine(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { MealPlanSetupLambda(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveMealsContinuation(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { MealPlanFlowCollector(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { MealPlanFlowCollector2(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { SelectedDateCollector(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { DailyRecordCollector(this@MealPlanBuilderFragment).run() }
        // The LiveData observers use callback indices 0 to 3. They follow viewLifecycleOwner and
        // are also removed in onDestroyView.
        getViewModel().recordState.observe(viewLifecycleOwner, LiveDataObserver(MealPlanBuilderCallback(this@MealPlanBuilderFragment, 0), 17))
        getViewModel().mealState.observe(viewLifecycleOwner, LiveDataObserver(MealPlanBuilderCallback(this@MealPlanBuilderFragment, 1), 17))
        viewLifecycleOwner.lifecycleScope.launch { PlanDataCollector(this@MealPlanBuilderFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { WeekChangeCollector(this@MealPlanBuilderFragment).run() }
        getViewModel().itemState.observe(viewLifecycleOwner, LiveDataObserver(MealPlanBuilderCallback(this@MealPlanBuilderFragment, 2), 17))
        getViewModel().errorState.observe(viewLifecycleOwner, LiveDataObserver(MealPlanBuilderCallback(this@MealPlanBuilderFragment, 3), 17))
        viewLifecycleOwner.lifecycleScope.launch { ButtonStateCollector(this@MealPlanBuilderFragment).run() }
    }

    /**
     * Builds the week pager from the planned days. With no planned days, both ends fall back to
     * now, so the range covers a single week.
     */
    override fun setupViews(): Unit {
        val arrayDate = getViewModel().daysPlannedSet.value

        val startDateMilis = arrayDate.minByOrNull { it.time } ?: Date()
        val endDateMilis = arrayDate.maxByOrNull { it.time } ?: Date()
        println("selected days ${arrayDate.toList()} startDateMilis $startDateMilis endDateMilis $endDateMilis")


        // Both ends are widened to whole weeks: the first day of the earliest week and the last
        // day of the latest week.
        val startInSelectedDays = DateUtils.fixedEndOfDay(DateUtils.getWeekRange(startDateMilis).first)
        val endInSelectedDays = DateUtils.getWeekRange(DateUtils.fixedEndOfDay(endDateMilis)).second

        var arrayWeek = mutableListOf<WeekDayItem>()
        var currentDate = startInSelectedDays
        // Compares normalized days with an inclusive end, so the last day of the final week is
        // included.
        while (DateUtils.fixedEndOfDay(currentDate) <= DateUtils.fixedEndOfDay(endInSelectedDays)) {
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            // Calendar.MONTH is zero-based, so March (2) is written as 3 in the day_month_year
            // code.
            val dayOfWeekCode = "${
                calendar.get(Calendar.DAY_OF_MONTH)
            }_${calendar.get(Calendar.MONTH) + 1}_${calendar.get(Calendar.YEAR)}"
            arrayWeek.add(WeekDayItem(dayOfWeekCode, currentDate))
            currentDate = DateUtils.addDays(1, currentDate)
        }
        println(
            "weeeks $arrayWeek"
        )

        // Without plan data the pager gets no adapter, but the setup flags below are still set.
        getViewModel().planData.value?.let { currentPlan ->
            var indexCurrentDailyRecord =
                currentPlan.fetchIndexOfDailyRecordByWeek(
                    getViewModel().recordFlow.value!!
                )
            val maxWeekCode = DailyRecordWeek.weekCode(endDateMilis)

            println("maxWeekCode $maxWeekCode indexCurrentDailyRecord $indexCurrentDailyRecord ")
            val filteredList = getViewModel().planData.value!!.dailyRecordsByWeek
            // -1 when the last selected week is not part of the plan
            val countEqualElements = filteredList.indexOfFirst { it.weekYearCode == maxWeekCode }
            // Keeps the weeks up to and including the last planned week. With codes A, B, C, D and
            // the last planned week at C (index 2), the pager gets A, B and C. An index of -1
            // leaves the list empty.
            val filteredListTemp = getViewModel().planData.value?.dailyRecordsByWeek
                ?.filterIndexed { index, _ -> index <= countEqualElements }

            binding.weeksPager.adapter =
                PlannerPagerAdapter(
                    childFragmentManager,
                    ArrayList(filteredListTemp!!),
                    lifecycle
                )

            // Keeps two pages on each side of the current one created.
            binding.weeksPager.offscreenPageLimit = 2
            Log.d(
                "CALENDAR_HEADER",
                "indexCurrentDailyRecord + $indexCurrentDailyRecord"
            )

            // Jumps without animation once the adapter is set.
            binding.weeksPager.setCurrentItem(
                indexCurrentDailyRecord,
                false

            )

            // selectedDateLive stores a pager index, not a date.
            getViewModel().selectedDateLive.value = indexCurrentDailyRecord

            binding.weeksPager.apply {
                // The page change callback is registered after setCurrentItem, so the starting
                // jump does not reach it.
                setPageTransformer(MultiRoleAdapter(27))
                registerOnPageChangeCallback(PageChangeDispatcher(this@MealPlanBuilderFragment, 9))

            }

            binding.weeksPager.adapter?.notifyDataSetChanged()
        }

        getViewModel()
        // The setup flags are set only after the pager is configured, and reload runs between
        // them.
        getViewModel().isSetupCompleted.value = true

        getViewModel().reload()

        getViewModel().viewsInitialized = true
    }

    /**
     * A meal of the builder was refreshed or one of its items updated: the bottom bar is set again
     * for the shown day, whose meals may have gained or lost items. Nothing happens without a view
     * or a shown day.
     */
    fun observeMeals(event: Pair<Any?, Any?>?) {
        // The event's contents are not read; only whether it is null matters.
        if (event == null || _binding == null) return
        val record = getViewModel().recordFlow.value ?: return
        updateFinishButtonState(this)
        updateDayButtonState(this, record)
        updateEmptyMealsState(this, record)
        updateSaveButtonState(this, record)
    }

    /** The bottom bar's states for the shown day, as the record handler (DailyRecordFlowHandler) refreshes them. */
    fun updateFinishButtonState() = updateFinishButtonState(this)

    /**
     * Instance forms that pass this fragment to the companion functions of the same name.
     */
    fun updateDayButtonState(record: DailyRecord) = updateDayButtonState(this, record)

    fun updateEmptyMealsState(record: DailyRecord) = updateEmptyMealsState(this, record)

    fun updateSaveButtonState(record: DailyRecord) = updateSaveButtonState(this, record)

    /**
     * Each function reads fragment.binding and requireContext, so it must run while the fragment's
     * view exists.
     */
    companion object {
        @JvmStatic
        fun updateFinishButtonState(fragment: MealPlanBuilderFragment) {
            val record = fragment.getViewModel().recordFlow.value!!
            val isEmpty = AppUtils.flattenMealItems(record.mealProgress.meals).isEmpty()
            val isEnabled = !isEmpty
            val tintColor: Int
            if (isEmpty) {
                tintColor =
                    ContextCompat.getColor(fragment.requireContext(), 2131101154)
                fragment.binding.redoIcon.setImageTintList(
                    ColorStateList.valueOf(
                        tintColor
                    )
                )
            } else {
                // A null tint list lets the icon drawable keep its own colors.
                fragment.binding.redoIcon.imageTintList = null
            }
            val color = if (isEmpty) {
                ContextCompat.getColor(fragment.requireContext(), 2131101154)
            } else {
                ContextCompat.getColor(fragment.requireContext(), 2131099898)
            }

            fragment.binding.redoLabel.setTextColor(color)

            fragment.binding.redoButton.run {

                setEnabled(isEnabled)
            }
        }

        @JvmStatic
        fun updateDayButtonState(fragment: MealPlanBuilderFragment, record: DailyRecord) {
            val day = DateUtils.fixedEndOfDay(record.realRegistrationDate)
            val isSelected = fragment.getViewModel().daysPlannedSet.value.contains(day)
            val isEnabled = isSelected && AppUtils.flattenMealItems(record.mealProgress.meals).isNotEmpty()

            val tintResId = if (isEnabled) {
                ContextCompat.getColor(fragment.requireContext(), 2131101696)
            } else {
                ContextCompat.getColor(fragment.requireContext(), 2131101154)
            }

            fragment.binding.copyIcon.imageTintList = ColorStateList.valueOf(tintResId)
            val color = if (!isEnabled) {
                ContextCompat.getColor(fragment.requireContext(), 2131101154)
            } else {
                ContextCompat.getColor(fragment.requireContext(), 2131101696)
            }
            fragment.binding.copyLabel.setTextColor(color)
            fragment.binding.copyButton.setEnabled(isEnabled)
        }


        @JvmStatic
        fun updateEmptyMealsState(fragment: MealPlanBuilderFragment, record: DailyRecord) {
            val day = DateUtils.fixedEndOfDay(record.realRegistrationDate)
            val isSelected = fragment.getViewModel().daysPlannedSet.value.contains(day)

            fragment.binding.deleteButton.alpha = if (isSelected) 1f else 0.35f
            fragment.binding.deleteButton.setEnabled(isSelected)

            if (AppUtils.flattenMealItems(record.mealProgress.meals).isEmpty()) {
                fragment.binding.deleteLabel.text = fragment.getString(R.string.mdp_empty1)
                fragment.binding.deleteIcon.setImageResource(R.drawable.draleto_empty)

            } else {
                fragment.binding.deleteLabel.text = fragment.getString(R.string.mdp_empty2)
                fragment.binding.deleteIcon.setImageResource(R.drawable.ic_trash_can)

            }
        }

        @JvmStatic
        fun updateSaveButtonState(fragment: MealPlanBuilderFragment, record: DailyRecord) {
            val isSelected =
                fragment.getViewModel().copiedContent.value != null &&
                    fragment.getViewModel().daysPlannedSet.value.contains(DateUtils.fixedEndOfDay(record.realRegistrationDate))
            if (!isSelected) {
                fragment.binding.saveIcon.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(fragment.requireContext(), 2131101154)
                    )
                )
            } else {
                fragment.binding.saveIcon.imageTintList = null
            }
            val color = if (!isSelected) {
                ContextCompat.getColor(fragment.requireContext(), 2131101154)
            } else {
                ContextCompat.getColor(fragment.requireContext(), 2131099898)
            }
            fragment.binding.saveLabel.setTextColor(color)
            fragment.binding.saveButton.setEnabled(isSelected)
        }
    }


}
