package planner

import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * Takes an item out of its meal to be exchanged: the item leaves the meal, the day counts one more
 * exchange and keeps the item's id in its exchanges, and the day is stored. Answers the store's
 * response; without a meal, or when the item is not in it, Success(false) and nothing changes.
 * [user] is the user the exchange is made for; the day must be one of that user's days.
 */
class MealSwapUseCase(private val records: DailyRecordRepository2) {

    suspend operator fun invoke(
        mealItem: MealItem,
        meal: Meal?,
        dailyRecord: DailyRecord,
        user: User?
    ): Response<Boolean> {
        if (user != null && !dailyRecord.dailyRecordID.startsWith(user.userID.take(4))) return Response.Success(false)
        val target = dailyRecord.meals.firstOrNull { it.uid == meal?.uid } ?: meal ?: return Response.Success(false)
        if (!target.mealItems.removeAll { it.uniqueID == mealItem.uniqueID }) return Response.Success(false)
        dailyRecord.timesExchangeMealItem += 1
        dailyRecord.exchangesData.add(mealItem.uniqueID)
        dailyRecord.mealProgress.consumedCalories = dailyRecord.mealProgress.progressCalories
        return records.saveDailyRecord(dailyRecord)
    }
}
