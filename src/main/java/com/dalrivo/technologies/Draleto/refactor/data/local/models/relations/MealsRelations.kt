/*
 * Rebuilds one stored meal and its item rows into the Meal object the screens use. toMeal converts
 * the meal type first. It turns each item list into its screen form in stored order, then converts
 * the limits and the optional repetitive meal. Last, it picks the Meal subclass by the type id.
 * All five constructors receive the same values in the same order, so the subclass is the only
 * thing the type changes. Each item list is a new ArrayList built from the sorted, converted rows.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.relations

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidAfternoon
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidMorning
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Breakfast
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Dinner
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Lunch
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * A stored meal (MealModel) with its item rows, whose mealUID is the meal's mealID: the foods,
 * recipes, quick items and planner foods logged in it.
 */
data class MealsRelations(
    val meal: MealModel,
    val foods: List<FoodModel> = emptyList(),
    val recipes: List<RecipeModel> = emptyList(),
    val quickItems: List<QuickItemModel> = emptyList(),
    val plannerFoods: List<PlannerFoodModel> = emptyList()
) {

    /**
     * The meal with its items, as the subclass of its meal type (0 breakfast, 1 mid-morning,
     * 2 lunch, 3 mid-afternoon, 4 dinner, the ids Meal.fetchClone uses); uid is the meal type id.
     * Items keep their stored order. Another type id throws IllegalArgumentException.
     */
    fun toMeal(): Meal {
        // Converted first because its id both chooses the subclass below and is passed as the
        // meal's uid. An id outside 0 to 4 only fails at the when.
        val mealType = meal.mealType.toMealType()
        // Sorting by order gives the logged order: rows with order 2, 0, 1 come out as 0, 1, 2.
        // sortedBy is stable, so rows with equal order keep the order the query returned them in.
        val foods = ArrayList(this.foods.sortedBy { it.order }.map { it.toFood() })
        val recipes = ArrayList(this.recipes.sortedBy { it.order }.map { it.toRecipe() })
        // Quick items hold their position in mOrder rather than order, so they are sorted by that
        // field.
        val quickItems = ArrayList(this.quickItems.sortedBy { it.mOrder }.map { it.toQuickItem() })
        val plannerFoods = ArrayList(this.plannerFoods.sortedBy { it.order }.map { it.toPlannerFood() })
        // Converted once and passed to whichever subclass is built.
        val limits = meal.mealLimits.toMealLimits()
        // Null when the stored meal has no repetitive meal, since the safe call skips the
        // conversion.
        val repetitive = meal.repetitiveMeal?.toRepetitiveMeals()
        // Each branch passes the same 24 arguments in the same order, so a new field must be added
        // to all five calls. An id with no branch throws instead of giving a default meal.
        return when (mealType.id) {
            // Type 0, breakfast. The first argument, the type id, serves as the meal's uid.
            0 -> Breakfast(
                mealType.id, meal.dailyRecordID, meal.targetCalories, meal.targetProteins, meal.targetCarbs,
                meal.targetFats, meal.registrationDate, meal.caloriesAccuracy, limits, mealType, foods, recipes,
                quickItems, plannerFoods, repetitive, meal.draftItems, meal.pictureURL, meal.cardRotation,
                meal.cardScale, meal.cardOffsetX, meal.cardOffsetY, meal.pictureUri, meal.didDismissCopyView,
                meal.orderSelected
            )
            // Type 1, the mid-morning snack.
            1 -> MidMorning(
                mealType.id, meal.dailyRecordID, meal.targetCalories, meal.targetProteins, meal.targetCarbs,
                meal.targetFats, meal.registrationDate, meal.caloriesAccuracy, limits, mealType, foods, recipes,
                quickItems, plannerFoods, repetitive, meal.draftItems, meal.pictureURL, meal.cardRotation,
                meal.cardScale, meal.cardOffsetX, meal.cardOffsetY, meal.pictureUri, meal.didDismissCopyView,
                meal.orderSelected
            )
            // Type 2, lunch.
            2 -> Lunch(
                mealType.id, meal.dailyRecordID, meal.targetCalories, meal.targetProteins, meal.targetCarbs,
                meal.targetFats, meal.registrationDate, meal.caloriesAccuracy, limits, mealType, foods, recipes,
                quickItems, plannerFoods, repetitive, meal.draftItems, meal.pictureURL, meal.cardRotation,
                meal.cardScale, meal.cardOffsetX, meal.cardOffsetY, meal.pictureUri, meal.didDismissCopyView,
                meal.orderSelected
            )
            // Type 3, the mid-afternoon snack.
            3 -> MidAfternoon(
                mealType.id, meal.dailyRecordID, meal.targetCalories, meal.targetProteins, meal.targetCarbs,
                meal.targetFats, meal.registrationDate, meal.caloriesAccuracy, limits, mealType, foods, recipes,
                quickItems, plannerFoods, repetitive, meal.draftItems, meal.pictureURL, meal.cardRotation,
                meal.cardScale, meal.cardOffsetX, meal.cardOffsetY, meal.pictureUri, meal.didDismissCopyView,
                meal.orderSelected
            )
            // Type 4, dinner, the last id with a branch.
            4 -> Dinner(
                mealType.id, meal.dailyRecordID, meal.targetCalories, meal.targetProteins, meal.targetCarbs,
                meal.targetFats, meal.registrationDate, meal.caloriesAccuracy, limits, mealType, foods, recipes,
                quickItems, plannerFoods, repetitive, meal.draftItems, meal.pictureURL, meal.cardRotation,
                meal.cardScale, meal.cardOffsetX, meal.cardOffsetY, meal.pictureUri, meal.didDismissCopyView,
                meal.orderSelected
            )
            else -> throw IllegalArgumentException("meal type ${mealType.id}")
        }
    }
}
