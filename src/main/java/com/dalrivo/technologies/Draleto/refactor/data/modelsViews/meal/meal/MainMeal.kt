/*
 * Defines an open meal class that adds no behaviour of its own. Every constructor parameter
 * overrides a Meal property, and the same values are passed by name to the Meal constructor, so
 * MainMeal can be built directly or extended. It bundles nutrition targets, calorie accuracy and
 * limits, the meal type, four item lists, optional repetition and draft data, picture fields, card
 * transform values and an optional order.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealLimits
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.util.Date

/**
 * The lists are stored by reference, not copied, so changes the caller makes to them show up here.
 * foods and recipes are var and can be replaced, while quickItems and plannerFoods are val and can
 * only be changed in place. repetitiveMeals, draftItems, both picture fields and order may be
 * null.
 */
open class MainMeal(
    override val uid: Int,
    override var dailyRecordID: String,
    override var targetCalories: Double,
    override var targetProteins: Double,
    override var targetCarbs: Double,
    override var targetFats: Double,
    override var registrationDateUTC: Date,
    override val caloriesAccuracy: Double,
    override val mealLimitsModel: MealLimits,
    override val mealTypeModel: MealType,
    override var foods: ArrayList<Food>,
    override var recipes: ArrayList<Recipe>,
    override val quickItems: ArrayList<QuickItem>,
    override val plannerFoods: ArrayList<PlannerFood>,
    override var repetitiveMeals: RepetitiveMeals?,
    override var draftItems: List<String>?,
    override var pictureURL: String?,
    override var cardRotation: Float,
    override var cardScale: Float,
    override var cardOffsetX: Float,
    override var cardOffsetY: Float,
    override var pictureUri: String?,
    override var didDismissCopyView: Boolean,
    override var order: Int?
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
) {
}
