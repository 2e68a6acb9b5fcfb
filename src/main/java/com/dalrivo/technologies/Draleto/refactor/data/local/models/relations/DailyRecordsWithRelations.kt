package com.dalrivo.technologies.Draleto.refactor.data.local.models.relations

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DefaultExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RecurrentExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SyncExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.SyncExercise
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DefaultExercisePlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExercisePlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealProgressPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.QuickRecordPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.SingleExercisePlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.SyncExercisePlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.WaterProgressPlanItem
import java.util.Calendar

/**
 * A stored daily record (DailyRecordModel) with the rows that belong to it: its meals with their
 * items and its exercises of the four kinds, all keyed by the record's dailyRecordID.
 */
data class DailyRecordsWithRelations(
    val dailyRecord: DailyRecordModel,
    val meals: List<MealsRelations> = emptyList(),
    val recurrentExercises: List<RecurrentExerciseModel> = emptyList(),
    val defaultExercises: List<DefaultExerciseModel> = emptyList(),
    val singleExercises: List<SingleExerciseModel> = emptyList(),
    val syncExerciseModels: List<SyncExerciseModel> = emptyList()
) {

    /** The record row, under the name the sync code reads it by. */
    val dailyRecordModel: DailyRecordModel
        get() = dailyRecord

    /** How many items (foods, recipes, quick items and planner foods) the day's meals hold. */
    fun getMealItems(): Int =
        meals.sumOf { it.foods.size + it.recipes.size + it.quickItems.size + it.plannerFoods.size }

    /**
     * The record as the screens use it: its meals in meal-type order (each with its items) and its
     * single, recurrent and health-app exercises. Default exercises have no screen form and stay
     * in the stored rows only.
     */
    fun toDailyRecord(): DailyRecord {
        val record = dailyRecord.toDailyRecord()
        record.mealProgress.meals = meals.sortedBy { it.meal.mealType.id }.map { it.toMeal() }
        val exercises = ArrayList<Exercise>()
        singleExercises.mapTo(exercises) { it.toSingleExercise() }
        recurrentExercises.mapTo(exercises) { it.toRecurrentExercise() }
        defaultExercises.mapTo(exercises) {
            com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise(
                it.uniqueID, it.name, it.creationDateUTC, it.burnedCalories, it.isStrength, 0
            ).apply { dailyRecordID = it.dailyRecordID }
        }
        syncExerciseModels.mapTo(exercises) {
            SyncExercise(0, it.uniqueID, it.dailyRecordID, it.creationDateUTC, it.burnedCalories, it.isStrength,
                it.name, it.timeInterval, it.typeExerciseHealth, it.from)
        }
        record.exercises = exercises
        return record
    }

    /**
     * The record as the day's document stores it, written from this device ([fcmToken]). A meal
     * takes the repetitive meal of [repetitiveMeals] set for its meal type on the record's week day
     * (the type is the part of the repetitive meal's id after the last "_"); without one it keeps
     * its own.
     */
    fun toDailyRecordPlanItem(repetitiveMeals: List<RepetitiveMealModel>, fcmToken: String?): DailyRecordPlanItem {
        val record = dailyRecord
        val weekDay = Calendar.getInstance().apply { time = record.fetchRealRegistrationDate() }.get(Calendar.DAY_OF_WEEK)
        val mealItems = LinkedHashMap<String, MealPlanItem>()
        meals.sortedBy { it.meal.mealType.id }.forEach { relations ->
            val type = relations.meal.mealType.id
            val repetitive = repetitiveMeals.firstOrNull {
                it.mealID.split("_").last() == type.toString() && weekDay in it.weekDays
            } ?: relations.meal.repetitiveMeal
            mealItems[type.toString()] = MealPlanItem.fromRelations(relations, repetitive)
        }
        val exercises = LinkedHashMap<String, ExercisePlanItem>()
        recurrentExercises.forEach { exercises[it.uniqueID] = it.toRecurrentExercisePlanItem() }
        defaultExercises.forEach {
            exercises[it.uniqueID] = DefaultExercisePlanItem(
                it.uniqueID, "DefaultExercise", it.creationDateUTC, it.isStrength, it.burnedCalories, it.duration,
                it.timeUnit, it.met, it.objectID, it.name, it.category
            )
        }
        singleExercises.forEach {
            exercises[it.uniqueID] = SingleExercisePlanItem(
                it.uniqueID, "SingleExercise", it.creationDateUTC, it.isStrength, it.burnedCalories, it.duration,
                it.timeUnit, it.met, it.objectID, it.name, it.category
            )
        }
        syncExerciseModels.forEach {
            exercises[it.uniqueID] = SyncExercisePlanItem(
                it.uniqueID, "SyncExercise", it.creationDateUTC, it.isStrength, it.burnedCalories, it.name,
                it.timeInterval, it.typeExerciseHealth, it.from
            )
        }
        return DailyRecordPlanItem(
            registrationDateUTC = record.fetchRealRegistrationDate(),
            isDisplayed = record.isDisplayed,
            isConnected = record.isConnected,
            unlockedRecipesIds = record.unlockedRecipesIds,
            numberOfReplacedMeals = record.numberOfReplacedMeals,
            exercises = exercises,
            waterProgress = WaterProgressPlanItem.fromModel(record.waterProgress),
            quickRecord = record.quickRecord?.let { QuickRecordPlanItem(it.title, it.tips, it.status) },
            mealProgress = MealProgressPlanItem.fromModel(record.mealProgress, mealItems),
            fcmToken = fcmToken,
            planSyncStatus = record.planSyncStatus,
            isGenerated = record.isGenerated,
            didDimissAdjustServingsView = record.didDimissAdjustServingsView,
            sleepData = record.sleepData,
            stepsData = record.stepsData
        )
    }
}
