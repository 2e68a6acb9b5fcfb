package goals

import app.sync.DailyRecordRepository2
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import planner.dataOrNull

/**
 * Today's progress towards the calorie goal, as the share (0.0 and up) of the day's target calories
 * eaten so far, published in [progress]; null while today has no stored day or no target.
 */
class GoalProgressUseCase(private val records: DailyRecordRepository2) {

    private val _progress = MutableStateFlow<Double?>(null)
    val progress: StateFlow<Double?> = _progress.asStateFlow()

    suspend operator fun invoke() {
        val today = records.getDailyRecordByDate(Date()).dataOrNull()
        val target = today?.mealProgress?.targetCalories ?: 0.0
        _progress.value = if (today == null || target <= 0.0) null else today.mealProgress.progressCalories / target
    }
}
