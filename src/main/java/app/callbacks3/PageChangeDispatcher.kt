/*
 * Routes ViewPager2 page events to one of several screens, choosing the handler by the integer
 * kind given at construction and casting target to the type that kind expects. Kind 3 fans every
 * event out, in list order, to a list of further callbacks. The other kinds react only to
 * scroll-state changes, page selections or both, updating buttons, indicators, view-model flags or
 * loaded records. A kind paired with a target of the wrong type fails with ClassCastException on
 * its first handled event, and unlisted kinds ignore every event.
 */
package app.callbacks3

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionFragment
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.DailyRecordWeek
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dialog.ShowRecordsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views.TeamsOnboardingFragment
import app.util.dates.startOfDay
import app.updatedescription.support.UpdateDescriptionClickListener
import kotlinx.coroutines.launch
import logging.logInt
import me.relex.circleindicator.CircleIndicator3
import app.planner.PageChangeCallback
import app.plan.ui.PlanAdapter
import sheets.BottomSheetHost
import teams.TeamsOnboardingClickListener
import app.ui.callbacks.pendingItems
import views.setVisibilityWhenReady
import java.util.Calendar
import java.util.ConcurrentModificationException

/**
 * Page change callback whose behaviour depends on [kind]; [target] is the object the events act on.
 */
class PageChangeDispatcher(
    val target: Any,
    val kind: Int,
) : PageChangeCallback() {

    /**
     * Creates an empty fan-out dispatcher: kind 3 over a new ArrayList with initial capacity 3.
     * The list is reachable only through target, so callers add callbacks by casting target back
     * to that list.
     */
    constructor() : this(ArrayList<PageChangeCallback>(3), 3)

    /**
     * Only the fan-out kind forwards scroll offsets; every other kind ignores them.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            3 -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val callbacks = target as ArrayList<PageChangeCallback>
                    // Callbacks run in list order; one that throws anything other than
                    // ConcurrentModificationException ends the loop, so later callbacks miss that
                    // event.
                    for (callback in callbacks) {
                        // Dispatch the event to the callback with the provided arguments
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    // Catch the ConcurrentModificationException and throw an IllegalStateException instead
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e,
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Kind 1 reacts the same way to any state value, while kinds 6, 8 and 9 switch on the state
     * and ignore states their branch does not list.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            1 -> {
                (target as BottomSheetHost).setDraggable(false)
            }

            // Same list-order fan-out as in onPageScrolled, here for scroll-state changes.
            3 -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val callbacks = target as ArrayList<PageChangeCallback>
                    for (callback in callbacks) {
                        // Dispatch the event to the callback with the provided arguments
                        callback.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    // Catch the ConcurrentModificationException and throw an IllegalStateException instead
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e,
                    )
                }
            }

            6 -> {
                val binding = (target as PlanFragment)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        println("calendar state IDEL")
                        // skipNextIdle is a one-shot flag: when set, exactly one IDLE is swallowed
                        // and the flag is cleared, so the following IDLE triggers a sync again.
                        if (binding.planViewModel.skipNextIdle) {
                            binding.planViewModel.skipNextIdle = false
                        } else {
                            // The sync runs in the fragment's lifecycleScope, so it is cancelled
                            // if that lifecycle is destroyed before the sync finishes.
                            binding.lifecycleScope.launch {
                                binding.syncPlanAfterScroll()
                            }
                        }
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        println("calendar state SCROLL_STATE_SETTLING")
                    }
                }
            }

            // Banners and the calendar-idle flag are on only at IDLE and off while dragging or
            // settling; a null planViewModel turns each of these calls into a no-op.
            8 -> {
                val composeParams = (target as PlanAdapter).composeParams
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        Log.d("MealPlanBanner", "state idle")
                        composeParams.planViewModel?.setCalendarIdle(true)
                        composeParams.planViewModel?.setBannersEnabled(true)
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        Log.d("MealPlanBanner", "state dragging")
                        composeParams.planViewModel?.setCalendarIdle(false)
                        composeParams.planViewModel?.setBannersEnabled(false)
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        Log.d("MealPlanBanner", "state settling")
                        composeParams.planViewModel?.setCalendarIdle(false)
                        composeParams.planViewModel?.setBannersEnabled(false)
                    }
                }
            }

            // On IDLE, compares the selected daily record with the week the pager now shows and,
            // if they differ, loads a range of records; DRAGGING clears hasPendingNavigation so
            // the IDLE after a user drag is processed.
            9 -> {
                val binding = (target as MealPlanBuilderFragment)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        if (binding.hasPendingNavigation) {
                            println("PROGRAMTICAL SCROLL ")
                            // Ignorar este IDLE porque no es por movimiento del usuario
                        } else if (binding.viewModel.selectedDailyRecord.value != null) {
                            val calendarSelected = Calendar.getInstance()
                            calendarSelected.time =
                                binding.viewModel.selectedDailyRecord.value!!.realRegistrationDate
                            // Only the weekday of the selected record is kept; it is used to find
                            // the matching day in the shown week.
                            val dayOfWeekSelected = calendarSelected.get(Calendar.DAY_OF_WEEK)
                            // The shown week comes from planData at the pager's current item;
                            // planData, its week list and the fragment binding must be non-null
                            // here, or the !! throws.
                            val weekYearCoderSelected =
                                binding.viewModel.planData.value?.dailyRecordsByWeek!![binding.binding!!.pager.currentItem].weekYearCode
                            val dateSelecteded = calendarSelected.time
                            val weekYearCodeSelected = DailyRecordWeek.weekYearCodeOf(
                                dateSelecteded,
                            )
                            // Equal codes mean the pager settled on the selected record's own
                            // week, so nothing is loaded.
                            val equalWeek: Boolean =
                                weekYearCoderSelected == weekYearCodeSelected
                            if (!equalWeek) {
                                val dailyRecordPlanData =
                                    binding.viewModel.planData.value?.dailyRecordsByWeek!![binding.binding!!.pager.currentItem].dailyRecordPlanData
                                // Takes the first record of the shown week that falls on the
                                // selected record's weekday, e.g. a selected Wednesday maps to the
                                // shown week's Wednesday record.
                                var nextDailyRecordBefore =
                                    dailyRecordPlanData.firstOrNull { planItem ->
                                        val calendar = Calendar.getInstance()
                                        calendar.time = planItem.record.realRegistrationDate
                                        return@firstOrNull calendar.get(Calendar.DAY_OF_WEEK) == dayOfWeekSelected
                                    }
                                println("nextDailyRecordBefore $nextDailyRecordBefore")
                                // This return leaves the whole method, so a shown week with no
                                // record on that weekday loads nothing.
                                if (nextDailyRecordBefore == null) return
                                // Start-of-day millis of the first selected date; a null or empty
                                // selection throws here.
                                val firstDateSelected =
                                    (binding.viewModel.selectedDates.value?.firstOrNull())?.startOfDay()?.time!!
                                // minSelectedDate() is compared as a Date just below and through
                                // its millis value in the later checks.
                                val isSameAsMin =
                                    binding.viewModel.minSelectedDate()

                                // Start-of-day dates of every record in the shown week, in list
                                // order.
                                val listDailyRecordDaysIntThisWeek =
                                    dailyRecordPlanData.map {
                                        return@map (it.record.realRegistrationDate?.startOfDay())
                                            ?: null
                                    }

                                // The candidate is non-null here, as a null one returned above.
                                // It is true only when the candidate's day is before the
                                // minSelectedDate() value and also appears among this week's
                                // record days.
                                val isDailyRecordDateInSelectedIntThisWeek =
                                    if (((nextDailyRecordBefore?.record?.realRegistrationDate?.startOfDay())?.compareTo(
                                            isSameAsMin
                                        ))!! < 0
                                    ) {
                                        listDailyRecordDaysIntThisWeek.contains(
                                            (
                                                    nextDailyRecordBefore?.record?.realRegistrationDate!!
                                                        .startOfDay()
                                                    )!!,
                                        )
                                    } else {
                                        false
                                    }

                                // True when the candidate's day is later than the first selected
                                // day.
                                val isDailyRecordDateGreaterSelectedLastDate =
                                    (
                                            (
                                                    nextDailyRecordBefore?.record?.realRegistrationDate!!
                                                        .startOfDay()
                                                    ).time!! > firstDateSelected
                                            )
                                // True when the candidate's day is earlier than the
                                // minSelectedDate() day.
                                val isDailyRecordDateThisWeekAfterMaxSelected =
                                    (
                                                (
                                                    nextDailyRecordBefore?.record?.realRegistrationDate!!
                                                        .startOfDay()
                                                    ).time!!) < isSameAsMin.time
                                // when (true) runs only the first branch whose condition holds, so
                                // the order matters: later than the first selected day, then
                                // tutorial shown and before the minimum, then before the minimum.
                                // Example: with the first selected day on the 10th and the
                                // candidate on the 12th, the first branch swaps the candidate for
                                // the record on the 10th.
                                when (true) {
                                    (isDailyRecordDateGreaterSelectedLastDate) -> {
                                        println("nextDailyRecordBefore 1")
                                        // The replacement is null when no record of this week
                                        // starts on that day, and then nothing is loaded below.
                                        val lastDaySet = dailyRecordPlanData.find {
                                            it.record.realRegistrationDate.startOfDay().time == firstDateSelected
                                        }
                                        nextDailyRecordBefore = lastDaySet

                                    }

                                    (binding.mSharedPreferences.isTutorialShown() && isDailyRecordDateInSelectedIntThisWeek) -> {
                                        println("nextDailyRecordBefore 2")
                                        // Replaces the candidate with this week's record on the
                                        // minSelectedDate() day.
                                        val lastDaySet = dailyRecordPlanData.find {
                                            it.record.realRegistrationDate.startOfDay().time == isSameAsMin.time
                                        }
                                        nextDailyRecordBefore = lastDaySet
                                    }

                                    (isDailyRecordDateThisWeekAfterMaxSelected) -> {
                                        // Here the candidate is swapped for the record on the
                                        // minSelectedDate() day only when its own day is among the
                                        // selected dates; otherwise the candidate stays as found.
                                        val listDailyRecordDaysIntSelected =
                                            binding.viewModel.selectedDates.value?.map { valueA ->
                                                return@map valueA.startOfDay()
                                            }
                                        val _DailyRecordDateInSelectedInt =
                                            listDailyRecordDaysIntSelected?.contains(
                                                nextDailyRecordBefore?.record?.realRegistrationDate?.startOfDay()!!,
                                            )
                                        if (_DailyRecordDateInSelectedInt!!) {
                                            println("nextDailyRecordBefore 3")
                                            val lastDaySet = dailyRecordPlanData.find {
                                                it.record.realRegistrationDate.startOfDay().time == isSameAsMin.time
                                            }
                                            nextDailyRecordBefore = lastDaySet
                                        }
                                    }
									
									else -> {

                                    }
                                }

                                println("nextDailyRecordBefore final $nextDailyRecordBefore")

                                // Loads records between the selected record's date and the final
                                // candidate's date, passing true and the fragment's view models,
                                // then logs a plan-day change; both steps are skipped when the
                                // candidate ended up null.
                                nextDailyRecordBefore?.let {
                                    binding.viewModel.loadDailyRecordsRange(
                                        binding.viewModel.selectedDailyRecord.value!!.realRegistrationDate!!,
                                        it.record.realRegistrationDate!!,
                                        binding.mUserViewModel!!,
                                        true,
                                        binding.mPlanViewmodel,
                                    )
                                    binding.draletoAnalyticsManager.logPlanDayChanged()
                                }
                            }
                        }
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        binding.hasPendingNavigation = false
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Kinds 0, 5 and 7 read the pager's currentItem rather than the position argument, while kinds
     * 2, 3, 4, 8 and 9 use position.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as InitialOnBoardingResumeDataFragment
                val binding = fragment.binding!!
                // The page index is stored as physicalActivityLevel and chooses the content below;
                // any page other than 0 and 1 changes nothing further.
                fragment.onboardingViewModel.physicalActivityLevel =
                    (binding.viewPager as ViewPager2).currentItem
                when (fragment.onboardingViewModel.physicalActivityLevel) {
                    0 -> {
                        val actionText = fragment.getString(R.string.view_email_twenty)
                        (binding.controlView as AppCompatButton).text = actionText
                        (fragment.binding!!.secondaryTextView as TextView).setVisibilityWhenReady(true)
                        (fragment.binding!!.primaryTextView as TextView).visibility = View.INVISIBLE
                        val scaleData = fragment.userData
                        val useCase =
                            scaleData.scaleData.foodData.activityData.personalData.objectiveData.useCase
                        val highlightColor =
                            ContextCompat.getColor(fragment.requireContext(), R.color.secondColor)
                        println("app language -> " + fragment.mSharedPreferences.appLanguage())
                        // The highlighted text variant is used only when the use case is
                        // "trackCalories" and the flag tested beside it is false; every other case
                        // gets the alternative text.
                        if (useCase == "trackCalories" && !fragment.onboardingViewModel.isFromFacebook) {
                            val source =
                                fragment.getString(R.string.view_ninteen)
                            val targetText =
                                fragment.getString(R.string.view_ninteen_highlight)
                            InitialOnBoardingResumeDataFragment.setHighlightedText(
                                binding.secondaryTextView as TextView,
                                source,
                                targetText,
                                highlightColor,
                            )
                        } else {
                            // Source and target are the same string here, so setHighlightedText is
                            // given the whole text as the part to highlight.
                            val source =
                                fragment.getString(R.string.view_nineteen_no_weight)
                            val targetText =
                                fragment.getString(R.string.view_nineteen_no_weight)
                            InitialOnBoardingResumeDataFragment.setHighlightedText(
                                binding.secondaryTextView as TextView,
                                source,
                                targetText,
                                highlightColor,
                            )
                        }
                        // The counter is one-based: page 0 shows "1".
                        binding.pageCounter.text =
                            (fragment.onboardingViewModel.physicalActivityLevel + 1).toString()
                    }

                    // Page 1 swaps which text view is visible compared with page 0.
                    1 -> {
                        (fragment.binding!!.primaryTextView as TextView).setVisibilityWhenReady(true)
                        (fragment.binding!!.secondaryTextView as TextView).visibility = View.INVISIBLE
                        val scaleData = fragment.userData
                        val useCase =
                            scaleData.scaleData.foodData.activityData.personalData.objectiveData.useCase
                        val highlightColor =
                            ContextCompat.getColor(fragment.requireContext(), R.color.secondColor)
                        if (useCase == "trackCalories" && !fragment.onboardingViewModel.isFromFacebook) {
                            val source =
                                fragment.getString(R.string.view_ninteen_three)
                            val targetText =
                                fragment.getString(R.string.view_ninteen_three_highlight)
                            InitialOnBoardingResumeDataFragment.setHighlightedText(
                                binding.primaryTextView as TextView,
                                source,
                                targetText,
                                highlightColor,
                            )

                            (fragment.binding!!.controlView as AppCompatButton).text =
                                fragment.getString(R.string.view_twenty)
                            // Posts 360f to animationProgress and then animates the adapter's
                            // progress bars.
                            fragment.userViewModel.animationProgress.postValue(360f)
                            fragment.setAllAdapter.animateProgressBars()
                        } else {
                            val source =
                                fragment.getString(R.string.view_nineteen_three_no_weight)
                            val targetText =
                                fragment.getString(R.string.view_nineteen_three_no_weight)
                            InitialOnBoardingResumeDataFragment.setHighlightedText(
                                binding.primaryTextView as TextView,
                                source,
                                targetText,
                                highlightColor,
                            )
                            (binding.controlView as AppCompatButton).text =
                                fragment.getString(R.string.action_next)

                            // Without that use case the adapter's riveView is shown instead and,
                            // when digitsValue is set, its "digitsWeight" number input on the
                            // adapter's state machine receives that value as a Float.
                            fragment.setAllAdapter.let {
                                it.riveView?.setVisibilityWhenReady(true)
                                it.digitsValue?.let { it2 ->
                                    it.riveView?.setNumberState(it.stateMachineName, "digitsWeight", it2.toFloat())
                                }
                            }
                        }

                        binding.pageCounter.text =
                            (fragment.onboardingViewModel.physicalActivityLevel + 1).toString()
                        println("all set new page")

                    }
                }
            }

            // Kind 1 disables dragging of the bottom sheet host on every selection as well as on
            // every scroll-state change, whatever the position.
            1 -> {
                (target as BottomSheetHost).setDraggable(false)
            }

            2 -> {
                val circleIndicator3 = target as CircleIndicator3
                // Animates only for a new position on a non-null adapter with at least one item,
                // so re-selecting the current page or an empty or missing adapter leaves the
                // indicator unchanged.
                if (position != circleIndicator3.mLastPosition &&
                    circleIndicator3.mViewpager.adapter !=
                    null &&
                    circleIndicator3.mViewpager.adapter!!.itemCount > 0
                ) {
                    // If the position is different from the current position, update the current position
                    // and animate it
                    circleIndicator3.animatePageSelected(position)
                }
            }

            // Same list-order fan-out as in onPageScrolled, here for page selections.
            3 -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val callbacks = target as ArrayList<PageChangeCallback>
                    for (callback in callbacks) {
                        // Dispatch the event to the callback with the provided position
                        callback.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    // Catch the ConcurrentModificationException and throw an IllegalStateException instead
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        e,
                    )
                }
            }

            4 -> {
                // Folds the pager position onto the indicator; both branches amount to position %
                // 5 for non-negative positions, e.g. 17 gives 7 and then 2, while 3 stays 3.
                val newPosition = if (position > 9) {
                    val mPostition = position % 10
                    if (mPostition > 4) mPostition - 5 else mPostition
                } else {
                    if (position > 4) position - 5 else position
                }
                position.logInt("viewpager position -> ", "CheckInFullScreen")

                val fragment = target as ShowRecordsFragment
                val binding = fragment.binding!!
                (binding.controlView as CircleIndicator3).animatePageSelected(newPosition)
                // The current check-in uses the raw position, not the folded one, and the cast
                // fails if that item is not CheckInData.
                fragment.initialCheckIn = fragment.fullScreenItems[position] as CheckInData
            }

            5 -> {
                val fragment = target as TeamsOnboardingFragment
                val binding = fragment.binding!!
                val currentItem = (binding.seventhView as ViewPager2).currentItem
                // Every page but the last shows the next action with listener mode 1; the last
                // page, or every page when titles is empty, gets the other label and mode 2.
                // Example: with 3 titles, items 0 and 1 get mode 1 and item 2 gets mode 2.
                if (currentItem >= 0 && currentItem < fragment.titles.size - 1) {
                    (binding.fifthView as TextView).text = fragment.getString(R.string.action_next)
                    (binding.fifthView as TextView).setOnClickListener(
                        TeamsOnboardingClickListener(fragment, 1),
                    )
                } else {
                    (binding.fifthView as TextView).text = fragment.getString(R.string.view_email_three)
                    (binding.fifthView as TextView).setOnClickListener(
                        TeamsOnboardingClickListener(fragment, 2),
                    )
                }
            }

            7 -> {
                // Actualizar el botón según la página actual
                val fragment = target as UpdateDescriptionFragment
                val binding = fragment.binding!!
                val currentItem = (binding.pager as ViewPager2).currentItem
                // Same rule as kind 5 but over pendingItems and with fixed labels; e.g. with 2
                // pending items only item 0 gets listener mode 1.
                if (currentItem >= 0 && currentItem < fragment.pendingItems.size - 1) {
                    (binding.buttonNext as TextView).text = "Siguiente"
                    (binding.buttonNext as TextView).setOnClickListener(
                        UpdateDescriptionClickListener(fragment, 1),
                    )
                } else {
                    (binding.buttonNext as TextView).text = "Finalizar"
                    (binding.buttonNext as TextView).setOnClickListener(
                        UpdateDescriptionClickListener(fragment, 2),
                    )
                }
            }

            // Selecting a page re-enables banners and the calendar-idle flag even before the
            // scroll state reaches IDLE.
            8 -> {
                Log.d("MealPlanBanner", "on Page selected")

                val planAdapter = (target as PlanAdapter)
                planAdapter.composeParams.planViewModel?.setCalendarIdle(true)
                planAdapter.composeParams.planViewModel?.setBannersEnabled(true)
            }

            // Pushes the selected position back into the pager and stores it in itemSelection.
            9 -> {
                val binding = (target as MealPlanBuilderFragment)
                binding.binding!!.pager.setCurrentItem(position)
                binding.viewModel.itemSelection.value = position
            }

            else -> {}
        }
    }
}
