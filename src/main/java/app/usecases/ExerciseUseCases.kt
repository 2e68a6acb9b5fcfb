package app.usecases

import app.dailyrecord.DailyRecordHelper
import app.data.preferences.AppPreferences
import app.dispatch2.DailyRecordList
import app.exercises.ValidatedInfo
import app.sync.DailyRecordRepository2
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DefaultExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.SingleExerciseModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import com.google.firebase.functions.FirebaseFunctions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import planner.dataOrNull
import java.text.Normalizer
import java.util.Date

/*
 * The steps of the plan's exercise view model (app.exercises.PlanExerciseViewModel). Exercises
 * belong to a day: each is a row of the exercise tables of DailyRecordRows, owned by the day's
 * daily-record id, and the day's record lists them (DailyRecord.exercises).
 */

/** The day's record of [date], created empty first when the user has none for that day. */
private suspend fun DailyRecordRepository2.recordOf(date: Date): DailyRecord? {
    DailyRecordHelper.ensureRecord(this, date)
    return getDailyRecordByDate(date).dataOrNull()
}

/** The activity-level exercise as its table stores it (it has no catalogue entry of its own). */
private fun DefaultExercise.toModel(dailyRecordID: String): DefaultExerciseModel = DefaultExerciseModel(
    uniqueID, dailyRecordID, creationDateUTC, isStrength, burnedCalories, "", name ?: "", "", 0.0, 0, 0.0
)

/**
 * The user and the single exercises stored on this device, as the recent-exercises list reads
 * them: [userRepository].userDao.getCurrentUser() and [userRepository].exerciseDao.getSingleExercises().
 */
class DailyRecordAccessor(
    private val records: DailyRecordRepository2,
    private val authSession: TypedWrapper
) {
    val userRepository: DailyRecordAccessor get() = this
    val userDao: DailyRecordAccessor get() = this
    val exerciseDao: DailyRecordAccessor get() = this

    /** The stored row of the signed-in user, or null when no one is signed in. */
    fun getCurrentUser(): UserModel? = authSession.getUser()

    /** Every single exercise logged on the signed-in user's stored days. */
    fun getSingleExercises(): List<SingleExerciseModel> {
        val store = records.dailyRecordDao
        val userId = store.currentUserIdOrNull() ?: return emptyList()
        val rows = store.rows
        val days = rows.dailyRecords.byOwners(listOf(userId)).map { it.dailyRecordID }
        return if (days.isEmpty()) emptyList() else rows.singleExercises.byOwners(days)
    }
}

/** Whether an activity-level exercise may be added to the day of a date. */
class ValidateExerciseUseCase(private val records: DailyRecordRepository2) {

    /**
     * The day's record (made when missing) and whether [exercise] may go into it: there is a
     * record and the exercise's calories are a number not below zero.
     */
    suspend fun execute(exercise: DefaultExercise, date: Date): Response<ValidatedInfo> = try {
        val record = withContext(Dispatchers.IO) { records.recordOf(date) }
        val valid = record != null && exercise.burnedCalories.isFinite() && exercise.burnedCalories >= 0.0
        Response.Success(Pair(record, valid))
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}

/** Adds an activity-level exercise to a day. */
class SaveExerciseUseCase(private val records: DailyRecordRepository2) {

    /**
     * Stores [exercise] as an exercise of [record] (the day of [date]) and saves the day, locally
     * and to the server. [recentDate] is the day as the plan screen holds it: when it is the same
     * day, it lists the exercise too.
     */
    suspend fun execute(
        exercise: DefaultExercise,
        date: Date,
        user: User,
        recentDate: DailyRecord?,
        record: DailyRecord
    ): Response<Boolean> = try {
        exercise.dailyRecordID = record.dailyRecordID
        withContext(Dispatchers.IO) {
            records.dailyRecordDao.rows.defaultExercises.insertAll(listOf(exercise.toModel(record.dailyRecordID)))
        }
        record.exercises.removeAll { it.uniqueID == exercise.uniqueID }
        record.exercises.add(exercise)
        if (recentDate != null && recentDate !== record && recentDate.dailyRecordID == record.dailyRecordID) {
            recentDate.exercises.removeAll { it.uniqueID == exercise.uniqueID }
            recentDate.exercises.add(exercise)
        }
        records.updateDailyRecord(record)
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /**
     * [execute] for the day of [date] (made when missing); answers the day's record and "add".
     * [user] is the signed-in user.
     */
    suspend fun saveExercise(exercise: DefaultExercise, date: Date, user: User): Response<Pair<DailyRecord, String>> {
        val record = records.recordOf(date) ?: return Response.Error(Failure.DataNotFound())
        return when (val saved = execute(exercise, date, user, null, record)) {
            is Response.Success -> Response.Success(Pair(record, "add"))
            is Response.Error -> saved
        }
    }
}

/** Marks a day as sedentary or not. */
class SyncSedentaryUseCase(private val records: DailyRecordRepository2) {

    /**
     * With [isSedentary] the day of [date] loses its activity-level exercises (a sedentary day
     * burns nothing beyond the base); the day is saved either way. Answers "sedentary" and the
     * day's id.
     */
    suspend fun execute(date: Date, isSedentary: Boolean): Response<Pair<String, String>> = try {
        val record = records.recordOf(date) ?: throw Failure.DataNotFound()
        if (isSedentary) {
            withContext(Dispatchers.IO) {
                val table = records.dailyRecordDao.rows.defaultExercises
                table.deleteAll(table.byOwners(listOf(record.dailyRecordID)))
            }
            record.exercises.removeAll { it is DefaultExercise }
        }
        when (val saved = records.updateDailyRecord(record)) {
            is Response.Success -> Response.Success(Pair("sedentary", record.dailyRecordID))
            is Response.Error -> saved
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}

/** Loads the exercises of a day into the list a screen keeps. */
class ExerciseUseCase(private val records: DailyRecordRepository2) {

    /**
     * Replaces the content of [dailyRecordList] with the exercises of the day of [date] (none when
     * the day has no record); answers "exercises" and the same list.
     */
    suspend fun execute(dailyRecordList: DailyRecordList, date: Date): Response<Pair<String, DailyRecordList>> =
        when (val response = records.getDailyRecordByDate(date)) {
            is Response.Success -> {
                val exercises: List<Exercise> = response.data?.exercises ?: emptyList()
                withContext(Dispatchers.Main) {
                    dailyRecordList.clear()
                    dailyRecordList.addAll(exercises)
                }
                Response.Success(Pair("exercises", dailyRecordList))
            }
            is Response.Error -> response
        }
}

/** The exercise search of the plan, and the removal of a recurrent exercise from a day. */
class DurationUseCase(
    private val accessor: DailyRecordAccessor,
    private val records: DailyRecordRepository2,
    private val preferences: AppPreferences
) {

    /**
     * Searches the exercises the user has logged (one per catalogue id, the latest), then the
     * others of the catalogue (the "searchExercises" callable, none when it fails), for [query] in their name in
     * [nameLanguage]; a filter menu with a category (muscular group, modality, equipment) keeps the
     * exercises of that category. Answers the found exercises and the search history with [query]
     * put first.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun execute(
        user: User,
        nameLanguage: String,
        query: String,
        muscularGroups: ExerciseSearchMenu,
        modality: ExerciseSearchMenu,
        equipement: ExerciseSearchMenu
    ): Response<Pair<List<ExerciseSearchMenu>, ArrayList<String>>> = try {
        val logged = withContext(Dispatchers.IO) { accessor.getSingleExercises() }
            .map { it.toSingleExercise() }
            .groupBy { it.objectID.ifEmpty { it.name } }
            .values.map { same -> same.maxBy { it.creationDateUTC } }
            .map { it.toExerciseSearchMenu() }
        // Without the catalogue (no connection, the server down) the user's own exercises are still found.
        val catalogue = try {
            (FirebaseFunctions.getInstance().getHttpsCallable("searchExercises").call(mapOf("query" to query.trim())).await().data as List<*>)
                .map { Gson().fromJson(Gson().toJsonTree(it), ExerciseSearchMenu::class.java) }
                .filter { exercise -> logged.none { it.objectID == exercise.objectID } }
        } catch (e: Exception) {
            emptyList()
        }
        val categories = listOf(muscularGroups, modality, equipement).map { it.category }.filter { it.isNotEmpty() }
        val text = query.trim()
        val found = (logged + catalogue).filter { exercise ->
            (text.isEmpty() || exercise.nameFor(nameLanguage).contains(text, ignoreCase = true)) &&
                categories.all { it.equals(exercise.category, ignoreCase = true) }
        }
        val history = ArrayList<String>()
        if (text.isNotEmpty()) history.add(text)
        preferences.sharedPreferences.getString(HISTORY_KEY, "")?.split(",")?.filter { it.isNotEmpty() }?.let { history.addAll(it) }
        Response.Success(Pair(found, history))
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    /** Takes [exercise] off the day of [date] and out of its table; answers the day's record. */
    suspend fun deleteRecurrentExercise(exercise: RecurrentExercise, date: Date): Response<DailyRecord> = try {
        val record = records.getDailyRecordByDate(date).dataOrNull() ?: throw Failure.DataNotFound()
        withContext(Dispatchers.IO) {
            val table = records.dailyRecordDao.rows.recurrentExercises
            table.deleteAll(table.byOwners(listOf(record.dailyRecordID)).filter { it.uniqueID == exercise.uniqueID })
        }
        record.exercises.removeAll { it.uniqueID == exercise.uniqueID }
        when (val saved = records.updateDailyRecord(record)) {
            is Response.Success -> Response.Success(record)
            is Response.Error -> saved
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }

    private companion object {
        /** Where the view model keeps the search history (comma-joined). */
        const val HISTORY_KEY = "HISTORY_EXERCISE_SECTION_SEARCH"
    }
}

/**
 * Whether a typed activity names no real exercise: the remote "dumb" activity words that
 * ParameterUpdater keeps under REMOTE_DUMB_ACTIVITIES. Each check answers the word found and true,
 * or "" and false.
 */
class ValidateDumbUseCase(private val preferences: AppPreferences) {

    private fun dumbActivities(): List<String> {
        val json = preferences.sharedPreferences.getString("REMOTE_DUMB_ACTIVITIES", null) ?: return emptyList()
        return try {
            Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** The whole name is one of the words (ignoring case and surrounding spaces). */
    fun validateDefault(name: String): Pair<String, Boolean> {
        val text = name.trim().lowercase()
        val word = dumbActivities().firstOrNull { it.trim().lowercase() == text }
        return if (word != null && text.isNotEmpty()) Pair(word, true) else Pair("", false)
    }

    /** One of the words stands in the name as a word of its own. */
    fun validateSecondary(name: String): Pair<String, Boolean> = containedWord(name.lowercase()) { it.lowercase() }

    /** As [validateSecondary], with accents ignored on both sides. */
    fun validateSpanish(name: String): Pair<String, Boolean> = containedWord(stripAccents(name.lowercase())) { stripAccents(it.lowercase()) }

    private fun containedWord(text: String, normalize: (String) -> String): Pair<String, Boolean> {
        val words = text.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.toSet()
        val word = dumbActivities().firstOrNull { normalize(it.trim()) in words }
        return if (word != null) Pair(word, true) else Pair("", false)
    }

    private fun stripAccents(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
}

/** Sends a day to the server again after one of its exercises changed. */
class SyncExerciseUseCase(private val records: DailyRecordRepository2) {

    /**
     * The exercise [exerciseId] of the day of [date] is looked up and the day saved and sent;
     * answers "sync" and the exercise. DataNotFound when the day or the exercise isn't there.
     */
    suspend fun execute(exerciseId: String, date: Date): Response<Pair<String, Exercise>> = try {
        val record = records.getDailyRecordByDate(date).dataOrNull() ?: throw Failure.DataNotFound()
        val exercise = record.exercises.firstOrNull { it.uniqueID == exerciseId } ?: throw Failure.DataNotFound()
        when (val saved = records.updateDailyRecord(record)) {
            is Response.Success -> Response.Success(Pair("sync", exercise))
            is Response.Error -> saved
        }
    } catch (e: Exception) {
        Response.Error(e, e.message ?: "")
    }
}
