/*
 * Holds one day's stored record for a user and turns it into the DailyRecord view model. The
 * record ID is built from the user ID and the day by generateDailyRecordIDModel, and
 * fetchRealRegistrationDate reads the day back out of that ID. toDailyRecord depends on this, so
 * the ID format and its parser must change together. calculateExtraMacros is a separate helper
 * that derives secondary nutrient targets from a calorie goal.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models

import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.QuickRecordModel as CoachUiState
import analytics2.CrashLogger
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.math.min

/**
 * Record of one day, kept as Serializable. dailyRecordID, isConnected, registrationDate and both
 * sync dates are var. fetchRealRegistrationDate may rewrite dailyRecordID when the ID's day part
 * fails to parse as numbers.
 */
data class DailyRecordModel(
    var dailyRecordID: String,
    val userID: String,
    var registrationDate: Date,
    val isDisplayed: Boolean = false,
    var isConnected: Boolean = false,
    val unlockedRecipesIds: List<String> = arrayListOf(),
    val numberOfReplacedMeals: Int = 0,
    val timesExchangeMealItem: Int = 0,
    val mealProgress: MealProgressModel,
    val waterProgress: WaterProgressModel,
    val quickRecord: CoachUiState?,
    val sleepData: List<SleepData>?,
    val stepsData: StepsData?,
    var lastModifiedDate: Date?,
    var lastBackupDate: Date?,
    val planSyncStatus: String?,
    val isGenerated: Boolean,
    val didDimissAdjustServingsView: Boolean,

    ) : Serializable {

    /**
     * The row of a day read from the day's document (DailyRecordPlanItem): the day is
     * [registrationDateUTC]; it has not been modified or backed up on this device yet. The
     * exercises are rows of their own, so the two exercise arguments are not kept here.
     */
    constructor(
        dailyRecordID: String,
        userID: String,
        registrationDateUTC: Date,
        isDisplayed: Boolean,
        isConnected: Boolean,
        unlockedRecipesIds: List<String>,
        numberOfReplacedMeals: Int,
        mealProgress: MealProgressModel,
        waterProgress: WaterProgressModel,
        quickRecord: CoachUiState?,
        sleepData: List<SleepData>?,
        stepsData: StepsData?,
        recurrentExerciseModel: List<RecurrentExerciseModel>?,
        defaultExerciseModel: List<DefaultExerciseModel>?,
        planSyncStatus: String?,
        isGenerated: Boolean,
        didDimissAdjustServingsView: Boolean
    ) : this(
        dailyRecordID = dailyRecordID,
        userID = userID,
        registrationDate = registrationDateUTC,
        isDisplayed = isDisplayed,
        isConnected = isConnected,
        unlockedRecipesIds = unlockedRecipesIds,
        numberOfReplacedMeals = numberOfReplacedMeals,
        mealProgress = mealProgress,
        waterProgress = waterProgress,
        quickRecord = quickRecord,
        sleepData = sleepData,
        stepsData = stepsData,
        lastModifiedDate = null,
        lastBackupDate = null,
        planSyncStatus = planSyncStatus,
        isGenerated = isGenerated,
        didDimissAdjustServingsView = didDimissAdjustServingsView
    )

    companion object {
        // The ID is the first four characters of userID followed by the formatted day.
        // fetchRealRegistrationDate skips exactly four characters and then splits the rest on
        // underscores into day, month and year. Any change to the prefix length or the date format
        // must be made in both places.
        fun generateDailyRecordIDModel(date: Date, userID: String): String {
            val userIDStringUtils = userID.take(4)
            val formattedRegistrationDate = AppUtils.formatDayMonthYear(date.time)
            val completedID = userIDStringUtils + formattedRegistrationDate

            return completedID
        }

        // The calorie base falls back in order: the explicit argument, then the user's stored
        // calorie goal, then 2000. With 2000 kcal the results are about 75 g carbs, 2300 mg
        // sodium, 5.75 g salt, 22.2 g saturated fat and 2.22 g trans fat. Fiber does not depend on
        // calories.
        fun calculateExtraMacros(user: User, targetCaloriesParam: Double? = null): ExtraMacros {
            val goalBasedCaloriesDouble =
                targetCaloriesParam ?: user.preferences?.caloriesAndMacrosPreference?.caloriesGoal ?: 2000.0

            // Macro formulas
            // Fiber (fibra), by gender and age
            val fiber =
                if (user.gender == "Hombre" && user.age <= 50) { // Men <=50
                    // Only the exact strings "Hombre" and "Mujer" are matched. Any other gender
                    // value takes the final else branch and gets 38 g, the same as men aged 50 or
                    // under.
                    38.0
                } else if (user.gender == "Hombre" && user.age > 50) { // Men >50
                    30.0
                } else if (user.gender == "Mujer" && user.age <= 50) { // Women <=50
                    25.0
                } else if (user.gender == "Mujer" && user.age > 50) { // Women >50
                    21.0
                } else 38.0

            // 15% of the total calories, 4 kcal per gram
            val totalCarbs = goalBasedCaloriesDouble * 0.15 / 4

            // Sodium in mg: 2300 mg per 2000 kcal, at most 5000 mg
            val sodium = min(5000.0, goalBasedCaloriesDouble * 2300 / 2000)

            // Salt in g from the sodium
            val saltG = (sodium / 1000.0) / 0.4

            // Saturated Fat
            // 10% of the total calories, 9 kcal per gram
            val saturatedFat = goalBasedCaloriesDouble * 0.10 / 9

            // Trans fat
            // trans fats 1%
            val transFat = goalBasedCaloriesDouble * 0.01 / 9

            // The arguments are positional, so their order must match the ExtraMacros parameter
            // order. Sodium reaches its 5000 mg cap from about 4348 kcal upward; salt is derived
            // from the capped sodium, so it tops out at 12.5 g.
            val extraMacros = ExtraMacros(fiber, totalCarbs, sodium, saltG, saturatedFat, transFat)
            return extraMacros
        }
    }

    /**
     * Reads the day from the ID rather than from registrationDate. A tail of 15_3_… gives day 15
     * and Calendar.MONTH 2, because Calendar months start at zero. Only day, month and year are
     * set, so the hour, minutes and time zone come from the current moment and the device default.
     */
    fun fetchRealRegistrationDate(): Date {
        return try {
            // The ID is a 4-character user prefix followed by day_month_year
            val dailyRecordID = this.dailyRecordID
            val dailyRecordIDFiltered = dailyRecordID.substring(4, dailyRecordID.length)
            val dailyRecordIDArray = dailyRecordIDFiltered.split("_")
            val calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, dailyRecordIDArray[0].toInt())
                set(Calendar.MONTH, dailyRecordIDArray[1].toInt() - 1)
                set(Calendar.YEAR, dailyRecordIDArray[2].toInt())
            }
            return calendar.time
        } catch (e: NumberFormatException) {
            CrashLogger.getInstance().recordException(e)
            // Only NumberFormatException leads here. The exception is reported, and the ID is
            // rebuilt from registrationDate so that later calls can parse it; the stored
            // registrationDate is then returned unchanged.
            this.dailyRecordID = generateDailyRecordIDModel(this.registrationDate, this.userID)
            return this.registrationDate
        }
    }

    /**
     * Copies the stored fields into DailyRecord. registrationDate is taken from
     * fetchRealRegistrationDate, which can also rewrite dailyRecordID as a side effect. meals and
     * exchangesData start as empty lists. userID and timesExchangeMealItem are not passed on.
     */
    fun toDailyRecord(): DailyRecord {
        return DailyRecord(
            dailyRecordID = this.dailyRecordID,
            registrationDate = fetchRealRegistrationDate(),
            isDisplayed = this.isDisplayed,
            isConnected = this.isConnected,
            unlockedRecipesIds = this.unlockedRecipesIds,
            numberOfReplacedMeals = this.numberOfReplacedMeals,
            mealProgress = MealProgress(
                targetCalories = this.mealProgress.targetCalories,
                targetProteins = this.mealProgress.targetProteins,
                targetCarbs = this.mealProgress.targetCarbs,
                targetFats = this.mealProgress.targetFats,
                targetFiber = this.mealProgress.targetFiber,
                targetSugars = this.mealProgress.targetSugars,
                targetSodium = this.mealProgress.targetSodium,
                targetSalt = this.mealProgress.targetSalt,
                targetSaturatedFats = this.mealProgress.targetSaturatedFats,
                targetTransFat = this.mealProgress.targetTransFat,
                consumedCalories = this.mealProgress.consumedCalories,
                isCompletedDayEventLogged = this.mealProgress.isCompletedDayEventLogged,
                fixedStatus = this.mealProgress.fixedStatus,
                didShowLoggedDayStreakNotification = this.mealProgress.didShowLoggedDayStreakNotification,
                didShowPerfectDayStreakNotification = this.mealProgress.didShowPerfectDayStreakNotification,
                isLoggedDayEventLogged = this.mealProgress.isLoggedDayEventLogged,
                isLoggedDayOutOfRangeEventLogged = this.mealProgress.isLoggedDayOutOfRangeEventLogged,
                meals = arrayListOf()
            ),
            waterProgress = this.waterProgress.toWaterProgress(),
            exchangesData = arrayListOf(),
            quickRecord = this.quickRecord?.let {
                // Built positionally from title, tips, score and status, so the argument order
                // must match the QuickRecord constructor. A null quickRecord stays null.
                QuickRecord(
                    it.title,
                    it.tips,
                    it.score,
                    it.status,
                )
            },
            planSyncStatus = this.planSyncStatus,
            isGenerated = this.isGenerated,
            lastModifiedDate = this.lastModifiedDate,
            lastBackupDate = this.lastBackupDate,
            didDimissAdjustServingsView = this.didDimissAdjustServingsView,
            sleepData = this.sleepData,
            stepsData = this.stepsData
        )
    }
}
