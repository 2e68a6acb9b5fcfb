package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import java.io.Serializable

/**
 * One food of the food comparison screen: the item compared, which nutrients it has the most of
 * among the compared foods (the badges, set by CompareFoodAdapter each time the values change),
 * and whether its numbers roll when shown next (true until the first animation ran).
 */
@Keep
data class CompareFood(
    var mealItem: MealItem
) : Serializable {
    var haveTheMostCalories: Boolean = false
    var haveTheMostProteins: Boolean = false
    var haveTheMostCarbs: Boolean = false
    var haveTheMostFat: Boolean = false
    var haveTheMostSatFat: Boolean = false
    var haveTheMostTransFat: Boolean = false
    var haveTheMostFiber: Boolean = false
    var haveTheMostSugar: Boolean = false
    var haveTheMostSodium: Boolean = false
    var showRollNumberAnimation: Boolean = true
}
