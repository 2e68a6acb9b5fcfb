package planner

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Builds the shopping list of the coming week: every food of the planned meals (with the
 * ingredients of their recipes) from today to six days on, published in [items].
 */
class ShoppingListUseCase(private val records: DailyRecordRepository2) {

    private val _items = MutableStateFlow<List<Food>>(emptyList())
    val items: StateFlow<List<Food>> = _items.asStateFlow()

    suspend operator fun invoke() {
        val start = Date()
        val calendar = Calendar.getInstance()
        calendar.time = start
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        val days = records.getDailyRecords(false, start, calendar.time).dataOrNull() ?: return
        _items.value = days.flatMap { day -> day.meals.flatMap { it.foodsPlannerFoodsAndIngredientes } }
    }
}
