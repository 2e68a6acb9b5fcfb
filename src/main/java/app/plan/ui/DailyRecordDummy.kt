package app.plan.ui

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date

/**
 * An empty day for [date] as the plan shows one before anything is logged (the meal header rows read
 * its first meal): the user's calorie and macro goals as targets, no water, and one empty meal per
 * meal type of the user's diet, in the diet's order (as the plan page's own dummy day is built).
 */
fun DailyRecord.Companion.createDailyRecordDummy(date: Date, user: User, context: Context): DailyRecord {
    val goals = user.preferences!!.caloriesAndMacrosPreference
    val record = DailyRecord(
        dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(date, user.userID),
        registrationDate = date,
        mealProgress = MealProgress(
            goals.caloriesGoal, goals.proteinsGoal, goals.carbsGoal, goals.fatsGoal,
            null, null, null, null, null, null, 0.0, false, emptyList()
        ),
        waterProgress = WaterProgress()
    )
    for (mealTypeId in user.diet.selectedMealTypes) {
        record.mealProgress.meals += Meal.createMeal(record, mealTypeId, user, context)
    }
    return record
}
