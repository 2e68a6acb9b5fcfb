/*
 * Passes a record's meals and registration date to the update-meals use case in "replace" mode and
 * returns the result untyped.
 */
package app.diary

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

class ReplaceMealsCoroutine(
    private val dailyRecord: DailyRecord,
    private val viewModel: PlanCalendarViewModel
) {
    suspend operator fun invoke(): Any? = run()

    suspend fun run(): Any? {
        return viewModel.updateMealsUseCase.execute(
            dailyRecord.mealProgress.meals,
            "replace",
            dailyRecord.realRegistrationDate
        )
    }
}
