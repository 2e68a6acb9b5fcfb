package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealLimits
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.util.Date
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType

/**
 * Mid-afternoon snack, meal type 3.
 */
class MidAfternoon(
    uid: Int,
    dailyRecordID: String,
    targetCalories: Double,
    targetProteins: Double,
    targetCarbs: Double,
    targetFats: Double,
    registrationDateUTC: Date,
    caloriesAccuracy: Double,
    mealLimitsModel: MealLimits,
    mealTypeModel: MealType,
    foods: ArrayList<Food>,
    recipes: ArrayList<Recipe>,
    quickItems: ArrayList<QuickItem>,
    plannerFoods: ArrayList<PlannerFood>,
    repetitiveMeals: RepetitiveMeals?,
    draftItems: List<String>?,
    pictureURL: String?,
    cardRotation: Float,
    cardScale: Float,
    cardOffsetX: Float,
    cardOffsetY: Float,
    pictureUri: String?,
    didDismissCopyView: Boolean,
    order: Int?
) : ComplementaryMeal(
    uid, dailyRecordID, targetCalories, targetProteins, targetCarbs, targetFats, registrationDateUTC,
    caloriesAccuracy, mealLimitsModel, mealTypeModel, foods, recipes, quickItems, plannerFoods, repetitiveMeals,
    draftItems, pictureURL, cardRotation, cardScale, cardOffsetX, cardOffsetY, pictureUri, didDismissCopyView, order
)
