package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.diary.PlanCalendarViewModel
import app.planner2.PlannerViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The builder's shared view model (its activity's PlannerViewModel), which holds the start day. */
val MealPlanBuilderSelectedRangeDaysFragment.mainViewModel: PlannerViewModel
    get() = (requireActivity() as MealPlanBuilderActivity).sharedViewModel

/** The back tap of the builder's day-range screen: how many days were picked and the first one. */
fun DraletoEventLogger.mpbCalendarSelectionBack(totalDays: Int, startDate: Date?) {
    val bundle = Bundle()
    bundle.putInt("totalDays", totalDays)
    if (startDate != null) {
        bundle.putString("startDate", SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(startDate))
    }
    Log.d("LogEvent", "=========== tapMPBCalendarSelectionBack $bundle ===============")
    firebaseAnalytics.logEvent("tapMPBCalendarSelectionBack", bundle)
}

/** The meal plan builder's moves out of the day-range screen. */
object CombineWidgetsMealPlanBuilder {
    const val ARGS_GENERIC_DAY_SELECTION = "ARGS_GENERIC_DAY_SELECTION"
    const val ARGS_SELECTED_DATES = "ARGS_SELECTED_DATES"
    const val ARGS_START_DATE = "ARGS_START_DATE"
    const val ARGS_END_DATE = "ARGS_END_DATE"
    const val ARGS_ONLY_SELECTED_DAYS = "ARGS_ONLY_SELECTED_DAYS"

    /** Opens the date picker with the days picked so far (as epoch millis). */
    fun goToSelectDateFragment(fragment: Fragment, genericDaySelection: Boolean?, selectedDates: List<Date>) {
        fragment.findNavController().navigate(
            R.id.action_mealPlanBuilderSelectedRangeDaysFragment_to_mealPlanBuilderSelectDateFragment,
            bundleOf(
                ARGS_GENERIC_DAY_SELECTION to (genericDaySelection ?: true),
                ARGS_SELECTED_DATES to selectedDates.map { it.time }.toLongArray()
            )
        )
    }

    /**
     * Opens the template list for the days from [startDate] to [endDate]; with
     * [onlyShowTemplatesWithSelectedDaysMode] only templates that fit the picked days are listed.
     */
    fun goToChooseTemplateFragment(
        fragment: Fragment,
        startDate: Date,
        endDate: Date,
        onlyShowTemplatesWithSelectedDaysMode: Boolean = false
    ) {
        fragment.findNavController().navigate(
            R.id.action_mealPlanBuilderSelectedRangeDaysFragment_to_mealPlanBuilderChooseTemplateFragment,
            bundleOf(
                ARGS_START_DATE to startDate.time,
                ARGS_END_DATE to endDate.time,
                ARGS_ONLY_SELECTED_DAYS to onlyShowTemplatesWithSelectedDaysMode
            )
        )
    }
}

/** Explains the builder's day calendar: tap days to plan them, then continue. */
class MPBCalendarInfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mpb_calendar_info_title)
            .setMessage(R.string.mpb_calendar_info_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
}

/**
 * The week the builder shows ([PlanCalendarViewModel.calendarState]), one circle per day with its
 * weekday letter and day number; a tap picks the day or drops it, and picked days are filled.
 */
@Composable
fun MealPlanBuilderRangeCalendar(viewModel: PlanCalendarViewModel) {
    val weekDays by viewModel.calendarState.weekDays.collectAsState()
    val selected by viewModel.selectedDates.collectAsState()
    val selectedTimes = selected.map { it.time }.toSet()
    val dayLetter = SimpleDateFormat("EEEEE", Locale.getDefault())
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        weekDays.forEach { day ->
            val isSelected = day.time in selectedTimes
            val dayNumber = Calendar.getInstance().apply { time = day }.get(Calendar.DAY_OF_MONTH)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = dayLetter.format(day), fontSize = 12.sp, color = Color(0xFF757575))
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(36.dp)
                        .background(if (isSelected) Color(0xFF2E7D32) else Color(0x142E7D32), CircleShape)
                        .clickable {
                            if (isSelected) viewModel.removeSelectedDate(day) else viewModel.addSelectedDate(day)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = dayNumber.toString(),
                        fontSize = 14.sp,
                        color = if (isSelected) Color.White else Color(0xFF212121)
                    )
                }
            }
        }
    }
}
