package app.diary

import android.content.Context
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date

/**
 * A new, empty day of [user] on the day of [date], as the meal plan builder's day page shows a day
 * that has no meals yet: the user's calorie and macro goals as its targets, and an empty meal of
 * each meal type the user selected (Meal.createMeal shares the targets out), in meal-type order.
 */
fun DailyRecord.Companion.createDailyRecordDefault(user: User, date: Date, context: Context): DailyRecord {
    val day = AppUtils.startOfDay(date)
    val record = generateEmptyDailyRecord(day, day, user.userID).values.first().dailyRecord
    user.preferences?.caloriesAndMacrosPreference?.let { goals ->
        record.mealProgress.targetCalories = goals.caloriesGoal
        record.mealProgress.targetProteins = goals.proteinsGoal
        record.mealProgress.targetCarbs = goals.carbsGoal
        record.mealProgress.targetFats = goals.fatsGoal
    }
    record.mealProgress.meals = user.diet.selectedMealTypes.sorted().map { mealType ->
        Meal.createMeal(record, mealType, user, context)
    }
    return record
}
