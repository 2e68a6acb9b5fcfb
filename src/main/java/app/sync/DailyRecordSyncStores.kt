package app.sync

import android.util.Log
import androidx.room.RoomDatabase
import app.adapter2.ProxyHandler
import app.feature.common.ExerciseItemRecord
import app.feature.common.PlannerFoodDao
import app.user.repository.TypedWrapper
import app.zalretec.FoodStore
import app.zalretec.NutritionCalculator
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DefaultExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RecurrentExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SyncExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealTypeModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.FoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RecipeModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.MealsRelations
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.UserWithRelations
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dao.DailyDao
import dao.EventDao
import dao.ParamDao
import local.DailyRecordRows
import local.ProgressRepository
import logging.AppLogger
import java.util.Date

/*
 * The local stores DailyRecordSyncRepository writes a synced day through, as AppComponent builds
 * them: each reaches the Room database through the DAO it was built with and writes its kind of
 * row into the tables of DailyRecordRows (the records, meals, items and exercises of the plan).
 */

/** The Room database behind one of the DAO objects AppComponent hands to the stores. */
internal fun roomOf(dao: Any?): RoomDatabase = when (dao) {
    is RoomDatabase -> dao
    is ParamDao -> dao.database
    is EventDao -> dao.database
    is DailyDao -> dao.database
    is PlannerFoodDao -> dao.database
    is ExerciseItemRecord -> dao.__db
    else -> throw IllegalStateException("No Room database behind " + dao?.javaClass?.name)
}

// The auth session (UserDao first, SessionDao second): the signed-in user's row.

/** The stored row of the signed-in user, or null when no one is signed in on this device. */
fun TypedWrapper.loadUser(): UserModel? = getUser()

/** The signed-in user with the related rows; throws IllegalStateException when no one is signed in. */
fun TypedWrapper.requireUser(): UserWithRelations =
    getUserWithRelations() ?: throw IllegalStateException("No signed-in user")

// The meal rows (FoodStore over the param DAO).

private val FoodStore.rows: DailyRecordRows get() = DailyRecordRows.of(roomOf(dao))

fun FoodStore.insertAll(meals: List<MealModel>) = rows.meals.insertAll(meals)
fun FoodStore.updateAll(meals: List<MealModel>) = rows.meals.updateAll(meals)
fun FoodStore.deleteAll(meals: List<MealModel>) = rows.meals.deleteAll(meals)

// The food rows (NutritionCalculator over the event DAO).

private val NutritionCalculator.rows: DailyRecordRows get() = DailyRecordRows.of(roomOf(dao))

fun NutritionCalculator.insertAll(foods: List<FoodModel>) = rows.foods.insertAll(foods)
fun NutritionCalculator.updateAll(foods: List<FoodModel>) = rows.foods.updateAll(foods)
fun NutritionCalculator.deleteAll(foods: List<FoodModel>) = rows.foods.deleteAll(foods)

// The recipe rows (AppLogger over the daily DAO).

private val AppLogger.rows: DailyRecordRows get() = DailyRecordRows.of(roomOf(dao))

fun AppLogger.insert(recipes: List<RecipeModel>) = rows.recipes.insertAll(recipes)
fun AppLogger.update(recipes: List<RecipeModel>) = rows.recipes.updateAll(recipes)
fun AppLogger.delete(recipes: List<RecipeModel>) = rows.recipes.deleteAll(recipes)

// The planner food rows (ProxyHandler over the planner food DAO).

private val ProxyHandler.rows: DailyRecordRows
    get() = DailyRecordRows.of(roomOf(dao ?: wrapped))

fun ProxyHandler.insert(plannerFoods: List<PlannerFoodModel>) = rows.plannerFoods.insertAll(plannerFoods)
fun ProxyHandler.update(plannerFoods: List<PlannerFoodModel>) = rows.plannerFoods.updateAll(plannerFoods)
fun ProxyHandler.delete(plannerFoods: List<PlannerFoodModel>) = rows.plannerFoods.deleteAll(plannerFoods)

// The exercise rows (ProgressRepository, through its daily record DAO).

private val ProgressRepository.rows: DailyRecordRows get() = DailyRecordRows.of(roomOf(dailyRecordDao))

fun ProgressRepository.insertSingle(items: List<SingleExerciseModel>) = rows.singleExercises.insertAll(items)
fun ProgressRepository.insertDefault(items: List<DefaultExerciseModel>) = rows.defaultExercises.insertAll(items)
fun ProgressRepository.insertRecurrent(items: List<RecurrentExerciseModel>) = rows.recurrentExercises.insertAll(items)
fun ProgressRepository.insertSync(items: List<SyncExerciseModel>) = rows.syncExercises.insertAll(items)
fun ProgressRepository.updateSingle(items: List<SingleExerciseModel>) = rows.singleExercises.updateAll(items)
fun ProgressRepository.updateDefault(items: List<DefaultExerciseModel>) = rows.defaultExercises.updateAll(items)
fun ProgressRepository.updateRecurrent(items: List<RecurrentExerciseModel>) = rows.recurrentExercises.updateAll(items)
fun ProgressRepository.updateSync(items: List<SyncExerciseModel>) = rows.syncExercises.updateAll(items)
fun ProgressRepository.deleteSingle(items: List<SingleExerciseModel>) = rows.singleExercises.deleteAll(items)
fun ProgressRepository.deleteDefault(items: List<DefaultExerciseModel>) = rows.defaultExercises.deleteAll(items)
fun ProgressRepository.deleteRecurrent(items: List<RecurrentExerciseModel>) = rows.recurrentExercises.deleteAll(items)
fun ProgressRepository.deleteSync(items: List<SyncExerciseModel>) = rows.syncExercises.deleteAll(items)

/** Deletes the stored meal with all of its items. */
fun MealRepository.deleteMealWithRelations(meal: MealsRelations) {
    dailyRecordRepository.deleteMeals(listOf(meal.meal))
}

/** The meal type of a stored meal, under the name the sync code reads it by. */
val MealModel.mealTypeModel: MealTypeModel
    get() = mealType

/** The stored form of a quick item. */
fun QuickItem.toQuickItemModel(): QuickItemModel = toModel()

/** The app language of the stored user (the column "language"). */
val UserModel.language: String
    get() = appLanguage

/** When the user's daily records were last fetched from the server (the column "lastDailyRecordsBackupDate"). */
var UserModel.lastDailyRecordsBackupDate: Date?
    get() = lastBackupDate
    set(value) {
        lastBackupDate = value
    }

/**
 * The Response.Error of a failed sync step: the exception is logged and reported to Crashlytics,
 * and comes back with its message.
 */
fun Exception.log(): Response<Nothing> {
    Log.e("DailyRecordSync", message ?: javaClass.simpleName, this)
    FirebaseCrashlytics.getInstance().recordException(this)
    return Response.Error(this, message ?: "")
}
