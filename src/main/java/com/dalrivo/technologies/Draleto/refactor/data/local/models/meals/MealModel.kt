package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealLimitsModel
import java.io.Serializable
import java.util.Date

/**
 * A row of the MealModel table: one meal of one day, without its items (those rows point at it
 * through their mealUID). mealID is the day's daily record id followed by "_" and the meal type,
 * so the same user, day and type always give the same id (see generateMealModelID).
 */
@Keep
data class MealModel(
    val mealID: String,
    var dailyRecordID: String,
    var registrationDate: Date,
    var targetCalories: Double,
    var targetProteins: Double,
    var targetCarbs: Double,
    var targetFats: Double,
    val caloriesAccuracy: Double,
    val mealLimits: MealLimitsModel,
    val mealType: MealTypeModel,
    var repetitiveMeal: RepetitiveMealModel?,
    var draftItems: List<String>,
    var pictureURL: String?,
    var cardRotation: Float,
    var cardScale: Float,
    var cardOffsetX: Float,
    var cardOffsetY: Float,
    var pictureUri: String?,
    var didDismissCopyView: Boolean,
    var orderSelected: Int?
) : Serializable {

    /** The meal's day, read from its daily record id as DailyRecord reads one. */
    val realRegistrationDate: Date
        get() = DailyRecord.fetchRealRegistrationDate(dailyRecordID)

    companion object {
        /**
         * "<first four characters of the user id><day>_<month>_<year>_<meal type>": the id of the
         * daily record of that day (DailyRecordModel.generateDailyRecordIDModel) with the meal type
         * appended, the form the migrations rebuild meal ids in.
         */
        fun generateMealModelID(userID: String, registrationDate: Date, mealType: Int): String =
            DailyRecordModel.generateDailyRecordIDModel(registrationDate, userID) + "_" + mealType
    }
}
