package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.LocalizedPlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.ServingSetting
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.util.Date
import java.util.UUID

/**
 * A planner food the host placed in a meal, as an item of the meal mealUID at position order:
 * named in the user's food-database language and in the wording of the user's country
 * (refactorText), with its nutrients per 100 g or 100 ml (the base serving), the counted servings
 * of the serving setting of the user's unit system, and the amount the host chose (selectedSize,
 * else the setting's serving size) logged as a number of base servings.
 */
fun LocalizedPlannerFood.toPlannerFood(
    mealUID: String,
    order: Int,
    user: User,
    refactorText: FoodSynonymReplacer
): PlannerFood {
    val system = if (user.isImperialMassVolume) MetricPreferences.IMPERIAL else MetricPreferences.METRIC
    val setting: ServingSetting? = servingSettings.firstOrNull { it.system == system } ?: servingSettings.firstOrNull()
    val unit = setting?.servingUnit?.takeIf { it.isNotBlank() } ?: "g"
    val base = Serving("100 $unit", 100.0, unit, Serving.DEFAULT_TYPE, true)
    val counted = setting?.let { s ->
        val servingName = (s.servingName.firstOrNull { it.language.equals(user.databaseLanguage, ignoreCase = true) }
            ?: s.servingName.firstOrNull())?.servingName
        servingName?.takeIf { it.isNotBlank() && s.servingSize > 0.0 }?.let {
            Serving("${MealItem.formatServings(s.servingNumber)} $it", s.servingSize, unit, "number", false)
        }
    }
    val amount = selectedSize ?: setting?.servingSize?.takeIf { it > 0.0 } ?: 100.0
    val label = NutritionLabel(
        calories = caloriesPerGram * 100.0,
        proteins = proteinPerGram * 100.0,
        fats = fatPerGram * 100.0,
        satFats = fatSatPerGram * 100.0,
        transFats = fatTransPerGram * 100.0,
        carbs = carbsPerGram * 100.0,
        sugars = sugarsPerGram * 100.0,
        fiber = fiberPerGram * 100.0,
        sodium = sodiumPerGram * 100.0
    )
    val displayName = refactorText.replaceForCountry(nameFor(user.databaseLanguage), user.country, true)
    return PlannerFood(
        0, UUID.randomUUID().toString(), mealUID, displayName, Date(), false, order, plannerCategory,
        user.country, firestoreDocId, false, false, firestoreDocId, MealItem.formatServings(amount / 100.0),
        unit, base.quantity, 100.0, emptyList(), listOfNotNull(counted, base), label, Serving.DEFAULT_TYPE,
        user.databaseLanguage, "", cookingState, cookingState, neverWith, onlyWith, iconURL
    ).also { food ->
        food.macroType = macroType
        food.includeInLunch = includeInLunch
        setting?.let {
            food.minSize = it.minSize
            food.maxSize = if (it.maxSize > 0.0) it.maxSize else Double.MAX_VALUE
            food.sizeIntervals = if (it.sizeIntervals > 0.0) it.sizeIntervals else 1.0
        }
    }
}
