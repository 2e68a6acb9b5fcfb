package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.planner2.PlannerViewModel
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.R
import java.text.SimpleDateFormat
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
