package app.backup

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date

/**
 * The saved session data of the device: HomeViewModel receives it as a constructor dependency; the
 * meal plan builder's (with the stored [records]) saves the items a paste put into a day's meals.
 */
class SessionStore(private val records: DailyRecordRepository2? = null) {

    /**
     * Stores [mealItems] (the items each meal of a pasted day holds now) in the stored day of [date]:
     * each meal of that day with the same meal type gets those items in place of its own. A day that
     * isn't stored, or a store without records, saves nothing.
     */
    suspend fun saveMealItems(mealItems: Map<Meal, ArrayList<MealItem>>, date: Date) {
        val store = records ?: return
        val record = (store.getDailyRecordByDate(date) as? Response.Success<DailyRecord?>)?.data ?: return
        store.replaceMealFoods(record, mealItems.entries.associate { it.key.mealTypeModel.id to it.value })
    }
}
