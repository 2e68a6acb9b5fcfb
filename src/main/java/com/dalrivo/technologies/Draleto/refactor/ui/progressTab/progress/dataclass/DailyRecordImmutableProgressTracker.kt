/*
 * Wraps one day's record of nutrition totals, meal targets, steps, sleep and water progress. It
 * answers per-nutrient questions by comparing each consumed value in nutritionalLabel with the
 * matching target in mealProgress through NutritionLabel helpers. It can also rebuild the day's
 * date from the record id, with registrationDate as the fallback.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SleepData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import app.progressdata.RangeStatus
import java.util.Calendar
import java.util.Date

@Keep
data class DailyRecordImmutableProgressTracker(
    val dailyRecordId: String,
    val registrationDate: Date,
    val nutritionalLabel: NutritionLabelImmutable,
    val mealProgress: MealProgressImmutable,
    val stepsData: StepsData?,
    val sleepData: List<SleepData>?,
    val waterProgress: WaterProgressImmutable

) {
    // Parses the day, month and year encoded after the 4-character prefix of the record id,
    // falling back to the stored registration date when the id cannot be parsed.
    fun getRealRegistrationDate(): Date {
        return try {
            // For an id like abcd15_3_2024 this leaves 15_3_2024, which splits into day 15, month
            // 3 and year 2024.
            val dateString = dailyRecordId.substring(4, dailyRecordId.length)
            val dateComponents = dateString.split("_")
            // The calendar starts at the current moment, so the returned date keeps the time of
            // day of the call rather than midnight.
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = dateComponents[0].toInt()
            // Calendar months count from zero, so month 3 becomes index 2, March.
            calendar[Calendar.MONTH] = dateComponents[1].toInt() - 1
            calendar[Calendar.YEAR] = dateComponents[2].toInt()
            calendar.time
        } catch (e: Exception) {
            registrationDate
        }
    }

    /**
     * Each check returns true only when its helper reports IN_RANGE, so any other status gives
     * false.
     */
    fun isConsumedCaloriesInRange() = NutritionLabel.isCaloriesInRange(
        nutritionalLabel.calories,
        mealProgress.targetCalories
    ) == RangeStatus.IN_RANGE

    fun isConsumedCarbsInRange() = NutritionLabel.isMacroInRange(
        nutritionalLabel.carbs,
        mealProgress.targetCarbs
    ) == RangeStatus.IN_RANGE

    fun isConsumedFatsInRange() = NutritionLabel.isMacroInRange(
        nutritionalLabel.fats,
        mealProgress.targetFats
    ) == RangeStatus.IN_RANGE

    fun isConsumedFiberInRange() = NutritionLabel.isAboveMinimum(
        nutritionalLabel.fiber,
        mealProgress.targetFiber
    ) == RangeStatus.IN_RANGE

    fun isConsumedNetCarbsInRange() = NutritionLabel.isMacroInRange(
        nutritionalLabel.netCarbs,
        mealProgress.targetCarbs
    ) == RangeStatus.IN_RANGE

    fun isConsumedProteinInRange() = NutritionLabel.isMacroInRange(
        nutritionalLabel.proteins,
        mealProgress.targetProteins
    ) == RangeStatus.IN_RANGE

    fun isConsumedSaltInRange() = NutritionLabel.isBelowMaximum(
        nutritionalLabel.saltCalculated,
        mealProgress.targetSalt
    ) == RangeStatus.IN_RANGE

    fun isConsumedSaturatedFatsInRange() = NutritionLabel.isBelowMaximum(
        nutritionalLabel.satFats,
        mealProgress.targetSaturatedFats
    ) == RangeStatus.IN_RANGE

    fun isConsumedSodiumInRange() = NutritionLabel.isBelowMaximum(
        nutritionalLabel.sodiumCalculated,
        mealProgress.targetSodium
    ) == RangeStatus.IN_RANGE

    fun isConsumedSugarInRange() = NutritionLabel.isBelowMaximum(
        nutritionalLabel.sugars,
        mealProgress.targetSugars
    ) == RangeStatus.IN_RANGE

    fun isConsumedTransFatsInRange() = NutritionLabel.isBelowMaximum(
        nutritionalLabel.transFats,
        mealProgress.targetTransFat
    ) == RangeStatus.IN_RANGE


}
