/*
 * Recalculates a day's calorie and macro targets when exercises are taken off that day, saves the
 * record locally and then starts a remote sync for the day. Only SingleExercise entries trigger
 * work: with none in the list, nothing is loaded, saved or synced. For today or a later day, a
 * fresh goal plus the burn of the remaining exercises and synced cardio is written into the user's
 * preferences, and the record's targets are copied from there. For a past day, the removed burn is
 * subtracted from the record's own target and the macros are recomputed from it, leaving
 * preferences untouched.
 */
package app.coroutines

import android.content.Context
import app.sync.DailyRecordRepository2
import app.sync.DailyRecordSyncRepository
import app.sync.DayRepository
import app.sync.UserRepository
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SingleExercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class DailyRecordRecalculator(
    val dailyRecordRepository: DailyRecordRepository2,
    val userRepository: UserRepository,
    val context: Context,
    val dataRepository: DailyRecordSyncRepository,
    val weekRepository: DayRepository,
) {

    /**
     * listExerciseTokio holds the exercises being removed from the day; any exception, such as a
     * missing record or a null user or preferences, comes back as Response.Error.
     */
    suspend fun recalculateDailyRecord(listExerciseTokio: java.util.ArrayList<Exercise> , dayToRecalculate: Date): Response<Boolean> {

        return try {
            val user = userRepository.getCurrentUser()!!
            // Only these entries are saved and summed, while every Exercise subtype in the list
            // still takes part in the removal from the record.
            val listSingleExercise = listExerciseTokio.filterIsInstance<SingleExercise>()

            if (listSingleExercise.isNotEmpty()) {
                val responseDailyRecord = dailyRecordRepository.getDailyRecordByDate( dayToRecalculate)

                // A Success with null data counts as a missing record and is thrown, so the catch
                // below turns it into Response.Error.
                val dailyRecord = when (responseDailyRecord) {
                    is Response.Success -> responseDailyRecord.data ?: throw Failure.RoomDatabaseError("Current daily record doesnt exist")
                    is Response.Error -> throw responseDailyRecord.failure
                }

                // Comparing start-of-day values makes any time on the current day count as today;
                // a date at 09:00 today goes down this branch.
                if (AppUtils.startOfDay(dayToRecalculate) >= AppUtils.startOfDay(Date())) {

                    // Removal comes first so that the sums below count only the exercises that
                    // stay on the record.
                    dailyRecord.exercises.removeIf { listExerciseTokio.contains(it) }

                    // For example, remaining single exercises of 150 and 100 burned calories give
                    // 250.
                    val totalBurnlistExerciseTokio = dailyRecord.exercises.filterIsInstance<SingleExercise>().sumOf { it.burnedCalories }
                    val extraCalorieFromCardio = dailyRecord.fetchSyncExercise().sumOf { it.burnedCalories }

                    user.preferences.let {

                        // The addition below reads caloriesGoal as this call leaves it, so this
                        // call must run first.
                        it!!.caloriesAndMacrosPreference.calculateGoalCalories(user, dailyRecord)
                    }

                    user.preferences!!.caloriesAndMacrosPreference.run {
                        // For example, goal 2000, remaining burn 250 and cardio 300 give 2550,
                        // which is stored back as the goal.
                        val extraCalorieCalculated = totalBurnlistExerciseTokio.plus(this.caloriesGoal).plus(extraCalorieFromCardio)
                        this.caloriesGoal = extraCalorieCalculated

                        CaloriesAndMacrosPreferences.recalculateMacros(
                            user = user,
                            keySharedPreference = "",
                            newGoalCalories = extraCalorieCalculated,
                            context = context,
                        )
                    }

                    dailyRecordRepository. saveSingleExercises(
                        burnCalories = listSingleExercise,
                    )

                    // The targets are copied only after recalculateMacros has run, so the record
                    // picks up the goal and macros updated above.
                    dailyRecord.mealProgress.run {
                        user.preferences!!.caloriesAndMacrosPreference.let {
                            this.targetCalories = it.caloriesGoal
                            this.targetProteins = it.proteinsGoal
                            this.targetCarbs = it.carbsGoal
                            this.targetFats = it.fatsGoal

                            // The extra targets such as fiber, sugars and sodium are derived from
                            // the new calorie target, not from the old one.
                            DailyRecordModel.calculateExtraMacros(user, this.targetCalories).let {
                                this.targetFiber = it.targetFiber
                                this.targetSugars = it.targetSugars
                                this.targetSodium = it.targetSodium
                                this.targetSalt = it.targetSalt
                                this.targetSaturatedFats = it.targetSaturatedFats
                                this.targetTransFat = it.targetTransFats
                            }
                        }
                    }

                    dailyRecordRepository.saveDailyRecord(
                        record = dailyRecord,
                    )


                } else {
                    // For a past day, the goal in preferences is left alone and only this record's
                    // targets change.
                    dailyRecordRepository. saveSingleExercises(
                        burnCalories = listSingleExercise,
                    )


                    val totalBurnlistExerciseTokio = listSingleExercise.sumOf { it.burnedCalories }

                    // For example, a target of 2400 with 300 removed burn becomes 2100.
                    dailyRecord.mealProgress.targetCalories -= totalBurnlistExerciseTokio

                    dailyRecord.exercises.removeAll(
                        Qj.o_2.y1(listExerciseTokio)
                    )

                    // The result is destructured positionally as proteins, carbs and fats.
                    CaloriesAndMacrosPreferences.recalculateMacros(
                        user = user,
                        newGoalCalories = dailyRecord.mealProgress.targetCalories, // Use the latest goal after subtracting calories.
                        context = context
                    ).also { (newpProteins, newCarbs, newFats) ->

                        dailyRecord.mealProgress.targetProteins = newpProteins
                        dailyRecord.mealProgress.targetCarbs = newCarbs
                        dailyRecord.mealProgress.targetFats = newFats
                    }

                    DailyRecordModel.calculateExtraMacros(
                        user = user,
                        targetCaloriesParam = dailyRecord.mealProgress.targetCalories
                    ).also { extraMacros ->

                        dailyRecord.mealProgress.let {

                            it.targetFiber = extraMacros.targetFiber

                            it.targetSugars = extraMacros.targetSugars

                            it.targetSodium = extraMacros.targetSodium

                            it.targetSalt = extraMacros.targetSalt

                            it.targetSaturatedFats = extraMacros.targetSaturatedFats

                            it.targetTransFat = extraMacros.targetTransFats
                        }

                        // Saving happens inside also, after every mealProgress target has been
                        // set.
                        dailyRecordRepository.saveDailyRecord(
                            record = dailyRecord,
                        )
                    }
                }

                // Remote sync runs in the background and does not delay the result.
                CoroutineScope(Dispatchers.IO).launch {
                    dataRepository.updateDailyRecordInFirebase(dayToRecalculate, true)
                }

            }
            // Also returned when the list holds no SingleExercise.
            Response.Success(true)
        } catch (exception: Exception) {
            Response.Error(exception)
        }
    }


}
