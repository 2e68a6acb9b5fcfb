package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

// The steps of a day paste (PlanDayLoader, which PlannerViewModel.pasteDay runs).

/** Paste and replace: empties the meals of [record] and stores the day (on the caller's IO context). */
class PlanMealSyncTask(private val record: DailyRecord, private val viewModel: PlannerViewModel) {
    suspend operator fun invoke() {
        record.mealProgress.getMeals().forEach { it.clearMealItems() }
        viewModel.dailyRecordByDateUseCase.repository.saveDailyRecord(record)
    }
}

/** Puts the day read again after a paste into the loaded plan (the pages redraw from it). */
class PlanRecordUpdateTask(private val record: DailyRecord, private val viewModel: PlannerViewModel) {
    operator fun invoke() {
        viewModel.updatePlanRecord(record)
    }
}
