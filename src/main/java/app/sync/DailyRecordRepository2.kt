package app.sync

import app.util.dates.addWeekDays
import app.util.dates.endOfDay
import app.util.dates.startOfDay
import android.content.Context
import app.di.AppComponent
import app.di.BaseApplication
import app.planner2.storeMealItemCopies
import app.ui.actions2.FoodSynonymReplacer as RecordTranslator
import com.google.firebase.Timestamp
import local.DailyRecordRepository as RecordCache
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.TemplateData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealProgressPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.WaterProgressPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's daily records as the screens read and write them: Room through [dailyRecordDao] (the
 * same RecordCache DailyRecordSyncRepository uses), the server through syncRepository. A record's
 * id is the one DailyRecordModel.generateDailyRecordIDModel builds from the day and the user id, so
 * a day is looked up by that id. Reads and writes are local; only [updateDailyRecord],
 * [updateRecordInBackground] and a read with isSync go to the server, and those only for the users
 * DailyRecordSyncRepository syncs. Shared templates ([fetchTemplateId], [fetchTemplate]) live in
 * the sharer's sharedTemplates documents: "variant", "name", "photoURL", "darkMode" and
 * "dailyrecord", the day in the form of its dailyRecords document (DailyRecordPlanItem).
 */
class DailyRecordRepository2(
    val dailyRecordDao: RecordCache,
    private val userLocalDataSource: UserLocalDataSource,
    private val syncRepository: DailyRecordSyncRepository,
    private val dailyPlanItemServices: DailyPlanItemServices,
    @JvmField val context: Context,
) {

    /** The stored record of the day of [date], or Success(null) when that day has none. */
    suspend fun getDailyRecordByDate(date: Date): Response<DailyRecord?> = withContext(Dispatchers.IO) {
        try {
            Response.Success(dailyRecordDao.getRecordWithRelationsByDate(date)?.toDailyRecord())
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    suspend fun getDailyRecord(date: Date): Response<DailyRecord?> = getDailyRecordByDate(date)

    suspend fun fetchDailyRecord(date: Date): Response<DailyRecord?> = getDailyRecordByDate(date)

    /**
     * Stores an empty day for [date] (DailyRecordHelper.ensureRecord: made from the nearest stored day)
     * and answers it with its meals; Error when no day could be stored.
     */
    suspend fun generateDailyRecord(date: Date): Response<plan.ui.models.DailyRecordPlanData> {
        val ensured = app.dailyrecord.DailyRecordHelper.ensureRecord(this, date)
        if (ensured is Response.Error) return ensured
        val record = (getDailyRecordByDate(date) as? Response.Success)?.data ?: return Response.Error(Failure.DataNotFound())
        return Response.Success(plan.ui.models.DailyRecordPlanData(record.mealProgress.meals, record))
    }

    /** Queues the sync of the user's days with the server (the daily-record sync worker the plan queues). */
    fun syncPendingRecords() {
        planner.DailyRecordSyncUseCase(androidx.work.WorkManager.getInstance(context))()
    }

    /** The stored record of [userId] for the day of [date], or null. */
    suspend fun getDailyRecord(date: Date, userId: String): DailyRecord? = withContext(Dispatchers.IO) {
        val id = DailyRecordModel.generateDailyRecordIDModel(date, userId)
        dailyRecordDao.getRecordsWithRelationsByIds(listOf(id)).firstOrNull()?.toDailyRecord()
    }

    /** The stored record with this id, or Success(null). */
    suspend fun getDailyRecordById(dailyRecordID: String): Response<DailyRecord?> = withContext(Dispatchers.IO) {
        try {
            Response.Success(
                dailyRecordDao.getRecordsWithRelationsByIds(listOf(dailyRecordID)).firstOrNull()?.toDailyRecord()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    /**
     * The stored records from the day of [since] to the day of [end], oldest first; days without a
     * record are left out. With [isSync] the remote records of the range are brought in first
     * (DailyRecordSyncRepository.fetchDailyRecordsByRange stores what it fetches), and a failed
     * fetch still answers with the local records.
     */
    suspend fun getDailyRecords(isSync: Boolean, since: Date, end: Date): Response<List<DailyRecord>> {
        val user = withContext(Dispatchers.IO) { userLocalDataSource.loadUser() }
            ?: return Response.Error(Failure.DataNotFound())
        if (isSync) {
            syncRepository.fetchDailyRecordsByRange(user.userID, since, end)
        }
        return withContext(Dispatchers.IO) {
            try {
                val ids = mutableListOf<String>()
                var day = since.startOfDay()
                val last = end.endOfDay()
                while (day <= last) {
                    ids.add(DailyRecordModel.generateDailyRecordIDModel(day, user.userID))
                    day = addWeekDays(1, day)
                }
                val records = dailyRecordDao.getRecordsWithRelationsByIds(ids)
                    .map { it.toDailyRecord() }
                    .sortedBy { it.realRegistrationDate }
                Response.Success(records)
            } catch (e: Exception) {
                e.printStackTrace()
                Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
            }
        }
    }

    /** Every stored record of the signed-in user, oldest first (none when no one is signed in). */
    suspend fun getAllDailyRecords(): Response<List<DailyRecord>> = withContext(Dispatchers.IO) {
        try {
            val userId = dailyRecordDao.currentUserIdOrNull() ?: return@withContext Response.Success(emptyList())
            val rows = dailyRecordDao.rows
            Response.Success(
                rows.withRelations(rows.dailyRecords.byOwners(listOf(userId)))
                    .map { it.toDailyRecord() }
                    .sortedBy { it.realRegistrationDate }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    /** Every daily record of the user, up to today. */
    suspend fun fetchDailyRecords(): Response<List<DailyRecord>> = getDailyRecords(false, Date(0), Date())

    suspend fun fetchDailyRecords(isSync: Boolean, since: Date, end: Date?): Response<List<DailyRecord>> =
        getDailyRecords(isSync, since, end ?: since)

    /**
     * Writes the record row to Room, stamped with the time of the change so the next sync uploads
     * it. The meals of the record are kept by the meal tables and saved by their own callers.
     */
    suspend fun saveDailyRecord(record: DailyRecord): Response<Boolean> = withContext(Dispatchers.IO) {
        try {
            val user = userLocalDataSource.loadUser() ?: return@withContext Response.Error(Failure.DataNotFound())
            record.lastModifiedDate = Date()
            dailyRecordDao.updateRecord(record.toDailyRecordModel(user.userID))
            Response.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    /**
     * Pastes [pastItems] (a copied meal's food) into the meals of the day of [date] that have the
     * meal types of [meals]: with [modeReplace] their food is replaced, otherwise the items are
     * added. Each meal gets its own copies of the items (new ids, not eaten, in that meal), stored
     * in the item tables as the meals' other writers store them; replaced items' rows are deleted.
     * The day is stored and returned (Success(null) when the day has no record).
     */
    suspend fun replaceMeals(
        meals: List<Meal>,
        pastItems: List<MealItem>,
        date: Date,
        modeReplace: Boolean,
    ): Response<DailyRecord?> {
        val record = when (val response = getDailyRecordByDate(date)) {
            is Response.Success -> response.data ?: return Response.Success(null)
            is Response.Error -> return Response.Error(response.failure)
        }
        val mealTypeIds = meals.map { it.mealTypeModel.id }
        try {
            withContext(Dispatchers.IO) {
                val mealsFacade = ((context.applicationContext as BaseApplication).generatedComponent() as AppComponent).createMealsFacade()
                record.mealProgress.meals.filter { it.mealTypeModel.id in mealTypeIds }.forEach { meal ->
                    mealsFacade.storeMealItemCopies(meal, pastItems, modeReplace, dailyRecordDao.userId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
        record.requireUpdate = true
        return when (val saved = saveDailyRecord(record)) {
            is Response.Success -> Response.Success(record)
            is Response.Error -> Response.Error(saved.failure)
        }
    }

    /**
     * Puts, on [record], the items of [foods] (by meal type id) in place of the food of its meals of
     * those types, marks the day for upload and stores it.
     */
    suspend fun replaceMealFoods(record: DailyRecord, foods: Map<Int, List<MealItem>>): Response<Boolean> {
        for (meal in record.mealProgress.meals) foods[meal.mealTypeModel.id]?.let { meal.clearMealItems(); meal.addMealItems(it) }
        record.requireUpdate = true
        return saveDailyRecord(record)
    }

    /** [saveDailyRecord] for each record; the first failure stops the loop and is returned. */
    suspend fun saveDailyRecords(records: List<DailyRecord>): Response<Boolean> {
        for (record in records) {
            val response = saveDailyRecord(record)
            if (response is Response.Error) return response
        }
        return Response.Success(true)
    }

    /**
     * Writes [fields] into the server document of [record]'s day (a FieldValue.delete() removes the
     * field) and marks the stored day modified; DailyRecordSyncRepository decides whether the user
     * syncs at all.
     */
    suspend fun updateDailyRecordField(fields: HashMap<String, Any>, record: DailyRecord): Response<Boolean> =
        syncRepository.updateDailyRecordField(null, fields, record)

    /** Saves the record locally, then sends its day to the server. */
    suspend fun updateDailyRecord(record: DailyRecord): Response<Boolean> {
        val saved = saveDailyRecord(record)
        if (saved is Response.Error) return saved
        updateRecordInBackground(record)
        return Response.Success(true)
    }

    /**
     * Sends the stored day of [record] to the server; DailyRecordSyncRepository decides whether
     * the user syncs at all.
     */
    suspend fun updateRecordInBackground(record: DailyRecord): Response<Any> =
        syncRepository.updateDailyRecordInFirebase(record.realRegistrationDate, false)

    /**
     * After the user's calorie and macro goals were recalculated: stores the user, then gives the
     * record of the day of [date] the new goals (calories, protein, carbs, fat) and stores it. A
     * day without a record is left alone and answers Success(false). Nothing is sent to the server.
     */
    suspend fun updateLocalCalories(user: User, date: Date): Response<Boolean> {
        val goals = user.preferences?.caloriesAndMacrosPreference
            ?: return Response.Error(Failure.DataIsNull("user without preferences"))
        try {
            withContext(Dispatchers.IO) { userLocalDataSource.updateUser(user) }
        } catch (e: Exception) {
            e.printStackTrace()
            return Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
        val record = when (val response = getDailyRecordByDate(date)) {
            is Response.Success -> response.data ?: return Response.Success(false)
            is Response.Error -> return response
        }
        record.mealProgress.apply {
            targetCalories = goals.caloriesGoal
            targetProteins = goals.proteinsGoal
            targetCarbs = goals.carbsGoal
            targetFats = goals.fatsGoal
        }
        return saveDailyRecord(record)
    }

    /**
     * Brings the days from [since] to [end] of [userId] (the stored user when null) from the
     * server into Room; with [onlyMissing] the days Room already holds are left as they are.
     * Answers the days stored.
     */
    suspend fun syncDailyRecords(since: Date, end: Date, userId: String?, onlyMissing: Boolean): Response<List<DailyRecord>> {
        val id = userId ?: withContext(Dispatchers.IO) { userLocalDataSource.loadUser() }?.userID
            ?: return Response.Error(Failure.DataNotFound())
        val remote = when (val response = syncRepository.fetchDailyRecordsByRange(id, since, end)) {
            is Response.Success -> response.data
            is Response.Error -> return response
        }
        val stored = if (onlyMissing) {
            withContext(Dispatchers.IO) { dailyRecordDao.getRecordsWithRelationsByIds(remote.map { it.dailyRecordID }) }
                .map { it.dailyRecord.dailyRecordID }.toSet()
        } else emptySet()
        val toSave = remote.filter { it.dailyRecordID !in stored }
        return try {
            withContext(Dispatchers.IO) { toSave.forEach { dailyRecordDao.updateRecord(it.toDailyRecordModel(id)) } }
            Response.Success(toSave)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(Failure.RoomDatabaseError(e.message ?: ""))
        }
    }

    /**
     * Shares [dailyRecord] as a template of [type] ("day" or "meal") and answers the new document's
     * id. The stored day (as the day's document stores it) keeps only the meals [dailyRecord] holds
     * with food, and no exercises.
     */
    suspend fun fetchTemplateId(dailyRecord: DailyRecord, type: String, darkMode: Int?): Response<String> =
        withContext(Dispatchers.IO) {
            val user = userLocalDataSource.loadUser() ?: return@withContext Response.Error(Failure.DataNotFound())
            val stored = dailyRecordDao.getRecordsWithRelationsByIds(listOf(dailyRecord.dailyRecordID)).firstOrNull()
                ?: return@withContext Response.Error(Failure.DataNotFound())
            val shared = dailyRecord.mealProgress.meals.filter { it.fetchMealItems().isNotEmpty() }
                .map { it.mealTypeModel.id.toString() }
            val day = stored.toDailyRecordPlanItem(emptyList(), null)
            val template = hashMapOf<String, Any>(
                "variant" to type,
                "name" to user.fetchName(),
                "photoURL" to user.pictureURL,
                "dailyrecord" to day.copy(
                    exercises = emptyMap(),
                    mealProgress = day.mealProgress.copy(meals = day.mealProgress.meals.filterKeys { it in shared }),
                ),
            )
            darkMode?.let { template["darkMode"] = it }
            dailyPlanItemServices.insertShareTemplates(user.userID, template)
        }

    /** The template [data] names, read from its sharer's documents; DataNotFound when it is gone. */
    suspend fun fetchTemplate(data: TemplateData): Response<DailyrecordTemplate> = withContext(Dispatchers.IO) {
        val user = userLocalDataSource.loadUser() ?: return@withContext Response.Error(Failure.DataNotFound())
        val snapshot = when (val response = dailyPlanItemServices.fetchShareTemplated(user.userID, data)) {
            is Response.Success -> response.data
            is Response.Error -> return@withContext response
        }
        @Suppress("UNCHECKED_CAST")
        val day = snapshot.get("dailyrecord") as? Map<String, Any?>
            ?: return@withContext Response.Error(Failure.DataNotFound())
        val date = (day["registrationDateUTC"] as? Timestamp)?.toDate() ?: Date()
        @Suppress("UNCHECKED_CAST")
        val water = WaterProgressPlanItem.fetchWaterProgressPlanItemHasMap(day["waterProgress"] as? Map<String, Any?>)
        @Suppress("UNCHECKED_CAST")
        val meals = MealProgressPlanItem.fetchMealProgressPlanItemHashMap(day["mealProgress"] as? Map<String, Any?>, data.userId, date)
        if (water == null || meals == null) return@withContext Response.Error(Failure.DataNotFound())
        val record = DailyRecordPlanItem(
            date, false, false, emptyList(), 0, emptyMap(), water, null, meals, null, null, false, false, null, null
        ).toDailyRecordWithRelations(data.userId, RecordTranslator(context, user.country, user.databaseLanguage), user.language)
            .toDailyRecord()
        Response.Success(
            DailyrecordTemplate(record, snapshot.getString("variant") ?: "day", snapshot.getString("name") ?: "", snapshot.getString("photoURL"))
        )
    }

    /** The templates the signed-in user shared ([fetchTemplate] of each); unreadable ones are left out. */
    suspend fun fetchTemplates(): Response<List<DailyrecordTemplate>> = withContext(Dispatchers.IO) {
        val user = userLocalDataSource.loadUser() ?: return@withContext Response.Error(Failure.DataNotFound())
        when (val ids = dailyPlanItemServices.fetchShareTemplateIds(user.userID)) {
            is Response.Success -> Response.Success(ids.data.mapNotNull { (fetchTemplate(TemplateData(it, user.userID)) as? Response.Success)?.data })
            is Response.Error -> Response.Error(ids.failure)
        }
    }

    companion object {
        /**
         * The record of [date] completed from the server: the synced read of that day
         * ([getDailyRecords] with isSync) brings the server's copy in, and the copy with [record]'s
         * id is answered; [record] itself when none comes back. (Reading: the flow that reads a day's
         * records calls it when a food of the record lacks its custom servings.)
         */
        suspend fun completeCustomServings(repository: DailyRecordRepository2, record: DailyRecord, date: Date): DailyRecord {
            val response = repository.getDailyRecords(true, date, date)
            return (response as? Response.Success)?.data?.firstOrNull { it.dailyRecordID == record.dailyRecordID } ?: record
        }
    }
}
