/*
 * Maps a Firestore daily-record document into an immutable DailyRecordPlanItem, then converts that
 * item into the local bundle DailyRecordsWithRelations. Both companion mappers take the same path.
 * They cast the values under each nested key to maps, derive the record date from the document ID,
 * and pass the maps to the water, quick-record, meal, exercise, sleep and steps mappers. They
 * build an item only when the water and meal results are non-null. toDailyRecordWithRelations then
 * derives one daily-record ID and attaches it to every meal and exercise model it creates.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import com.google.firebase.firestore.ServerTimestamp as H_2
import com.google.firebase.firestore.DocumentChange as g_2
import com.google.firebase.firestore.DocumentSnapshot as m_2
import android.util.Log
import androidx.annotation.Keep
import parsing.parseDate
import app.ui.actions2.FoodSynonymReplacer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DefaultExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RecurrentExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SleepData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.StepsData
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SyncExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.MealsRelations
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Holds one day's plan, with the fields grouped by the comments below as in DailyRecordModel. The
 * companion mappers are the only builders shown, and both set numberOfReplacedMeals to 0.
 */
@Keep
data class DailyRecordPlanItem(
    // DailyRecordModel
    @field:H_2
    val registrationDateUTC: Date,
    val isDisplayed: Boolean,
    val isConnected: Boolean,
    val unlockedRecipesIds: List<String>,
    val numberOfReplacedMeals: Int,

    // Exercises Map
    val exercises: Map<String, ExercisePlanItem>,

    // Progress
    val waterProgress: WaterProgressPlanItem,
    val quickRecord: QuickRecordPlanItem?,
    val mealProgress : MealProgressPlanItem,

    // Others
    val fcmToken: String?,
    val planSyncStatus: String?,
    val isGenerated: Boolean,
    val didDimissAdjustServingsView: Boolean,

    // Sleep and Steps
    val sleepData: List<SleepData>?,
    val stepsData: StepsData?

) {


    companion object {

        /**
         * Returns null when the water or meal mapper yields null. A missing or wrongly typed
         * waterProgress, mealProgress, exercises or unlockedRecipesIds value throws instead,
         * because those values use hard casts.
         */
        fun fetchDailyRecordPlanItem(
            doc: g_2,
            userID: String
        ): DailyRecordPlanItem? {
            val document = doc.b

            // A hard cast: a null or non-HashMap value throws here, before any other field is
            // looked at.
            val waterProgressHasMap = document.d("waterProgress") as HashMap<String, Any?>
            // The nullable target type lets a missing quickRecord pass through as null, so the
            // item's quickRecord is simply left null.
            val quickRecordHasMap = document.d("quickRecord") as HashMap<String, Any?>?
            val mealProgressHashMap = document.d("mealProgress") as HashMap<String, Any?>
            val exercisesMap = document.d("exercises") as Map<*, *>
            // The safe cast turns a missing or non-map sleepData into null rather than throwing,
            // and the null is handed on to SleepData's mapper.
            val sleepDataList = document.d("sleepData") as? Map<*, *>
            // Like sleepData, a missing or non-map stepsData becomes null here.
            val stepsDataList = document.d("stepsData") as? HashMap<String, Any?>


            val documentID = document.g()

            // The document ID is expected as "dd-MM-yyyy"; otherwise fall back to the generic parser
            val date = try {
                // For an ID whose parts are day, two-digit month and four-digit year, a month part
                // of "05" is set as Calendar index 4. Fewer than three parts or a non-numeric part
                // throws, which is caught below.
                val parts = documentID.split("-")
                // Only day, month and year are overwritten, so the resulting Date keeps the
                // current hour, minute, second and millisecond in the device's default time zone.
                // Calendar is lenient by default, so a day of 31 in a 30-day month rolls into the
                // next month.
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.DAY_OF_MONTH, parts[0].toInt())
                calendar.set(Calendar.MONTH, parts[1].toInt() - 1) // Los meses en Calendar comienzan desde 0
                calendar.set(Calendar.YEAR, parts[2].toInt())
                calendar.time
            } catch (e: Exception) {
                // Any exception from the split-based parse, such as IndexOutOfBounds or
                // NumberFormatException, sends the raw ID to the generic parser.
                documentID.parseDate()
            }
            Log.d("FIREBASADO_DATE_MAPPING", "$date")
            val waterProgress =
                WaterProgressPlanItem.fetchWaterProgressPlanItemHasMap(waterProgressHasMap)

            val quickRecord =
                quickRecordHasMap?.let { QuickRecordPlanItem.fetchQuickRecordPlanItemHashMap(it) }

            val mealProgress =  MealProgressPlanItem.fetchMealProgressPlanItemHashMap(
                mealProgressHashMap,
                userID,
                date!!
            )


            // Runs before the null check below, so a record rejected for missing water or meal
            // progress still has its exercises mapped first.
            val exercisesPlanItemMap = ExercisePlanItem.fetchExercisesPlanItemMap(
                exercisesMap,
                date
            )

            // Only these two sub-results gate the item; a null quickRecord, sleep or steps result
            // still produces a record.
            if (waterProgress != null && mealProgress != null) {
                // The value is turned into text and then parsed, so a missing value (the text
                // "null") gives false, and only a case-insensitive "true" gives true.
                val isDisplayed = document.d("isDisplayed").toString().toBoolean()
                val isConnected = document.d("isConnected").toString().toBoolean()
                // A hard cast, so a missing list throws rather than becoming empty.
                val unlockedRecipesIds = document.d("unlockedRecipesIds") as ArrayList<String>
                val fcmToken = document.d("fcmToken")?.toString()
                val planSyncStatus = document.d("planSyncStatus") as? String
                // A missing or non-Boolean value defaults to false; unlike isDisplayed, a text
                // value "true" also gives false here.
                val isGenerated = document.d("isGenerated") as? Boolean ?: false
                val didDimissAdjustServingsView =
                    document.d("didDimissAdjustServingsView") as? Boolean ?: false
                val sleepData = SleepData.mapSleepDataDocumentSnapshot(sleepDataList)
                val stepsData = StepsData.mapStepsDataDocumentSnapshot(stepsDataList)



                // numberOfReplacedMeals is fixed at 0 regardless of the document contents.
                return DailyRecordPlanItem(
                    registrationDateUTC = date,
                    isDisplayed = isDisplayed,
                    isConnected = isConnected,
                    unlockedRecipesIds = unlockedRecipesIds,
                    numberOfReplacedMeals = 0,
                    exercises = exercisesPlanItemMap,
                    waterProgress = waterProgress,
                    quickRecord = quickRecord,
                    mealProgress = mealProgress,
                    fcmToken = fcmToken,
                    planSyncStatus = planSyncStatus,
                    isGenerated = isGenerated,
                    didDimissAdjustServingsView = didDimissAdjustServingsView,
                    sleepData = sleepData,
                    stepsData = stepsData
                )
            } else {
                return null
            }

        }


        /**
         * Same mapping as fetchDailyRecordPlanItem with one difference. The date always comes
         * from parseDate.
         */
        fun fetchDailyRecordPlanItemFromDocumentSnapshot(
            doc: m_2,
            userID: String
        ): DailyRecordPlanItem? {
            // Same field handling as the mapper above; only the sleepData cast and the date source
            // differ.
            val document = doc
            val waterProgressHasMap = document.d("waterProgress") as HashMap<String, Any?>
            val quickRecordHasMap = document.d("quickRecord") as HashMap<String, Any?>?
            val mealProgressHashMap = document.d("mealProgress") as HashMap<String, Any?>
            val exercisesMap = document.d("exercises") as Map<*, *>
            // Unlike the other mapper, sleepData must be a HashMap here; any other Map type
            // becomes null.
            val sleepDataList = document.d("sleepData") as? HashMap<String, Any?>
            val stepsDataList = document.d("stepsData") as? HashMap<String, Any?>


            val documentID = document.g()
            // The day-month-year split is not tried here, so this date's time-of-day comes from
            // parseDate rather than the current clock.
            val date = documentID.parseDate()

            val waterProgress =
                WaterProgressPlanItem.fetchWaterProgressPlanItemHasMap(waterProgressHasMap)

            val quickRecord =
                quickRecordHasMap?.let { QuickRecordPlanItem.fetchQuickRecordPlanItemHashMap(it) }

            val mealProgress =  MealProgressPlanItem.fetchMealProgressPlanItemHashMap(
                mealProgressHashMap,
                userID,
                date
            )


            val exercisesPlanItemMap = ExercisePlanItem.fetchExercisesPlanItemMap(
                exercisesMap,
               date
            )

            // The same gate as the other mapper: null water or meal progress yields a null result.
            if (waterProgress != null && mealProgress != null) {
                val isDisplayed = document.d("isDisplayed").toString().toBoolean()
                val isConnected = document.d("isConnected").toString().toBoolean()
                val unlockedRecipesIds = document.d("unlockedRecipesIds") as ArrayList<String>
                val fcmToken = document.d("fcmToken")?.toString()
                val planSyncStatus = document.d("planSyncStatus") as? String
                val isGenerated = document.d("isGenerated") as? Boolean ?: false
                val didDimissAdjustServingsView =
                    document.d("didDimissAdjustServingsView") as? Boolean ?: false
                val sleepData = SleepData.mapSleepDataDocumentSnapshot(sleepDataList)
                val stepsData = StepsData.mapStepsDataDocumentSnapshot(stepsDataList)




                return DailyRecordPlanItem(
                    registrationDateUTC = date,
                    isDisplayed = isDisplayed,
                    isConnected = isConnected,
                    unlockedRecipesIds = unlockedRecipesIds,
                    numberOfReplacedMeals = 0,
                    exercises = exercisesPlanItemMap,
                    waterProgress = waterProgress,
                    quickRecord = quickRecord,
                    mealProgress = mealProgress,
                    fcmToken = fcmToken,
                    planSyncStatus = planSyncStatus,
                    isGenerated = isGenerated,
                    didDimissAdjustServingsView = didDimissAdjustServingsView,
                    sleepData = sleepData,
                    stepsData = stepsData
                )
            } else {
                return null
            }

        }
    }

    /**
     * Ignores the instance's own fields. The output is the day-month-year ID format that
     * fetchDailyRecordPlanItem splits on, and Locale.ROOT keeps the digits ASCII whatever the
     * device locale. The formatter uses the default time zone, so the same instant can give a
     * different ID on devices in different zones.
     */
    fun fetchDailyRecordPlanItemDocument(realRegistrationDate: Date): String {
        // Formatear la fecha local como "18-05-2024"
        return SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(realRegistrationDate)
    }

    fun toDailyRecordWithRelations(
        userID: String,
        refactorText: FoodSynonymReplacer,
        language: String
    ): DailyRecordsWithRelations {
        val mealsEntities = mutableListOf<MealsRelations>()
        // The ID depends only on the registration date and user, and the same value is the parent
        // key for every meal and exercise model below.
        val dailyRecordID =
            DailyRecordModel.generateDailyRecordIDModel(
                date = registrationDateUTC,
                userID = userID
            )

        // Map keys are discarded; list order follows the map's iteration order.
        mealProgress.meals.forEach { (_, mealPlanItem) ->
            val meal = mealPlanItem.toMealsRelationModel(dailyRecordID, language, refactorText)
            mealsEntities.add(meal)
        }

        val recurrentExerciseModels = mutableListOf<RecurrentExerciseModel>()
        val defaultExerciseModels = mutableListOf<DefaultExerciseModel>()
        val singleExerciseModels = mutableListOf<SingleExerciseModel>()
        val syncExerciseModels = mutableListOf<SyncExerciseModel>()

        // Each exercise is routed by its runtime subtype into one of four lists. An exercise that
        // matches none of the four branches is added to no list.
        exercises.forEach { (_, exercise) ->
            when (exercise) {
                is DefaultExercisePlanItem -> {
                    val model = exercise.toDefaultExerciseModel(dailyRecordID)
                    defaultExerciseModels.add(model)
                }

                is RecurrentExercisePlanItem -> {
                    val model = exercise.toRecurrentExerciseModel(dailyRecordID)
                    recurrentExerciseModels.add(model)
                }

                is SingleExercisePlanItem -> {
                    val model = exercise.toSingleExerciseModel(dailyRecordID)
                    singleExerciseModels.add(model)
                }

                is SyncExercisePlanItem -> {
                    val model = exercise.toSyncExerciseModel(dailyRecordID)
                    syncExerciseModels.add(model)
                }
            }

        }

        // The single-exercise fields are left null because the exercises travel in the separate
        // lists of the returned bundle instead.
        val dailyRecordModel = DailyRecordModel(
            dailyRecordID = dailyRecordID,
            userID = userID,
            registrationDateUTC = this@DailyRecordPlanItem.registrationDateUTC,
            isDisplayed = isDisplayed,
            isConnected = isConnected,
            unlockedRecipesIds = unlockedRecipesIds,
            numberOfReplacedMeals = numberOfReplacedMeals,
            mealProgress = mealProgress.toMealProgressModel(),
            waterProgress = waterProgress.toWaterProgressModel() ,
            quickRecord = quickRecord?.toQuickRecordModel(),
            sleepData = sleepData,
            stepsData = stepsData,
            recurrentExerciseModel = null,
            defaultExerciseModel = null,
            planSyncStatus = planSyncStatus,
            isGenerated = isGenerated,
            didDimissAdjustServingsView = didDimissAdjustServingsView
        )

        // The same meals and exercise lists built above are returned unchanged beside the record
        // model.
        return DailyRecordsWithRelations(
            dailyRecord = dailyRecordModel,
            recurrentExercises = recurrentExerciseModels,
            defaultExercises = defaultExerciseModels,
            singleExercises = singleExerciseModels,
            syncExerciseModels = syncExerciseModels,
            meals = mealsEntities
        )
    }

}
