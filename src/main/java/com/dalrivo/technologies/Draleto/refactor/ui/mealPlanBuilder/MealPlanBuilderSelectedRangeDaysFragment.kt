/*
 * Drives the meal plan builder's date-range screen and hosts the Compose month calendar. Clicks
 * lead either to navigation or to the activity-scoped PlanCalendarViewModel. On view creation it
 * starts observers, prepares the views and wires the listeners, and it may initialize the week
 * plan. The selected dates and the current week days feed a single visibility rule for the date
 * card. Back presses are logged, then routed by login state and by the launching intent.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import app.diary.InjectedFragmentBase
import app.diary.PlanCalendarViewModel
import app.dispatch5.CheckYourEmailBinding
import app.ui.actions2.ClickUtils.setDebouncedClick
import app.ui.actions2.setVisible

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.calendar.ui.MealPlanBuilderContent
import app.pushnotification.sheet.HomeViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import androidx.compose.foundation.gestures.Orientation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Date

class MealPlanBuilderSelectedRangeDaysFragment : InjectedFragmentBase() {

    val viewModel by activityViewModels<PlanCalendarViewModel>()

    /** The builder activity's HomeViewModel, which the month calendar takes as its menu view model. */
    private val menuSharedViewModel by activityViewModels<HomeViewModel>()
    /**
     * Read once, on first access, from the base class's mainViewModel; it may be null, and 0 is
     * treated as no preset date.
     */
    val startDateMillis by lazy { mainViewModel.startDateMillis }
    /**
     * Set in onCreateView; every later access uses !!, so it must only be touched while the view
     * exists.
     */
    var binding: CheckYourEmailBinding? = null

    // ---------------- initialization ----------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CheckYourEmailBinding.inflate(LayoutInflater.from(requireContext())).also { binding = it }.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are collected on the view lifecycle, so they stop when the view is destroyed.
        lifecycleScope.launch { setupObservers() }
        setupViews()
        setupListeners()

        // The week plan is built only while loading, and only if howToPlanMealInit is still null.
        if(viewModel.loadingFlag) {
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.howToPlanMealInit ?: viewModel.initializeWeekPlan(resources)
            }
        }
    }
    override fun setupViews() {
        viewModel.isSyncing = false

        // Runs in the view model's scope, so the database observers and the reload outlive this
        // fragment's view.
        viewModel.viewModelScope.launch {
            viewModel.setupDataBaseObservers()
            viewModel.reloadAllData()
        }

        // Preselects the start date as a single-day selection; 0L leaves the selection untouched.
        startDateMillis?.let { startDateMillis ->
            if(startDateMillis != 0L) {
                viewModel.setSelectedDates(arrayListOf(Date(startDateMillis)))
            }
        }

        binding!!.apply {
            calendarView.setContent{
                MealPlanBuilderContent(viewModel, menuSharedViewModel, mainViewModel)
            }

            tvTitle.text = if(mSharedPreferences.isLoggedIn()) getString(R.string.label_create_new_days_count_diet_logged) else getString(
                R.string.label_create_new_days_count_diet_not_logged)
            if(!mSharedPreferences.isLoggedIn()){
                buttonNext.text = getString(R.string.label_build_plan)
            }
        }
    }
    override fun setupListeners() {
        val fragment = this
        binding!!.apply {
            // Navigation taps are debounced for 1000 ms so a quick double tap does not navigate
            // twice; the info icon uses 500 ms.
            setDebouncedClick(1000L, cardSelectDate, fragment) {
                viewModel.let {viewModel ->
                    CombineWidgetsMealPlanBuilder.goToSelectDateFragment(fragment,viewModel.howToPlanMealInit?.genericDaySelection, viewModel.selectedDates.value)
                }
            }

            setDebouncedClick(500L, ivInfo, fragment){
                MPBCalendarInfoDialog().show(parentFragmentManager,"MPBCalendarInfoDialog")
            }
            setDebouncedClick(1000L, buttonNext, fragment) {
                // With dates selected, the template chooser gets the earliest and latest selected
                // dates; with none, the week is refreshed through updateWeek instead.
                if(viewModel.selectedDates.value.isNotEmpty()) {
                    CombineWidgetsMealPlanBuilder.goToChooseTemplateFragment(fragment,viewModel.getMinSelectedDate(),viewModel.getMaxSelectedDate(), onlyShowTemplatesWithSelectedDaysMode = true)
                }
                else {
                    lifecycleScope.launch {
                        viewModel.updateWeek(resources, true)
                    }
                }
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed along with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackNavigation()
            }
        })
    }
    override fun setupObservers() {
        // Card visibility is recomputed both when the selection changes and when the visible week
        // changes, since either can change the overlap.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.selectedDates.collect { updateCardVisibility(it) } }
        // The dim overlay follows the first value of each emitted pair.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.setAddedSelectedE.collect { binding!!.viewDim.isVisible = it.first } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.calendarState.weekDays.collect {
                updateCardVisibility(viewModel.selectedDates.value)
            }
        }
    }

    // ---------------- behavior for user actions -------------------
    fun handleBackNavigation() {
        // Logs the total number of days and the earliest selected date, or null when nothing is
        // selected.
        draletoAnalyticsManager.mpbCalendarSelectionBack(
            totalDays = viewModel.selectedDates.value.size,
            startDate = if (viewModel.selectedDates.value.isEmpty()) null else viewModel.getMinSelectedDate()
        )

        val isFromMenuActivity =
            activity?.intent?.getBooleanExtra("IS_FROM_MENU_ACTIVITY", false) ?: false
        val isFromSplashActivity =
            activity?.intent?.getBooleanExtra("IS_FROM_SPLASH_ACTIVITY", false) ?: false
        // Logged-in users pop back; when launched from splash, pendingRoute is cleared and
        // MenuActivity replaces this activity; otherwise the activity just finishes.
        if (mSharedPreferences.isLoggedIn()) {
            findNavController().navigateUp()
        } else if (isFromSplashActivity) {
            mSharedPreferences.pendingRoute = null
            startActivity(
                Intent(
                    requireContext(),
                    MenuActivity::class.java
                )
            )
            activity?.finish()
        } else {
            activity?.finish()
        }
    }

    // Shows the date card only when some selected date falls within the current week days.
    fun updateCardVisibility(selectedDates: List<Date>) {
        // Example: selected dates {3rd, 14th} intersected with week days 10th to 16th give {14th},
        // so the card shows; Date equality requires exact millisecond matches.
        val weekDaysSet = viewModel.calendarState.weekDays.value.toSet()
        val dateIntersection = selectedDates.intersect(weekDaysSet)

        if (selectedDates.isEmpty() || dateIntersection.isEmpty()) {
            binding!!.cardSelectDate.setVisible(false)
        } else {
            binding!!.cardSelectDate.setVisible(true)
        }
    }
}
