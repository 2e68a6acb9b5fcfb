package shopping

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import java.util.Calendar
import java.util.Date

/**
 * The foods of the shopping list: every food of the planned meals (with the ingredients of their
 * recipes) of the coming week, from today to six days on, read from the stored days.
 */
class ShoppingListRepository(private val records: DailyRecordRepository2) {

    suspend fun fetchShoppingListFoods(): Response<List<Food>> {
        val start = Date()
        val calendar = Calendar.getInstance()
        calendar.time = start
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        return when (val days = records.getDailyRecords(false, start, calendar.time)) {
            is Response.Success -> Response.Success(
                days.data.flatMap { day -> day.meals.flatMap { it.foodsPlannerFoodsAndIngredientes } }
            )
            is Response.Error -> days
        }
    }

    /**
     * The foods of the planned meals (with the ingredients of their recipes) of the days from
     * [startDate] to [endDate], read from the stored days.
     */
    suspend fun fetchShoppingListFoods(startDate: Date, endDate: Date): Response<List<Food>> =
        when (val days = records.getDailyRecords(false, startDate, endDate)) {
            is Response.Success -> Response.Success(
                days.data.flatMap { day -> day.meals.flatMap { it.foodsPlannerFoodsAndIngredientes } }
            )
            is Response.Error -> days
        }
}
