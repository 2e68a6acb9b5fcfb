package sync

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * Writes the meal plan builder's changes to a day (app.diary.MealPlanBuilderViewModel): a changed
 * item is put into its meal and the meal's day stored locally; [uploadDailyRecord] stores the day
 * and sends it to the server (DailyRecordRepository2 decides whether the user syncs).
 */
class MealItemSyncer(private val records: DailyRecordRepository2) {

    /**
     * Replaces the item of [meal] with the same unique id by [mealItem] and stores the meal's day.
     * Answers the item with that day; a meal that holds no day throws, and so does a failed save.
     */
    suspend fun updateMealItem(mealItem: MealItem, meal: Meal): Pair<MealItem, DailyRecord> {
        val record = meal.mCurrentDailyRecord
            ?: throw IllegalStateException("The meal holds no daily record")
        meal.updateMealItem(mealItem)
        record.requireUpdate = true
        val saved = records.saveDailyRecord(record)
        if (saved is Response.Error) throw saved.failure
        return Pair(mealItem, record)
    }

    /** Stores [dailyRecord] and sends its day to the server. */
    suspend fun uploadDailyRecord(dailyRecord: DailyRecord): Response<Boolean> =
        records.updateDailyRecord(dailyRecord)

    /**
     * A pasted day's items into [meal] (app.planner2.PlanDayLoader): copies with new unique ids,
     * ordered after the meal's items; with [replace] the meal is emptied first, with [save] the
     * meal's day is stored.
     */
    suspend fun sync(items: List<MealItem>, meal: Meal, replace: Boolean, save: Boolean) {
        if (replace) meal.clearMealItems()
        val copies = items.map { app.ui.actions2.SerializationUtils.deepCopy(it) }
        copies.forEach { it.uniqueID = java.util.UUID.randomUUID().toString() }
        meal.addOrderToNewItems(copies)
        meal.addMealItems(copies)
        if (save) meal.mCurrentDailyRecord?.let { records.saveDailyRecord(it) }
    }
}
