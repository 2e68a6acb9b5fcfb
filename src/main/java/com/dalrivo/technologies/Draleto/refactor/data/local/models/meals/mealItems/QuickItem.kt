/*
 * A hand-logged entry that overrides MealItem's transient fields, reports its typed values as a
 * nutrition label, and converts to QuickItemModel.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import java.util.Date

/** Calories (and optionally the three macros, in grams) logged by hand under a name. */
@Keep
open class QuickItem(
    override var uid: Int,
    override var uniqueID: String,
    override var mealUID: String,
    override var name: String,
    override var registrationDate: Date,
    override var isEaten: Boolean,
    override var order: Int,
    var calories: Double,
    var proteins: Double?,
    var carbs: Double?,
    var fats: Double?
) : MealItem(uid, uniqueID, mealUID, name, registrationDate, isEaten, order) {

    /**
     * Missing macros count as zero grams, so 200 calories alone gives proteins, fats and carbs of
     * 0.0.
     */
    override fun fetchNutritionLabelCalculated(): NutritionLabel =
        NutritionLabel(calories = calories, proteins = proteins ?: 0.0, fats = fats ?: 0.0, carbs = carbs ?: 0.0)

    /**
     * The copy shares this item's registrationDate Date object.
     */
    fun copy(): QuickItem =
        QuickItem(uid, uniqueID, mealUID, name, registrationDate, isEaten, order, calories, proteins, carbs, fats)

    /**
     * uid is left out; QuickItemModel.toQuickItem restores it as 0.
     */
    fun toModel(): QuickItemModel =
        QuickItemModel(uniqueID, mealUID, name, registrationDate, isEaten, order, calories, proteins, carbs, fats)
}
