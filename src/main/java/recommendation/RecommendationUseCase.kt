package recommendation

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import planner.dataOrNull

/**
 * The meals the plan recommends logging next: today's meals with nothing eaten yet, in the day's
 * meal order, published in [recommendations] (empty when today is not stored).
 */
class RecommendationUseCase(private val records: DailyRecordRepository2) {

    private val _recommendations = MutableStateFlow<List<Meal>>(emptyList())
    val recommendations: StateFlow<List<Meal>> = _recommendations.asStateFlow()

    suspend operator fun invoke() {
        val today = records.getDailyRecordByDate(Date()).dataOrNull()
        _recommendations.value = today?.meals
            ?.filter { meal -> meal.mealItems.none { it.isEaten } }
            ?.sortedBy { it.order ?: Int.MAX_VALUE }
            .orEmpty()
    }
}
