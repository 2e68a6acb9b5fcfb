package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DefaultExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RecurrentExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SyncExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel

/**
 * What brings the stored copy of one daily record in line with the synced copy: for each kind of
 * row (meals, foods, recipes, planner foods, quick items and the four exercise kinds) the rows to
 * insert, to update and to remove. [dailyRecordID] names the record when the change concerns a
 * record other than [dailyRecordModel]'s, else it is null.
 */
data class DailyRecordsRealTime(
    val dailyRecordID: String?,
    val dailyRecordModel: DailyRecordModel,
    val foodsToInserted: List<FoodModel> = emptyList(),
    val foodsToUpdate: List<FoodModel> = emptyList(),
    val foodsToRemove: List<FoodModel> = emptyList(),
    val recipesToInserted: List<RecipeModel> = emptyList(),
    val recipesToUpdate: List<RecipeModel> = emptyList(),
    val recipesToRemove: List<RecipeModel> = emptyList(),
    val plannerFoodsToInserted: List<PlannerFoodModel> = emptyList(),
    val plannerFoodsUpdate: List<PlannerFoodModel> = emptyList(),
    val plannerFoodsRemove: List<PlannerFoodModel> = emptyList(),
    val quickItemsToInserted: List<QuickItemModel> = emptyList(),
    val quickItemsUpdate: List<QuickItemModel> = emptyList(),
    val quickItemsRemove: List<QuickItemModel> = emptyList(),
    val mealsToInserted: List<MealModel> = emptyList(),
    val mealsUpdate: List<MealModel> = emptyList(),
    val mealsRemove: List<MealModel> = emptyList(),
    val singleExercisesToInserted: List<SingleExerciseModel> = emptyList(),
    val defaultExercisesToInserted: List<DefaultExerciseModel> = emptyList(),
    val recurrentExercisesToInserted: List<RecurrentExerciseModel> = emptyList(),
    val syncExercisesToInserted: List<SyncExerciseModel> = emptyList(),
    val singleExercisesUpdate: List<SingleExerciseModel> = emptyList(),
    val defaultExercisesUpdate: List<DefaultExerciseModel> = emptyList(),
    val recurrentExercisesUpdate: List<RecurrentExerciseModel> = emptyList(),
    val syncExercisesUpdate: List<SyncExerciseModel> = emptyList(),
    val singleExercisesRemove: List<SingleExerciseModel> = emptyList(),
    val defaultExercisesRemove: List<DefaultExerciseModel> = emptyList(),
    val recurrentExercisesRemove: List<RecurrentExerciseModel> = emptyList(),
    val syncExercisesRemove: List<SyncExerciseModel> = emptyList()
)
