package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import app.billing.MealData
import java.io.Serializable

/**
 * Everything the onboarding collected, saved as JSON between screens: the data of the personal
 * screens (onboardingLastData), the suggestion type ("0"/"1"), the diet type, who builds the meals
 * ("draleto" or "user") and the meal variety level.
 */
@Keep
data class OnBoardingCompleteData(
    var onboardingLastData: OnBoardingUserLastData? = null,
    var suggestionType: String? = null,
    var typeOfDiet: String? = null,
    var typeOfBuilMeal: String? = null,
    var mealVariety: String? = null,
    /** The meals picked and their cooking times. */
    var mealData: MealData? = null
) : Serializable {

    /**
     * The snapshot a survey step saves for resuming: the answers so far (onboardingLastData, whose
     * scale data holds the food and activity answers) and the diet type chosen. activityData is the
     * step's current activity answers; they travel inside onboardingLastData, so they are not kept
     * twice.
     */
    constructor(
        activityData: OnBoardingUserDataActivity,
        onboardingLastData: OnBoardingUserLastData?,
        typeOfDiet: String?,
    ) : this(onboardingLastData = onboardingLastData, typeOfDiet = typeOfDiet)


    /** The user is redoing an existing diet rather than onboarding for the first time. */
    fun isRedoDiet(): Boolean =
        onboardingLastData?.personalData?.objectiveData?.redoDiet == true
}
