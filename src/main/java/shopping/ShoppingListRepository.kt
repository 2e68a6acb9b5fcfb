package shopping

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toPlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.toRecipeModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListBuilder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

    /**
     * Stores whether [item] was bought (its isPurchased) on every planned copy of its product in the
     * days from [startDate] to [endDate] (foods, planner foods and recipe ingredients, in their rows),
     * so the list built again shows it ticked (PlanShoppingItemUpdater).
     */
    suspend fun updateItem(startDate: Date, endDate: Date, item: ShoppingListItem): Response<Boolean> {
        val days = records.getDailyRecords(false, startDate, endDate)
        if (days is Response.Error) return days
        val key = ShoppingListBuilder.productKey(item)
        fun Food.marked(): Boolean {
            val same = ShoppingListBuilder.productKey(ShoppingListBuilder.mapFood(this)) == key
            if (same) isPurchased = item.isPurchased
            return same
        }
        val meals = (days as Response.Success).data.flatMap { it.meals }
        val foods = meals.flatMap { meal -> meal.foods.filter { it.marked() } }
        val plannerFoods = meals.flatMap { meal -> meal.plannerFoods.filter { it.marked() } }
        val recipes = meals.flatMap { meal -> meal.recipes.filter { recipe -> recipe.foods.count { it.marked() } > 0 } }
        withContext(Dispatchers.IO) {
            val rows = records.dailyRecordDao.rows
            rows.foods.insertAll(foods.map { it.toFoodModel() })
            rows.plannerFoods.insertAll(plannerFoods.map { it.toPlannerFoodModel() })
            rows.recipes.insertAll(recipes.map { it.toRecipeModel() })
        }
        return Response.Success(true)
    }
}
