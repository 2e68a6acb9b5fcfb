package app.coroutines

import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.util.dates.startOfDay
import app.diary.applyFlags
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.io.Serializable
import java.util.Date

/*
 * Sources the meal plan builder's view model (app.diary.MealPlanBuilderViewModel) is built with,
 * each over the stored days ([DailyRecordRepository2]) as the builder's other members are.
 */

/** The daily records' flags. */
class DailyRecordFlagSource(private val records: DailyRecordRepository2) {
    /**
     * Whether [dailyRecord] already carries [flag] as its generated mark (a day the builder filled).
     * When it does not, the mark is set to [flag] and, with [store], the day is stored.
     */
    suspend fun checkFlag(dailyRecord: DailyRecord?, flag: Boolean, store: Boolean): Boolean {
        dailyRecord ?: return false
        if (dailyRecord.isGenerated == flag) return true
        dailyRecord.isGenerated = flag
        if (store) {
            dailyRecord.lastModifiedDate = Date()
            records.saveDailyRecord(dailyRecord)
        }
        return false
    }

    /** Stores [safeRecord] with its flags (the calendar's record steps; see DailyRecordRepository2.applyFlags). */
    suspend fun applyFlags(safeRecord: DailyRecord, createIfMissing: Boolean, sendEdge: Boolean): Response<Boolean> =
        records.applyFlags(safeRecord, createIfMissing, sendEdge)
}

/** The meal items' loader. */
class LoaderSource(private val records: DailyRecordRepository2) {
    /** The meal items of the stored day of [date] (today when null); none when the day is not stored. */
    suspend fun load(date: Date?): List<MealItem> =
        when (val response = records.getDailyRecordByDate(startOfDay(date ?: Date()))) {
            is Response.Success -> response.data?.mealProgress?.meals?.flatMap { it.fetchMealItems() } ?: emptyList()
            is Response.Error -> emptyList()
        }
}

/** The meals' updates. */
class MealUpdateRepository(private val records: DailyRecordRepository2, private val users: UserRepository) {
    /**
     * Puts [items] in place of the food of [meal]'s meal (by its type) on the day [date] and stores
     * that day; a day not stored yet is made empty for the signed-in user first. Returns the day.
     */
    suspend fun updateMeal(date: Serializable?, meal: Meal?, items: List<MealItem>?): Response<DailyRecord?> {
        val day = startOfDay(date as? Date ?: return Response.Success(null))
        meal ?: return Response.Success(null)
        val user = users.getCurrentUser() ?: return Response.Success(null)
        val record = when (val found = records.getDailyRecordByDate(day)) {
            is Response.Success -> found.data
                ?: DailyRecord.generateEmptyDailyRecord(day, day, user.userID, data = null).values.firstOrNull()?.dailyRecord
                ?: return Response.Success(null)
            is Response.Error -> return Response.Error(found.failure)
        }
        if (record.mealProgress.meals.none { it.mealTypeModel.id == meal.mealTypeModel.id }) return Response.Success(record)
        return when (val saved = records.replaceMealFoods(record, mapOf(meal.mealTypeModel.id to (items ?: meal.fetchMealItems())))) {
            is Response.Success -> Response.Success(record)
            is Response.Error -> Response.Error(saved.failure)
        }
    }
}
