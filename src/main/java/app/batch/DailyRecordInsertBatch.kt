/*
 * Holds nine mutable lists, one per row model type, each starting empty. Nothing in the class
 * inserts, sorts, deduplicates or clears them. A row added twice stays twice, and a reused
 * instance keeps its earlier rows.
 */
package app.batch

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DefaultExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RecurrentExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SyncExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel

/**
 * The rows of the daily records that are new on this device, gathered while a chunk of synced
 * records is read (DailyRecordSyncRepository.syncDailyRecordsBatches) and written together after
 * it, one insert per table.
 */
class DailyRecordInsertBatch {
    val dailyRecords: MutableList<DailyRecordModel> = mutableListOf()
    /**
     * Meal item rows are kept per table: foods, recipes, quick items and planner foods each have
     * their own list.
     */
    val foods: MutableList<FoodModel> = mutableListOf()
    val recipes: MutableList<RecipeModel> = mutableListOf()
    val quickItems: MutableList<QuickItemModel> = mutableListOf()
    val plannerFoods: MutableList<PlannerFoodModel> = mutableListOf()
    /**
     * Exercises are split over four lists by model type, so each kind of exercise row goes in the
     * list of its own class.
     */
    val singleExercises: MutableList<SingleExerciseModel> = mutableListOf()
    val defaultExercises: MutableList<DefaultExerciseModel> = mutableListOf()
    val recurrentExercises: MutableList<RecurrentExerciseModel> = mutableListOf()
    val syncExercises: MutableList<SyncExerciseModel> = mutableListOf()
}
