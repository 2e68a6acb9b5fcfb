package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The food screen of the onboarding: the planner foods the user eats (firebase ids), whether that
 * choice is vegan, and the language of the food database.
 */
@Keep
data class OnBoardingUserDataFood(
    var items: List<String>,
    var vegan: Boolean,
    var databaseLanguage: String?,
    var activityData: OnBoardingUserDataActivity
) : Serializable
