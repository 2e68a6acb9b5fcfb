package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealLimits
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.util.Date
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType

/**
 * A snack between the main meals (mid-morning, mid-afternoon), and the holder Meal.createDummyMealIngredients builds (type 998) for loose ingredients. Every value goes to Meal unchanged.
 */
open class ComplementaryMeal(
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
) : Meal(
    uid = uid,
    dailyRecordID = dailyRecordID,
    targetCalories = targetCalories,
    targetProteins = targetProteins,
    targetCarbs = targetCarbs,
    targetFats = targetFats,
    registrationDateUTC = registrationDateUTC,
    caloriesAccuracy = caloriesAccuracy,
    mealLimitsModel = mealLimitsModel,
    mealTypeModel = mealTypeModel,
    foods = foods,
    recipes = recipes,
    quickItems = quickItems,
    plannerFoods = plannerFoods,
    repetitiveMeals = repetitiveMeals,
    draftItems = draftItems,
    pictureURL = pictureURL,
    cardRotation = cardRotation,
    cardScale = cardScale,
    cardOffsetX = cardOffsetX,
    cardOffsetY = cardOffsetY,
    pictureUri = pictureUri,
    didDismissCopyView = didDismissCopyView,
    order = order
)
