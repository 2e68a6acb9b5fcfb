/*
 * Lists the user's shared templates as buttons and copies the picked one into a run of days.
 * onCreateView fetches the templates from the app's daily-record repository and adds one button
 * per template. fill builds the day list from the fragment arguments and the calendar's picked
 * dates, then hands it to the template view model. It waits for the share state to finish before
 * navigating up. Both view models are activity-scoped, so the calendar selection and share state
 * are the ones the builder's other screens use.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.dailyrecord.template.InsertMode
import app.di.AppComponent
import app.di.BaseApplication
import app.dialog.ShareAsTemplateViewModel
import app.diary.PlanCalendarViewModel
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The builder's template step (after the day range): the templates the user shared, one button
 * each (its name). Picking one puts its meals' food into each day from ARGS_START_DATE to
 * ARGS_END_DATE (with ARGS_ONLY_SELECTED_DAYS, only the days picked in the range) and, once they
 * are stored, goes back to the day range.
 */
class MealPlanBuilderChooseTemplateFragment : Fragment() {

    private val calendarViewModel: PlanCalendarViewModel by activityViewModels()
    private val templateViewModel: ShareAsTemplateViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The ScrollView is returned empty, and buttons are appended once the fetch returns; a
        // response that is not Success leaves the list empty.
        viewLifecycleOwner.lifecycleScope.launch {
            val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
            val templates = (component.createDailyRecordRepository2().fetchTemplates() as? Response.Success)?.data.orEmpty()
            templates.forEach { template ->
                list.addView(Button(requireContext()).apply {
                    text = template.name
                    setOnClickListener { fill(template) }
                })
            }
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    private fun fill(template: DailyrecordTemplate) {
        val args = requireArguments()
        val onlySelected = args.getBoolean(CombineWidgetsMealPlanBuilder.ARGS_ONLY_SELECTED_DAYS)
        // Picked dates are cut to the start of their day so the membership check below compares
        // them with days built the same way.
        val selected = calendarViewModel.selectedDates.value.map { AppUtils.startOfDay(it) }
        val days = ArrayList<Date>()
        var day = AppUtils.startOfDay(Date(args.getLong(CombineWidgetsMealPlanBuilder.ARGS_START_DATE)))
        val end = AppUtils.startOfDay(Date(args.getLong(CombineWidgetsMealPlanBuilder.ARGS_END_DATE)))
        // Both ends are included, so day 1 to day 3 gives days 1, 2 and 3, and an end before the
        // start gives none. Without onlySelected, every day in the range counts.
        while (!day.after(end)) {
            if (!onlySelected || day in selected) days.add(day)
            day = AppUtils.addDays(1, day)
        }
        // Locale.US keeps the keys' digits ASCII whatever the device locale.
        val keys = days.map { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }
        // Reset to IDLE first, so a DONE or ERROR left from an earlier submit cannot end the wait
        // below at once.
        templateViewModel.shareState.value = ShareAsTemplateViewModel.ShareState.IDLE
        templateViewModel.submitRecipeEntry(keys, template, InsertMode.INSERT_ONLY)
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits for the first DONE or ERROR and goes back in either case; the wait is
            // cancelled if the view is destroyed first.
            templateViewModel.shareState.first { it == ShareAsTemplateViewModel.ShareState.DONE || it == ShareAsTemplateViewModel.ShareState.ERROR }
            findNavController().navigateUp()
        }
    }
}
