package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import java.io.Serializable

/**
 * One meal of a generated day as the app shows it: the meal's name ("breakfast", "lunch"...) and
 * its items made into foods and recipes (DayMealMealItem.toDayMealRegularItem), in the planner's
 * order.
 */
@Keep
data class DayMealRegularItem(
    val meal: String,
    val regularItems: List<RegularItem>
) : Serializable
