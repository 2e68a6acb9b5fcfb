/*
 * Applies the user's meal proportions to stored daily records and then saves the diet settings
 * that follow from them. For each fetched record, a meal is built for every proportion only to
 * read its new targets. Those targets are copied onto the record's existing meal of the same type.
 * Selected meal types are then derived from the nonzero proportions, and the user and the changed
 * parameters are saved. Last, a background coroutine recalculates proportions and re-uploads each
 * day from today through the last record.
 */
package app.diet

import android.content.Context
import android.util.Log
import androidx.fragment.app.e0_2
import app.zalretec.DailyRecordRepository
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.GoalRepository
import app.sync.MealRepository
import app.sync.UserRepository
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import usecases.MealProportionsUseCase

class UpdateMealPercentageUseCase(
    private val userSource: UserRepository,
    private val goalRepository: GoalRepository,
    private val dailyRecordRepository: DailyRecordSyncRepository,
    private val mealProportionsUseCase: MealProportionsUseCase,
    private val userProfileSource: DailyRecordRepository,
    private val dietRepository: DailyRecordRepository2,
    private val mealRepository: MealRepository,
    private val context: Context
) {
    suspend fun updateMealPercentages(user: User) {

        val appPreferences = userSource.getAppPreferences()
        // The flag is set only when it holds 0 or -1, and other values are left unchanged.
        if (appPreferences.showPopupPreferencesHasChanged == 0 || appPreferences.showPopupPreferencesHasChanged == -1) {
            appPreferences.setShowPopupPreferencesHasChanged()
        }

        // A failed fetch ends the update here, so neither the meals nor the user are changed.
        val dailyRecordsResponse = dietRepository.getDailyRecords(true, e0_2.r(), e0_2.s(367))
        val dailyRecords = when (dailyRecordsResponse) {
            is Response.Success -> dailyRecordsResponse.data
            is Response.Error -> return
        }
        println( "NEW PROPORTIONS "+ user.diet.mealProportions)
        // Meals are matched by mealTypeModel.id, and the first match is used. A proportion whose
        // type has no meal in a record is skipped, so this loop never adds meals and only updates
        // targets and order.
        dailyRecords.forEach { dailyRecord ->
            for (mealProportion in user.diet.mealProportions) {
                // Este bloque de código se ejecutará para cada mealProportion en mealProportions
                val newMealCreated =Meal.createMeal(
                    dailyRecord,
                    mealProportion.mealType,
                    user,
                    context
                )
                Log.d("UpdateMealPercentageUseCase", "newMealCreated ${newMealCreated.targetCalories} dailyRecord ${newMealCreated.dailyRecordID}")
                Log.d("UpdateMealPercentageUseCase", "dailyRecord.mealProgress.meals ${dailyRecord.mealProgress.meals.map { it.mealTypeModel.id }}")
                // Find the existing meal in the daily record
                val existingMeal = dailyRecord.mealProgress.meals.firstOrNull { it.mealTypeModel.id == newMealCreated.mealTypeModel.id }

                // If the existing meal is found, update its properties
                if (existingMeal != null) {
                    existingMeal.targetCalories = newMealCreated.targetCalories
                    existingMeal.targetProteins = newMealCreated.targetProteins
                    existingMeal.targetCarbs = newMealCreated.targetCarbs
                    existingMeal.targetFats = newMealCreated.targetFats
                    existingMeal.order = newMealCreated.order
                    Log.d("UpdateMealPercentageUseCase", "targetCalories ${newMealCreated.targetCalories} dailyRecord ${newMealCreated.dailyRecordID}")
                    // There is one update call per matched meal, and it passes the owning record
                    // along with the meal.
                    mealRepository.update(existingMeal, dailyRecord)
                }
            }

        }

        // Example: proportions A 0.3, B 0, C 0.7 give selected types [A, C], so a zero proportion
        // drops that meal from the selection.
        val newSelectedMeals =user.diet.mealProportions.filter { it.proportion != 0f }.map { it.mealType }
        user.diet.selectedMealTypes =ArrayList(newSelectedMeals)

        var selectedMeals = user.diet.selectedMealTypes
        // numberOfMeals is sent as currently stored. It is not recomputed from the new selection.
        var cantMeals = user.diet.numberOfMeals
        var mealProportions = user.diet.mealProportions
        val paramsToChange: HashMap<String, Any> =
            hashMapOf(Pair("selectedMeals", selectedMeals), Pair("cantMeals", cantMeals), Pair("mealProportions", mealProportions))
        // The flag is set before saveUser so that it is persisted with the user.
        user.shoppingList.needsUpdate = true
        userSource.saveUser(user)
        userSource.updateUserParams(paramsToChange)
        // This work is launched without being awaited, so updateMealPercentages returns before the
        // proportions are recalculated or any day is uploaded.
        CoroutineScope(Dispatchers.IO).launch {
            mealProportionsUseCase.calculate(user)
            val dailyRecord = userProfileSource.getLastRecord()
            val calendar = Calendar.getInstance()
            calendar.time = AppUtils.startOfDay(Date())

            // The loop steps one day at a time from the start of today through the start of the
            // last record's day, inclusive. For example, with today the 10th and the last record
            // on the 12th, it uploads the 10th, 11th and 12th. If the last record is before today,
            // nothing is uploaded.
            while (calendar.time <= AppUtils.startOfDay(dailyRecord.registrationDate)) {
                dailyRecordRepository.updateDailyRecordInFirebase(calendar.time, uploadMeals = true)
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

    }

}
