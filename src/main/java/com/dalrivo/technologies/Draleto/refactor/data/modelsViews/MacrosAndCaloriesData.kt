package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The daily targets the onboarding works out from its answers
 * ([OnBoardingUserLastData.buildTargetCaloriesAndMacros]): energy in kcal and grams of protein
 * (set from the current body weight), carbohydrates and fat.
 */
@Keep
data class MacrosAndCaloriesData(
    var calories: Double = 0.0,
    var grProteinActualWeight: Double = 0.0,
    var grCarbs: Double = 0.0,
    var grFat: Double = 0.0,
) : Serializable
