package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import java.io.Serializable
import java.util.Calendar

/**
 * The last onboarding screen: the goal weight (kg), the pace ("velocity") and the weekly change it
 * means (kg per week), with the data of every earlier screen.
 */
@Keep
data class OnBoardingUserLastData(
    var goalWeight: Double,
    var velocity: String,
    var lossGainXWeek: Double,
    var scaleData: OnBoardingUserDataScale
) : Serializable {
    val personalData: OnBoardingUserDataPersonal
        get() = scaleData.foodData.activityData.personalData

    /** A goal step not answered yet: no goal weight, no pace, no weekly change. */
    constructor(scaleData: OnBoardingUserDataScale) : this(0.0, "", 0.0, scaleData)

    /**
     * The activity level (1 to 5) the activity multiplier of the earlier step stands for (1.2 is
     * 1, 1.8125 is 5); 0 until the goal step sets it.
     */
    var physicalActivityLevel: Int = 0

    /** The daily targets worked out from the answers; zero until one of the build functions runs. */
    var macrosAndCaloriesData: MacrosAndCaloriesData = MacrosAndCaloriesData()

    /**
     * Works out the daily targets of the planner flow for the diet [typeOfDiet] ("Recomendada",
     * "Alta en Proteína", "Baja en Carbs", "Keto"; the recommended one when null or unknown) into
     * [macrosAndCaloriesData].
     */
    fun buildTargetCaloriesAndMacrosWithTypeOfDiet(typeOfDiet: String?, context: Context): MacrosAndCaloriesData =
        buildTargetCaloriesAndMacros(context, typeOfDiet)

    /**
     * Works out the daily targets into [macrosAndCaloriesData]: the resting energy (Mifflin-St
     * Jeor from weight, height, age and sex) times the activity multiplier, plus or minus the
     * energy of the weekly change the chosen pace means (7700 kcal per kg, spread over 7 days),
     * never under 1200 kcal; protein per kg of the current weight and a share of the energy from
     * fat by diet, the rest from carbohydrates.
     */
    fun buildTargetCaloriesAndMacros(context: Context, typeOfDiet: String?): MacrosAndCaloriesData {
        val personal = personalData
        val age = personal.birthday?.let { birthday -> app.helpers.AppHelpers.getAge(birthday) } ?: DEFAULT_AGE
        val isMale = personal.gender.equals("male", ignoreCase = true) || personal.gender.equals("hombre", ignoreCase = true)
        val restingEnergy = 10 * personal.actualWeightInKG + 6.25 * personal.height - 5 * age + if (isMale) 5 else -161
        val activity = scaleData.foodData.activityData.physicalActivity.takeIf { it >= 1.0 } ?: 1.2
        val dailyChange = lossGainXWeek * KCAL_PER_KG / 7
        val change = when (personal.objectiveData.objective) {
            "Mantener Peso", "maintain_healthy_weight" -> 0.0
            "Ganar Peso", "build_muscle" -> dailyChange
            else -> -dailyChange
        }
        val calories = maxOf(restingEnergy * activity + change, MIN_CALORIES)
        val (proteinPerKg, fatShare) = when (typeOfDiet) {
            "Alta en Proteína" -> 2.2 to 0.30
            "Baja en Carbs" -> 1.8 to 0.45
            "Keto" -> 1.6 to 0.70
            else -> 1.6 to 0.30
        }
        val protein = proteinPerKg * personal.actualWeightInKG
        val fat = calories * fatShare / 9
        val carbs = maxOf(calories - protein * 4 - fat * 9, 0.0) / 4
        val result = MacrosAndCaloriesData(calories, protein, carbs, fat)
        macrosAndCaloriesData = result
        return result
    }

    private companion object {
        const val DEFAULT_AGE = 30
        const val KCAL_PER_KG = 7700.0
        const val MIN_CALORIES = 1200.0
    }
}
