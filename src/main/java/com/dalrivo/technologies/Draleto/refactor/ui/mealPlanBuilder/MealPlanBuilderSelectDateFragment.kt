package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.diary.PlanCalendarViewModel
import app.util.dates.fromUtcFields
import app.util.dates.startOfDay
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.DraletoDatePickerDialog
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The date picker of the builder's select-date card (CombineWidgetsMealPlanBuilder.goToSelectDateFragment):
 * it opens on the first of the days picked so far (ARGS_SELECTED_DATES). The day picked is handed back to
 * the builder's day selection, added to the days picked so far when any day may be picked
 * (ARGS_GENERIC_DAY_SELECTION), else in their place; then the builder's day range shows again.
 */
class MealPlanBuilderSelectDateFragment : Fragment() {

    /** The builder's day selection, shared with the day range that opened this picker. */
    val viewModel by activityViewModels<PlanCalendarViewModel>()

    private val selectedDates: List<Date> by lazy {
        arguments?.getLongArray(CombineWidgetsMealPlanBuilder.ARGS_SELECTED_DATES)?.map { Date(it) }.orEmpty()
    }

    private val genericDaySelection: Boolean by lazy {
        arguments?.getBoolean(CombineWidgetsMealPlanBuilder.ARGS_GENERIC_DAY_SELECTION, true) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                DraletoDatePickerDialog(
                    date = selectedDates.minOrNull() ?: Date(),
                    visible = true,
                    onClickListener = { utcMillis -> if (utcMillis != null) onDatePicked(Date(utcMillis).fromUtcFields().startOfDay()) },
                    onDismiss = { findNavController().navigateUp() }
                )
            }
        }

    /** Hands [day] back to the builder's selection, and shows the week of the first day picked. */
    fun onDatePicked(day: Date) {
        val picked = if (genericDaySelection) selectedDates.filter { it.time != day.time } + day else listOf(day)
        viewModel.setSelectedDates(picked.sorted())
        val resources = resources
        viewModel.viewModelScope.launch { viewModel.updateWeek(resources, false) }
    }
}
