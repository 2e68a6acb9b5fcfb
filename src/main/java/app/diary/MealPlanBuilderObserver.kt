package app.diary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import dates.DateUtils
import kotlinx.coroutines.flow.combine

import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment

class MealPlanBuilderObserver(val fragment: MealPlanBuilderFragment) {
    suspend fun observe() {
        // Collection starts on each STARTED and is cancelled whenever the view drops below
        // STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeMealPlanState(fragment)
        }
    }

    /** The observation as the builder screen launches it. */
    suspend fun run() = observe()
}

/**
 * Keeps the builder's count of planned days (reported with its finish tap) up to date: whenever the
 * plan or the selected days change, a selected day counts as planned when its meals add up to
 * within 10% of its calorie target, bounds included (a target of 2000 takes 1800 to 2200). Days
 * without a target never count.
 */
suspend fun observeMealPlanState(fragment: MealPlanBuilderFragment) {
    val viewModel = fragment.viewModel
    combine(viewModel.planData, viewModel.daysPlannedSet) { plan, selected -> plan to selected }
        .collect { (plan, selected) ->
            fragment.daysPlanned = plan?.dailyRecordPlanData?.count { day ->
                val record = day.dailyRecord
                val target = record.mealProgress.targetCalories
                val total = record.mealProgress.totalMealCalories
                selected.contains(DateUtils.fixedEndOfDay(record.realRegistrationDate)) &&
                    target != 0.0 && total >= target * 0.9 && total <= target * 1.1
            } ?: 0
        }
}
