/*
 * Runs the meal plan builder screen's actions, choosing the branch by the fixed actionId given at
 * construction, so one class can serve as many separate Function1 callbacks bound to the same
 * fragment. invoke casts its single argument to the type that branch expects (Boolean, Int,
 * DailyRecord, Pair or View) and mostly reads and writes the fragment view model's LiveData:
 * headerDate, selectedDate, recordFlow, planData, pendingDate, dateRange and pendingRange. Several
 * branches decide whether a move crosses a week by matching weekYearCode entries in
 * planData.dailyRecordsByWeek, then call loadDailyRecordsRange. run feeds pendingDate into action
 * 0, which clears it again. The other branches log analytics and open dialogs, snackbars, premium
 * prompts or a generation request.
 */
package app.diary

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filterNotNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.AppUtils
import app.coroutines.RecordSource
import app.helpers.AppHelpers
import app.livedata.observeLiveData
import app.meal.suggestions.AnimatorEndListener
import app.sync.ClickActionRunner
import app.ui.actions2.SerializationUtils
import app.util.dates.AppUtils as DateUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordWeek
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import plan.ui.models.ClipboardEvent
import plan.ui.models.MealCopyMode
import java.io.Serializable
import java.util.Date
import com.dalrivo.technologies.Draleto.R

/**
 * actionId picks the branch of invoke: values 0 to 10 each have their own branch, and any other
 * value falls to the generate or recalculate branch at the end. The fragment is read for its view
 * models, binding, resources and analytics manager on every call, so the handler must only be
 * invoked while the fragment's view and binding exist, since binding is dereferenced with !!.
 */
class MealPlanBuilderActionHandler(
    val fragment: MealPlanBuilderFragment,
    val actionId: Int,
) : Function1<Any?, Unit> {

    /** The handler the builder screen launches with its observers: action 0, see [run]. */
    constructor(fragment: MealPlanBuilderFragment) : this(fragment, 0)

    /**
     * While the view is at least STARTED, each date set as pendingDate (a move asked for while the
     * day's changes are being saved) runs action 0, which saves, reloads the range up to the header
     * day and clears pendingDate again.
     */
    suspend fun run() {
        // filterNotNull drops the null that action 0 writes back, so clearing pendingDate does not
        // set off another save. flowWithLifecycle stops collecting below STARTED and restarts on
        // return. The emitted date itself is not passed on: invoke(true) only triggers action 0,
        // which reads its dates from the view model.
        fragment.getViewModel().pendingDate.asFlow()
            .filterNotNull()
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect { invoke(true) }
    }

    /**
     * Branches 0 to 3 do nothing when the argument is null, while the view-click branches ignore
     * their argument. An argument of another type than the branch casts to throws
     * ClassCastException before any work is done.
     */
    override fun invoke(p0: Any?) {
        when (actionId) {
            0 -> {
                // Only the nullness of this Boolean matters; its true or false value is never
                // read.
                val continueEditing = p0 as Boolean?
                if (continueEditing != null) {
                    val viewModel = fragment.getViewModel()
                    val title = fragment.getString(R.string.saving_changes)
                    val message = fragment.getString(R.string.keep_wait)
                    val cancelButtonText = fragment.getString(R.string.please_wait)
                    val dialog = AlertDialogObject(
                        title = title,
                        description = message,
                        cancelButtonText = cancelButtonText,
                        showRetryButton = true
                    )
                    // The saving dialog is shown before any date is checked. When headerDate is
                    // null the branch returns on the next line without loading, and pendingDate
                    // keeps its value.
                    showDialog(fragment, dialog)

                    val baseDate = viewModel.headerDate.value ?: return
                    val newDate = SerializationUtils.deepCopy(baseDate) as Date
                    // selectedDate, planData, mUserViewModel and the current record below are all
                    // read with !!, so each must already be set when a pending date arrives, or
                    // this throws NullPointerException.
                    val currentDate = viewModel.selectedDate.value!!
                    val selectedDate = SerializationUtils.deepCopy(currentDate) as Date
                    val targetViewModel = viewModel
                    val user = fragment.mUserViewModel!!
                    val data = viewModel.planData.value!!
                    // The week holding the header date, or null when that week is not in planData.
                    // A null week makes headerWeekCode null.
                    val headerWeek = data.dailyRecordsByWeek.find {
                        it.weekYearCode == DailyRecordWeek.toWeekYearCode(newDate)
                    }
                    val headerWeekCode = headerWeek?.weekYearCode
                    val data1 = viewModel.planData.value!!
                    val recordWeek =
                        data1.dailyRecordsByWeek.find {
                            it.weekYearCode == DailyRecordWeek.toWeekYearCode(viewModel.recordFlow.flow.value!!.realRegistrationDate)
                        }
                    // Example: header date in one loaded week and the current record in the next
                    // gives two different codes, so weekChanged is true. If neither week is
                    // loaded, both codes are null and weekChanged is false.
                    val weekChanged = headerWeekCode != recordWeek?.weekYearCode
                    // selectedDate is passed as the first date and the header date as the second,
                    // in that order.
                    targetViewModel.loadDailyRecordsRange(
                        selectedDate,
                        newDate,
                        user,
                        weekChanged,
                        fragment.mPlanViewmodel
                    )
                    // Clearing pendingDate happens only after the load is requested, and the null
                    // is filtered out in run.
                    viewModel.pendingDate.value = null
                    return
                }
                return
            }

            1 -> {
                // The argument is a page index of calendarPager.
                val targetPage = p0 as Int?
                if (targetPage != null) {
                    // The flag is raised before the page change starts, so code that reacts to the
                    // page change during the animated scroll can see a navigation is in progress.
                    fragment.hasPendingNavigation = true
                    AppUtils.logInt(targetPage, "irequireWeekChangeCalendarCalendarHeader Week + ", "CALENDAR_HEADER")
                    // The true argument animates the move, so currentItem printed below may be
                    // read while that scroll is still running.
                    fragment.binding!!.calendarPager.setCurrentItem(targetPage, true)
                    val binding = fragment.binding!!
                    val positionMessage =
                        "POSITION requireWeekChangeCalendarCalendarHeader $targetPage  currentItem ${binding.calendarPager.currentItem}"
                    println(positionMessage)
                    val viewModel = fragment.getViewModel()
                    // After the page moves, the selection is set to the same index, the meal
                    // detail state is turned on and any selected meal is cleared, in that order.
                    viewModel.itemSelection.value = targetPage
                    val detailViewModel = fragment.getViewModel()
                    detailViewModel.mealDetailState.value = true
                    val selectionViewModel = fragment.getViewModel()
                    selectionViewModel.mealSelection.value = null
                }
                return
            }

            2 -> {
                // The argument is the DailyRecord to move to; the animations run on weekPager even
                // though the local is named calendarPager.
                val dailyRecord = p0 as DailyRecord?
                if (dailyRecord != null) {
                    val calendarPager: ViewPager2 = fragment.binding!!.weekPager
                    val selectedDate =
                        fragment.getViewModel().selectedDate.value!!

                    // Both the one-day scroll and the two-part slide end by handing this callback,
                    // built with action 2, to their end listeners.
                    val onCurrentAnimationEnd = MealPlanBuilderCallback(fragment, 2)

                    // Without a header date the current time is used as the starting point.
                    val fromDate =
                        (fragment.getViewModel().headerDate.value ?: Date())

                    val screenWidth = fragment.resources.displayMetrics.widthPixels

                    // Both dates go through toCalendarUtc first so the day difference is taken on
                    // UTC days.
                    val daysFrom = DateUtils.debugDaysDiff(DateUtils.toCalendarUtc(selectedDate), DateUtils.toCalendarUtc(fromDate))

                    Log.d("DAILYRECORD_FLOW", "daysFrom $daysFrom")

                    // Direction is 1 when the selected date is later than the header date, and -1
                    // when it is earlier or at the same instant.
                    val direction = if (selectedDate.time - fromDate.time > 0) 1 else -1

                    // A distance of exactly one day scrolls the pager to the record's page. Any
                    // other distance, including zero, uses the slide-out and slide-in animation
                    // below.
                    if (daysFrom == 1) {
                        val data = fragment.getViewModel().planData.value!!
                        // Position of the page whose record has the same dailyRecordID.
                        // indexOfFirst gives -1 when no page matches.
                        val targetPosition = data.dailyRecordPlanData.indexOfFirst { item ->
                            item.dailyRecord.dailyRecordID == dailyRecord.dailyRecordID
                        }

                        val pager = fragment.binding!!.weekPager
                        // The end callback is wrapped in finishLogic and handed to the scroller,
                        // so the end of the scroll runs the same end step as the slide animation.
                        val finishLogic = PagerScrollEndCallback(fragment, onCurrentAnimationEnd, 0)

                        val smoothScroller = androidx.recyclerview.widget.O_2(finishLogic, pager.context, 3)

                        smoothScroller.targetPosition = targetPosition
                        // Any exception while reaching the pager's inner list, such as a missing
                        // field or a failed cast, is caught below, and finishLogic is then run
                        // directly so the end step still happens without the scroll.
                        try {
                            // Accede por reflexión al RecyclerView interno de ViewPager2
                            val viewPagerClass = ViewPager2::class.java

                            // The lookup is by a fixed declared field name of ViewPager2;
                            // getDeclaredField throws NoSuchFieldException when no such field
                            // exists, which lands in the catch.
                            val recyclerViewField = viewPagerClass.getDeclaredField("m")
                            recyclerViewField.isAccessible = true

                            // The field value is cast to RecyclerView; a value of another type
                            // throws ClassCastException, also handled by the catch.
                            val recyclerView = recyclerViewField.get(pager) as RecyclerView


                            // Obtenemos el layoutManager del RecyclerView
                            val layoutManager = recyclerView.layoutManager

                            println("Antes de startSmoothScroll")
                            // With a null layoutManager the safe call starts nothing, and
                            // finishLogic is not called from this block.
                            layoutManager?.startSmoothScroll(smoothScroller)
                            println("Después de startSmoothScroll")

                            println("START SMOOTH SCROLL a position: $targetPosition, Duration: 100")

                        } catch (e: Exception) {
                            e.printStackTrace()
                            finishLogic.invoke()
                        }
                        return
                    }

                    // Example: on a 1080 pixel wide screen, moving forward gives 1080, so the
                    // pager slides out to -1080 and comes back in from +1080. Moving back gives
                    // -1080, so it exits to +1080 and enters from -1080.
                    val moveOutPx = direction * screenWidth

                    val animOut = ObjectAnimator.ofFloat(
                        calendarPager,
                        "translationX",
                        0f,
                        -moveOutPx.toFloat()
                    ).apply {
                        // The slide out takes 90 ms and the slide in 120 ms, so the whole move
                        // lasts about 210 ms.
                        duration = 90
                        interpolator = AccelerateDecelerateInterpolator()
                    }

                    // animIn starts at the offset moveOutPx and settles at 0, so the pager enters
                    // from the side opposite to where animOut sent it.
                    val animIn = if (fromDate <= selectedDate) {
                        ObjectAnimator.ofFloat(
                            calendarPager,
                            "translationX",
                            moveOutPx.toFloat(),
                            0f
                        ).apply {
                            duration = 120
                            interpolator = DecelerateInterpolator()
                        }
                    } else {
                        ObjectAnimator.ofFloat(
                            calendarPager,
                            "translationX",
                            moveOutPx.toFloat(),
                            0f
                        ).apply {
                            duration = 120
                            interpolator = DecelerateInterpolator()
                        }
                    }

                    // Encadenar animaciones:
                    animOut.addListener(
                        AnimatorEndListener(
                            fragment,
                            onCurrentAnimationEnd,
                            3
                        )
                    )

                    // playSequentially starts animIn only when animOut ends. The end listener
                    // added to animOut therefore runs at the switch point, while the pager is
                    // still off screen.
                    val animatorSet = AnimatorSet().apply {
                        playSequentially(animOut, animIn)
                        start()
                    }
                }
                return
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val retryRequest: Pair<String, Long>? = p0 as Pair<String, Long>?
                if (retryRequest != null) {
                    val rootView = fragment.binding!!.root
                    val string = fragment.getString(R.string.load_failed)
                    // The snackbar's retry button runs a ClickActionRunner given the same pair and
                    // the fragment.
                    showSnackbar(
                        context = fragment,
                        view = rootView,
                        message = string,
                        actionIcon = R.drawable.icon_retry,
                        actionVisible = true,
                        onActionClick = ClickActionRunner(retryRequest, fragment, 29)
                    )
                }
                return
            }

            4 -> {
                val it = p0 as View?
                val widgetState = (fragment.getViewModel().recordFlow.flow.value != null)
                if (widgetState) {
                    val dailyRecord = fragment.getViewModel().recordFlow.flow.value!!
                    // The target is the day before the current record's real registration date.
                    val calendarDate = DateUtils.addWeekDays(
                        -1,
                        dailyRecord.realRegistrationDate
                    )
                    val isFirstUse = fragment.mSharedPreferences.isFirstUse()
                    // Outside first use the move is always allowed. During first use it is allowed
                    // only when the previous day is not before minSelectedDate. Example: first
                    // use, minimum day 10 March, record on 10 March gives 9 March, which is
                    // earlier, so nothing is loaded and no analytics event is logged.
                    if (!isFirstUse || (DateUtils.toCalendarUtc(calendarDate) >= DateUtils.toCalendarUtc(
                            fragment.getViewModel().minSelectedDate()
                        ))
                    ) {
                        val data = fragment.getViewModel().planData.value!!
                        val previousWeek =
                            data.dailyRecordsByWeek.find {
                                it.weekYearCode == DailyRecordWeek.toWeekYearCode(calendarDate)
                            }
                        val previousWeekCode = previousWeek?.weekYearCode
                        val data1 = fragment.getViewModel().planData.value!!
                        val recordWeek =
                            data1.dailyRecordsByWeek.find {
                                it.weekYearCode == DailyRecordWeek.toWeekYearCode(fragment.getViewModel().recordFlow.flow.value!!.realRegistrationDate)
                            }
                        // weekChanged is true when the previous day falls in a different loaded
                        // week than the current record, for example when the record is the first
                        // day of its week.
                        val weekChanged = previousWeekCode != recordWeek?.weekYearCode
                        // The load runs from the current record's UTC date to the previous day's
                        // UTC date, in that order.
                        fragment.getViewModel().loadDailyRecordsRange(
                            SerializationUtils.deepCopy(DateUtils.toCalendarUtc(fragment.getViewModel().recordFlow.flow.value!!.realRegistrationDate)) as Date,
                            DateUtils.toCalendarUtc(calendarDate),
                            fragment.mUserViewModel!!,
                            weekChanged,
                            fragment.mPlanViewmodel
                        )
                        // The arrow tap is logged only after the load is requested.
                        fragment.draletoAnalyticsManager.logTapMPBArrowButton()
                    }
                }
                return
            }

            5 -> {
                val it = p0 as View?
                fragment.onFinishClicked(false)
                return
            }

            6 -> {
                val it = p0 as View?
                fragment.binding!!.headerView.alpha = 1f
                val widgetState = (fragment.getViewModel().recordFlow.flow.value != null)
                val calendarDate = if (!widgetState) {
                    null
                } else {
                    val dailyRecord = fragment.getViewModel().recordFlow.flow.value!!
                    DateUtils.toCalendarUtc(dailyRecord.realRegistrationDate)
                }
                // Today's date is computed only for the log line that follows.
                val tdaoy = DateUtils.toCalendarUtc(Date())
                println("calendarDate $calendarDate tdaoy $tdaoy")
                val minDate = DateUtils.toCalendarUtc(fragment.getViewModel().minSelectedDate())
                val data = fragment.getViewModel().planData.value!!
                // Indexes dailyRecordsByWeek with the calendar pager's current page; a page index
                // past the list's end throws IndexOutOfBoundsException.
                val dailyRecordsWeek = data.dailyRecordsByWeek[fragment.binding!!.calendarPager.currentItem].weekYearCode
                val minDateWeekCode = DailyRecordWeek.toWeekYearCode(minDate)
                println("weekYearCodeMinDate $minDateWeekCode dailyRecordsWeek $dailyRecordsWeek")

                // Navigation to the minimum date happens only when there is a current record, it
                // is not already on the minimum date, and there are no unsaved changes.
                if (calendarDate != null && calendarDate != minDate) {
                    if (!fragment.getViewModel().hasChanges) {
                        val data = fragment.getViewModel().planData.value!!
                        val minWeek = data.dailyRecordsByWeek.find {
                            it.weekYearCode == DailyRecordWeek.toWeekYearCode(minDate)
                        }
                        val minWeekCode = minWeek?.weekYearCode
                        val data1 = fragment.getViewModel().planData.value!!
                        val recordWeek =
                            data1.dailyRecordsByWeek.find {
                                it.weekYearCode == DailyRecordWeek.toWeekYearCode(fragment.getViewModel().recordFlow.flow.value!!.realRegistrationDate)
                            }
                        // True when the minimum date's week differs from the current record's week
                        // among the loaded weeks.
                        val weekChanged = minWeekCode != recordWeek?.weekYearCode
                        val viewModel = fragment.getViewModel()
                        val headerDate = fragment.getViewModel().headerDate.value ?: Date()
                        val startDate = DateUtils.toCalendarUtc(headerDate)
                        val endDate = fragment.getViewModel().minSelectedDate()
                        val mUserViewModel = fragment.mUserViewModel!!

                        // The range runs from the header date, or now when it is null, to
                        // minSelectedDate, with the end passed as minSelectedDate returns it.
                        viewModel.loadDailyRecordsRange(
                            startDate,
                            endDate,
                            mUserViewModel,
                            weekChanged,
                            fragment.mPlanViewmodel
                        )
                    }else {
                        println("navigateDisabled")
                    }
                }else {
                    println("Diferente Today")
                }
            }

            7 -> {
                val it = p0 as View?
                println("clickedddd")

                // Counts how many selected days are planned close to their calorie target, for the
                // back-tap analytics event.
                val diaryRecord = fragment.getViewModel().planData.value!!
                var countUndated = 0

                // Filtrado de los registros de las fechas seleccionadas
                diaryRecord.dailyRecordPlanData.filter { diary ->
                    // Condición: El rango de fechas seleccionadas debe contener la fecha del registro
                    fragment.getViewModel().selectedDates.value.contains(DateUtils.toCalendarUtc(diary.dailyRecord.realRegistrationDate))
                }.forEach { diary ->

                    // Condición 1: targetCalories != 0.0
                    if (diary.dailyRecord.mealProgress.targetCalories != 0.0) {

                        // The total is summed over every meal item the iterator returns for that
                        // day's record.
                        var total = 0.0

                        // Condición 2: getMealIterator(diary.dailyRecord) -> Itera sobre las comidas
                        val mealIterator = AppHelpers.getMealIterator(diary.dailyRecord)
                        while (mealIterator.hasNext()) {
                            val mealItem = mealIterator.next()

                            // Condición: totalCalories += meal.totalCalories
                            total += mealItem.totalCalories
                        }

                        // Days with a target of 0.0 are skipped above, so they are never counted.
                        val targetCalories = diary.dailyRecord.mealProgress.targetCalories
                        val stringBuilder =
                            StringBuilder().append(" dailyrecordID ").append(diary.dailyRecord.dailyRecordID).append(" totalCalories ")
                                .append(total)
                                .append(" targetCalories ").append(targetCalories).toString()
                        println(stringBuilder)


                        // Condición: total dentro del ±10% de targetCalories
                        if (total <= (targetCalories * 1.1) && total >= (targetCalories * 0.9)) {
                            // A day counts when its total lies within ten percent of the target,
                            // inclusive. Example: a target of 2000 gives the band 1800 to 2200, so
                            // 2150 counts and 2250 does not.
                            countUndated++
                        }
                    }
                }

                val viewModel = fragment.getViewModel()
                val draletoAnalyticsManager = fragment.draletoAnalyticsManager
                // totalDays is the size of the selected dates set, so it can include days with no
                // record in planData, while daysPlanned counts only matching records.
                val totalDays = viewModel.selectedDates.value.size

                draletoAnalyticsManager.setTapMPBBuilderBack(
                    totalDays = totalDays,
                    daysPlanned = countUndated
                )

                // The reset and back navigation come last, after the analytics event has read the
                // selection.
                fragment.resetToTodayAndGoBack()
                return
            }

            8 -> {
                val it = p0 as View?
                resetFocus(fragment)
                fragment.draletoAnalyticsManager.logMPBTapTabBar("copy")
                val mUserViewModel = fragment.mUserViewModel!!
                // A null isPremium is treated like false, so only an explicit true lets the copy
                // go ahead.
                if (mUserViewModel.isPremium != true) {
                    showPremiumPrompt(
                        fragment,
                        null,
                        null,
                        "COPY_MEAL",
                        5
                    )
                    return
                }

                val mPlanViewModel = fragment.mPlanViewmodel

                // The meal plan map refresh is launched on the IO dispatcher in the plan view
                // model's scope and not awaited; the copy below goes on at once.
                mPlanViewModel.viewModelScope.launch(Dispatchers.IO) {
                    mPlanViewModel.refreshMapMealPlans()
                }


                val dailyRecord = fragment.getViewModel().recordFlow.flow.value!!
                val meals = dailyRecord.mealProgress.meals
                // The clipboard event gets the deepCopy result of the current record, cast back to
                // DailyRecord.
                val copyData = SerializationUtils.deepCopy(
                    fragment.getViewModel().recordFlow.flow.value!! as Serializable
                ) as DailyRecord
                // dateRange holds the copied day's meals; action 9 later pastes only when this
                // list is non-empty.
                fragment.getViewModel().dateRange.value = meals
                val pendingRange = fragment.getViewModel().pendingRange
                val clipboardEvent = ClipboardEvent(copyData, MealCopyMode.COPY)
                // Setting pendingRange publishes the copy to whatever observes it, in COPY mode.
                pendingRange.value = clipboardEvent
                return
            }

            9 -> {
                val it = p0 as View?
                resetFocus(fragment)
                fragment.draletoAnalyticsManager.logMPBTapTabBar("paste")
                // Pasting is refused while there are unsaved changes, with no message shown.
                if (!fragment.getViewModel().hasChanges) {
                    val mUserViewModel = fragment.mUserViewModel!!
                    if (mUserViewModel.isPremium != true) {
                        showPremiumPrompt(
                            fragment,
                            null,
                            null,
                            "COPY_MEAL",
                            5
                        )
                    } else {
                        val dailyRecord = fragment.getViewModel().recordFlow.flow.value!!
                        // When the current day already has meal items, a confirmation dialog is
                        // shown instead of pasting at once, and the branch returns after showing
                        // it.
                        if (dailyRecord.mealProgress.numberOfMealsItems != 0) {
                            val context = fragment
                            val title = context.getString(R.string.paste_day_title)
                            val message = ""
                            val context2 = fragment
                            val cancelText = context2.getString(R.string.day_paste_instructions)
                            val context3 = fragment
                            val pasteButtonText = context3.getString(R.string.plain_paste)
                            val context4 = fragment
                            val cancelButtonText = context4.getString(R.string.cancel)
                            // The dialog's continue and keep buttons run this handler's sibling
                            // callbacks built with actions 3 and 4.
                            val continueEditing = MealPlanBuilderCallback(fragment, 3)
                            val keepCallback = MealPlanBuilderCallback(fragment, 4)
                            val isPasteEnabled = { paste: Boolean -> }
                            val dialog = AlertDialogObject(
                                title = title,
                                description = message,
                                cancelButtonText = cancelText,
                                OkButtontext = pasteButtonText,
                                keepButtonText = cancelButtonText,
                                continueEditing = continueEditing,
                                willOfCavendish = keepCallback,
                                willOnmyWay = isPasteEnabled,
                                showRetryButton = false,
                                includePaste = true
                            )
                            showDialog(fragment, dialog, true)
                            return
                        }

                        val draletoAnalyticsManager1 = fragment.draletoAnalyticsManager
                        // Reached only when the current day has no meal items; the pasteDay event
                        // is logged even if nothing was copied.
                        draletoAnalyticsManager1.getFirebaseAnalytics().logEvent("pasteDay", Bundle())

                        val value = fragment.getViewModel().dateRange.value
                        // The paste goes ahead only when a copy left a non-empty meal list in
                        // dateRange; the plan is then refreshed for the user with false.
                        if (value != null && value.isNotEmpty()) {
                            fragment.draletoAnalyticsManager.logTapMPBPasteDay()
                            val viewModel = fragment.getViewModel()
                            val user = fragment.mUserViewModel!!
                            viewModel.refreshPlan(user, false)
                        }
                        return
                    }
                }
                return
            }

            10 -> {
                val it = p0 as View?
                resetFocus(fragment)
                fragment.draletoAnalyticsManager.logMPBTapTabBar("clear")
                // Clearing is refused while there are unsaved changes; otherwise the tap is logged
                // before the record is cleared.
                if (!fragment.getViewModel().hasChanges) {
                    val draletoAnalyticsManager = fragment.draletoAnalyticsManager
                    draletoAnalyticsManager.setTapMPBClearDay()
                    fragment.getViewModel().clearMealPlanRecord()
                    return
                }
                return
            }

            else -> {
                val view = p0 as View?
                if (!fragment.getViewModel().hasChanges) {
                    resetFocus(fragment)
                    val dailyRecord = fragment.getViewModel().recordFlow.flow.value
                    val mealProgress = dailyRecord?.mealProgress
                    val meals = mealProgress?.meals
                    // The tap is logged as generate only when the current record's meals flatten
                    // to no items; a missing record, progress or meal list logs recalculate
                    // instead.
                    if (dailyRecord != null
                        && mealProgress != null
                        && meals != null
                        && flattenMealItems(meals).isEmpty()
                    ) {
                        fragment.draletoAnalyticsManager.logMPBTapGenerate("controller")
                    } else {
                        fragment.draletoAnalyticsManager.logMPBTapRecalculate("controller")
                    }
                    val dailyRecord2 = fragment.getViewModel().recordFlow.flow.value
                    if (dailyRecord2 != null) {
                        val viewModel = fragment.getViewModel()
                        // The view model is marked busy and the loading view shown before the
                        // request, and nothing here clears either.
                        viewModel.setBusy(true)
                        setLoadingVisible(fragment, true)
                        val mPlanViewModel = fragment.mPlanViewmodel
                        val lifecycle = fragment.lifecycle
                        // The request sends the current record both alone and as a one-item list,
                        // tagged with RecordSource.MPB.
                        mPlanViewModel.fetchDailyRecordData(
                            dailyRecord2,
                            true,
                            false,
                            listOf<DailyRecord>(dailyRecord2),
                            lifecycle,
                            1,
                            RecordSource.MPB
                        ).observeLiveData(
                            fragment.getViewLifecycleOwner(),
                            DailyRecordObserver(fragment, 0)
                        )
                    }
                }
                return
            }
        }
    }
}
