package repository

import android.util.Log
import app.common.mealsSortedByType
import androidx.lifecycle.Lifecycle
import app.sync.DailyRecordRepository2
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import planner.FetchSource
import planner.dataOrNull

/**
 * The daily records as the plan screen reads them: by day, by id, and the refresh of the day shown
 * in the pager. Reads and writes go through [records] (Room, and the server for the days it syncs).
 */
class DailyRecordRepository(val records: DailyRecordRepository2) {

    /** The plan steps' holder of [records] (app.planner2.DayRecordsHolder), kept once. */
    val dayRecordsHolder = app.planner2.DayRecordsHolder(records)

    /**
     * The app's preferences (AppPreferences of the application context), which the plan's dialogs
     * reach through the plan view model's repository as localSource.appPreferences and
     * dataSource.preferences.
     */
    val appPreferences: app.data.preferences.AppPreferences
        get() = app.data.preferences.AppPreferences(com.dalrivo.technologies.Draleto.refactor.DraletoApplication.appContext)
    val preferences: app.data.preferences.AppPreferences
        get() = appPreferences
    val localSource: DailyRecordRepository
        get() = this
    val dataSource: DailyRecordRepository
        get() = this
    val localDataSource: DailyRecordRepository
        get() = this

    /** [appPreferences] under the name the paywall's switch-to-annual screen reads them by. */
    val sharedPreferences: app.data.preferences.AppPreferences
        get() = appPreferences

    /** The outcome of [fetchDailyRecordData]: [data] is true when the day was refreshed, null when nothing was done. */
    data class FetchResult(val data: Boolean?, val dailyRecord: DailyRecord?)

    /** The stored record of the day of [date], or null when the day has none or the read failed. */
    suspend fun getDailyRecordByDate(date: Date): DailyRecord? = records.getDailyRecordByDate(date).dataOrNull()

    /** The stored record of the day of [date] (null while the day has none), read again after each write to the day's rows. */
    fun followDailyRecordByDate(date: Date): androidx.lifecycle.LiveData<DailyRecord?> = records.dailyRecordDao.observeRecordByDate(date)

    /** The stored record with this id, or null (also for a null id). */
    suspend fun getDailyRecord(dailyRecordID: String?): DailyRecord? {
        if (dailyRecordID.isNullOrEmpty()) return null
        return records.getDailyRecordById(dailyRecordID).dataOrNull()
    }

    /**
     * Refreshes the day the pager shows. First the days in [dailyRecordToUpdate] that were changed
     * (requireUpdate) are written, then the selected day is read again; with [requestFocus] it is
     * marked as displayed and saved. [onRecordLoaded] gets the fresh record. Nothing is done once
     * [lifecycle] is destroyed (the screen that asked is gone): the result then carries null.
     * [requestFoodRecommendation], [index], [isDraletoPlus] and [source] go to the log line only.
     */
    suspend fun fetchDailyRecordData(
        dailyRecordSelected: DailyRecord,
        context: CoroutineContext,
        requestFocus: Boolean,
        requestFoodRecommendation: Boolean,
        dailyRecordToUpdate: List<DailyRecord>,
        onRecordLoaded: ((DailyRecord) -> Unit)?,
        lifecycle: Lifecycle,
        index: Int,
        isDraletoPlus: Boolean,
        source: FetchSource
    ): FetchResult = withContext(context + Dispatchers.IO) {
        Log.d(
            "FETCH_DAILY_RECORD",
            "${dailyRecordSelected.dailyRecordID} index=$index source=$source focus=$requestFocus " +
                "recommendation=$requestFoodRecommendation plus=$isDraletoPlus"
        )
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return@withContext FetchResult(null, null)
        }
        dailyRecordToUpdate.filter { it.requireUpdate }.forEach {
            if (records.saveDailyRecord(it).dataOrNull() == true) it.requireUpdate = false
        }
        val fresh = records.getDailyRecordById(dailyRecordSelected.dailyRecordID).dataOrNull()
            ?: return@withContext FetchResult(false, dailyRecordSelected)
        if (requestFocus && !fresh.isDisplayed) {
            fresh.isDisplayed = true
            records.saveDailyRecord(fresh)
        }
        onRecordLoaded?.invoke(fresh)
        FetchResult(true, fresh)
    }

    /**
     * The planner's week (MealsServices.fetchMusashiWeekGenerationType, postPlanner; the Yuki
     * generation when [isTimeoutFallback]) placed from [selectedCalendarDate]: the server's n-th day
     * goes to the selected day plus n, into that day's stored record ([existingDailyRecords] first,
     * else the stored or a newly made day), each answered meal's foods and recipes added to the
     * day's meal of that name (else, with [mealTypeIds], the meal of the type asked for in that place;
     * else of that place). Answers the days filled.
     */
    suspend fun fetchMusashiGenerationPlan(
        plannerParams: com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams,
        selectedCalendarDate: Date,
        existingDailyRecords: List<DailyRecord>?,
        isTimeoutFallback: Boolean,
        mealTypeIds: List<Int>? = null,
    ): com.dalrivo.technologies.Draleto.refactor.core.bases.Response<List<DailyRecord>> {
        val component = (records.context.applicationContext as app.di.BaseApplication)
            .generatedComponent() as app.di.AppComponent
        val user = component.createUserLocalDataSource().loadUser()
            ?: return com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error(
                com.dalrivo.technologies.Draleto.refactor.core.bases.Failure.DataNotFound())
        val replacer = app.ui.actions2.FoodSynonymReplacer(records.context, user.country, user.databaseLanguage)
        val week = component.createMealsServices().fetchMusashiWeekGenerationType(plannerParams, user, replacer, isTimeoutFallback, 0)
        if (week !is com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success) {
            return com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error(
                (week as? com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Error)?.failure
                    ?: com.dalrivo.technologies.Draleto.refactor.core.bases.Failure.DataNotFound())
        }
        val meals = component.createMealsFacade()
        val filled = ArrayList<DailyRecord>()
        week.data.forEachIndexed { index, day ->
            val date = app.util.dates.AppUtils.toStartOfDay(app.util.dates.AppUtils.addDays(index, selectedCalendarDate))
            val record = existingDailyRecords?.firstOrNull { app.util.dates.AppUtils.toStartOfDay(it.realRegistrationDate) == date }
                ?: getDailyRecordByDate(date)
                ?: records.generateDailyRecord(date).let { getDailyRecordByDate(date) }
                ?: return@forEachIndexed
            val dayMeals = record.mealsSortedByType
            day.forEachIndexed { place, answered ->
                val meal = dayMeals.firstOrNull {
                    answered.meal.equals(it.mealTypeSnakeCase, true) || answered.meal.equals(it.fromShareEvent, true)
                } ?: mealTypeIds?.getOrNull(place)?.let { type -> dayMeals.firstOrNull { it.mealTypeModel.id == type } }
                    ?: dayMeals.getOrNull(place) ?: return@forEachIndexed
                // The answered items become the meal's own (its meal id, after its items).
                val mealUID = com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
                    .generateMealModelID(user.userID, meal.realRegistrationDate, meal.uid)
                answered.regularItems.forEach { it.mealUID = mealUID }
                meal.addOrderToNewItems(answered.regularItems)
                answered.regularItems.forEach { item -> meals.addMealItem(item, meal, record.dailyRecordID) }
            }
            filled.add(record)
        }
        return com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success(filled)
    }
}
