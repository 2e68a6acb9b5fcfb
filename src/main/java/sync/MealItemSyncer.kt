package sync

import app.analytics.flags.UserSession
import app.planner2.PlannerViewModel
import app.planner2.putMealItemCopies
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
class MealItemSyncer(private val records: DailyRecordRepository2, private val planner: PlannerViewModel? = null) {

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
     * A pasted day's items into [meal] (app.planner2.PlanDayLoader): [planner]'s putMealItemCopies;
     * with [save] the meal's day is stored, and a failed save throws.
     */
    suspend fun sync(items: List<MealItem>, meal: Meal, replace: Boolean, save: Boolean) {
        planner!!.putMealItemCopies(meal, items, replace, UserSession.currentUser?.userID ?: "")
        if (save) meal.mCurrentDailyRecord?.let {
            val saved = records.saveDailyRecord(it)
            if (saved is Response.Error) throw saved.failure
        }
    }
}
