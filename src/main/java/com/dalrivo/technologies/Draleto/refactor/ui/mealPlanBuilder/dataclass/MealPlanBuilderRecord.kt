package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A meal plan made with the meal-plan builder, as the preferences keep it: its id (empty while
 * none was saved) and the first and last day it covers (milliseconds).
 */
@Keep
data class MealPlanBuilderRecord(
    val id: String = "",
    val date: Long = 0L,
    val dateEnd: Long = 0L,
) : Serializable
