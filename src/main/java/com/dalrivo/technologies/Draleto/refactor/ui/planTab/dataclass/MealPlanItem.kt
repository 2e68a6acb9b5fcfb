package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealTypeModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealLimitsModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.MealsRelations
import java.util.Date

/**
 * One meal of a day as stored in the day's document (an entry of mealProgress.meals, keyed by the
 * meal type id): uid is the meal's id (the mealUID of its items), then the meal row's values and
 * its foods, recipes, quick items and planner foods in their stored form.
 */
@Keep
data class MealPlanItem(
    val uid: String,
    val mealType: MealTypeModel,
    val registrationDate: Date,
    val targetCalories: Double,
    val targetProteins: Double,
    val targetCarbs: Double,
    val targetFats: Double,
    val caloriesAccuracy: Double,
    val mealLimits: MealLimitsModel,
    val repetitiveMeal: RepetitiveMealModel?,
    val draftItems: List<String>,
    val pictureURL: String?,
    val cardRotation: Float,
    val cardScale: Float,
    val cardOffsetX: Float,
    val cardOffsetY: Float,
    val pictureUri: String?,
    val didDismissCopyView: Boolean,
    val orderSelected: Int?,
    val foods: List<FoodModel>,
    val recipes: List<RecipeModel>,
    val quickItems: List<QuickItemModel>,
    val plannerFoods: List<PlannerFoodModel>
) {

    /**
     * The meal row and its item rows for the day [dailyRecordID]: the meal id is the day's id
     * followed by "_" and the meal type (MealModel.generateMealModelID), and every item points at
     * it. Item names of "GR" items are rewritten through [refactorText] into the words of the
     * user's country; an item without a language takes [language].
     */
    fun toMealsRelationModel(dailyRecordID: String, language: String, refactorText: FoodSynonymReplacer): MealsRelations {
        val mealID = dailyRecordID + "_" + mealType.id
        val meal = MealModel(
            mealID, dailyRecordID, registrationDate, targetCalories, targetProteins, targetCarbs, targetFats,
            caloriesAccuracy, mealLimits, mealType, repetitiveMeal, ArrayList(draftItems), pictureURL, cardRotation,
            cardScale, cardOffsetX, cardOffsetY, pictureUri, didDismissCopyView, orderSelected
        )
        return MealsRelations(
            meal,
            foods.map {
                it.copy(
                    mealUID = mealID,
                    name = refactorText.replaceForCountry(it.name, it.country, true),
                    language = it.language.ifEmpty { language }
                )
            },
            recipes.map { it.copy(mealUID = mealID, name = refactorText.replaceForCountry(it.name, it.country, true)) },
            quickItems.map { it.copy(mealUID = mealID) },
            plannerFoods.map {
                it.copy(
                    mealUID = mealID,
                    name = refactorText.replaceForCountry(it.name, it.country, true),
                    language = it.language.ifEmpty { language }
                )
            }
        )
    }

    companion object {
        /**
         * Reads one stored meal of a day of [userID] on [date]. A map without the meal's id or type
         * is no meal and gives null; a missing date is the day's date and missing lists are empty.
         */
        @Suppress("SENSELESS_COMPARISON", "USELESS_ELVIS")
        fun fetchMealPlanItemHashMap(hashMap: Map<*, *>, userID: String, date: Date): MealPlanItem? {
            if (hashMap["uid"] == null || hashMap["mealType"] !is Map<*, *>) return null
            val read = PlanItemMaps.read(hashMap, MealPlanItem::class.java)
            // Gson leaves fields that the map lacks null whatever their declared type.
            return read.copy(
                registrationDate = read.registrationDate ?: date,
                draftItems = read.draftItems ?: emptyList(),
                foods = read.foods ?: emptyList(),
                recipes = read.recipes ?: emptyList(),
                quickItems = read.quickItems ?: emptyList(),
                plannerFoods = read.plannerFoods ?: emptyList()
            )
        }

        /** The stored meal with its items, as the day's document keeps it. */
        fun fromRelations(relations: MealsRelations, repetitiveMeal: RepetitiveMealModel?): MealPlanItem {
            val meal = relations.meal
            return MealPlanItem(
                meal.mealID, meal.mealType, meal.registrationDate, meal.targetCalories, meal.targetProteins,
                meal.targetCarbs, meal.targetFats, meal.caloriesAccuracy, meal.mealLimits, repetitiveMeal,
                meal.draftItems, meal.pictureURL, meal.cardRotation, meal.cardScale, meal.cardOffsetX, meal.cardOffsetY,
                meal.pictureUri, meal.didDismissCopyView, meal.orderSelected,
                relations.foods, relations.recipes, relations.quickItems, relations.plannerFoods
            )
        }
    }
}
