package planner

import app.sync.DailyRecordRepository2
import java.util.Date

/**
 * Brings today's consumed calories in line with what its meals say was eaten, and stores and sends
 * the day when they differed. A day that is not stored is left alone.
 */
class PlanProgressUseCase(private val records: DailyRecordRepository2) {

    suspend operator fun invoke() {
        val today = records.getDailyRecordByDate(Date()).dataOrNull() ?: return
        val eaten = today.mealProgress.progressCalories
        if (today.mealProgress.consumedCalories != eaten) {
            today.mealProgress.consumedCalories = eaten
            records.updateDailyRecord(today)
        }
    }
}
