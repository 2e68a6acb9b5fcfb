/*
 * Maps the app's Room models to and from table rows, keyed by the column lists in
 * TableSpecs.TABLES. ModelRows turns a model into column values in its table's column order, and
 * the DAO extension properties feed that through the insert and update adapters. The UserModel
 * statements and updatePictureUrl change single columns with raw SQL. The fetch functions fill
 * caller-supplied maps keyed by user id: three of them read child rows in batched IN queries
 * through forEachRow and the nullable cursor readers, and fetchPreferencesWithRelations goes
 * through TypedWrapper instead.
 */
package app.user.repository

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MedalModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.PreferencesWithRelations
import converters.Converters
import dao.EntityInsertAdapter
import dao.EntityUpdateAdapter
import dao.MedalDao
import dao.NotificationPreferencesDao
import dao.PreferencesDao
import dao.UserDao
import java.util.Date
import schema.TableSpecs

/*
 * The Room side of the DAOs TypedWrapper's session kinds hold (Room's generated DAO members): the
 * insert and update adapters of the UserModel, PreferencesModel, NotificationPreferencesModel and
 * MedalModel tables, the UserModel update statements, and the relation fetches that
 * getUserWithRelations fills its maps with. Columns are those of schema.TableSpecs.
 */

/** The column values of a model row, in the order of its table in TableSpecs. */
internal object ModelRows {

    /**
     * Throws NoSuchElementException when no table in TableSpecs has this name, so a misspelled
     * table name fails here rather than producing an empty adapter.
     */
    fun table(name: String): TableSpecs.Table = TableSpecs.TABLES.first { it.name == name }

    /**
     * The names come out in the table's declared order, and values must return its values in that
     * same order, because the adapters pair them by position.
     */
    fun columns(name: String): List<String> = table(name).columns.map { it.name }

    /**
     * Picks the row layout by the entity's runtime type. MedalModel's four columns are listed
     * inline, and any other type, including null, throws IllegalArgumentException.
     */
    fun values(entity: Any?): List<Any?> = when (entity) {
        is UserModel -> user(entity)
        is PreferencesModel -> preferences(entity)
        is NotificationPreferencesModel -> notificationPreferences(entity)
        is MedalModel -> listOf(entity.uid, entity.userID, entity.category, entity.registrationDate)
        else -> throw IllegalArgumentException("No table for $entity")
    }

    /**
     * A null list stays null, so the column is written as NULL rather than as an empty serialized
     * list. A non-null list is stored as the string Converters.fromAnyList returns.
     */
    private fun json(list: List<*>?): String? = list?.let { Converters.fromAnyList(it) }

    /**
     * Flattens the nested dietModel and shoppingList into the same row, after the user's own
     * columns. Adding a UserModel column therefore means adding it here at the matching position
     * of its TableSpecs column.
     */
    private fun user(m: UserModel): List<Any?> {
        val diet = m.dietModel
        return listOf(
            m.id, m.name, m.email, m.birthDate, m.height, m.sex, m.country, m.linkProfileImage,
            m.isAssistant, m.isPremium, m.dateRegister, m.appLanguage, m.databaseLanguage,
            json(m.interestsFoods), json(m.interestsActivities), json(m.repetitiveMeal), m.userImageProfile,
            m.instagramURL, m.tiktok, m.youtube, m.facebook, json(m.profilePlans),
            json(m.availableBreakfastPlannerFoods), json(m.availableMidMorningPlannerFoods),
            json(m.availableLunchPlannerFoods), json(m.availableMidAfternoonPlannerFoods),
            json(m.availableDinnerPlannerFoods), json(m.selectedPlannerFoodsToFilter), json(m.firebaseToken),
            json(m.purchaseToken), m.referralID, m.lastBackupDate, m.planSyncReferenceID, json(m.shortCuts),
            m.useCase, m.activationState, m.android_AccountCreationVersionCode, m.iOs_AccountCreationBuild,
            json(m.usedFeatures), json(m.perfectWeeks), m.lastPurchaseDate, json(m.progressCardsOrder),
            diet.creationDate, diet.isPlannerOn, diet.requireUpdatePlan, diet.plannerSuggestionType,
            diet.isUsingEquivalentServingSizes, diet.numberOfMeals, diet.goal, diet.targetWeight,
            diet.initialWeight, diet.weightChangeVelocity, json(diet.selectedMealTypes),
            json(diet.mealProportions), diet.mealVarietyLevel, diet.phaseStartDateUTC,
            m.shoppingList.needsUpdate, m.shoppingList.startDate, m.shoppingList.endDate
        )
    }

    /**
     * water, fast and stepPreferences are read with ?., so a model without them writes NULL into
     * each of their columns. calories, exercise and metric are read directly.
     */
    private fun preferences(m: PreferencesModel): List<Any?> {
        val water = m.waterPreferences
        val calories = m.caloriesAndMacrosPreference
        val exercise = m.exercisePreferences
        val metric = m.metricPreferences
        val fast = m.fastPreferences
        return listOf(
            m.id, json(m.mealSuggestionFilterPreferences),
            water?.defaultContainerType, water?.defaultContainerVolumeInMl, water?.defaultNumberOfContainers,
            water?.selectedContainerType, water?.selectedContainerVolumeMl, water?.selectedNumberOfContainers,
            calories.baseCalories, calories.calorieDeficitPercentage, calories.macrosDistributionType,
            calories.caloriesGoal, calories.proteinsGoal, calories.carbsGoal, calories.fatsGoal,
            calories.isAutomaticCaloriesAdjustmentEnabled, calories.lastAutomaticCaloriesAdjustmentDate,
            calories.weightForCaloriesCalculation, calories.caloriesToAdjust, calories.isCopyFromYesterdayEnabled,
            calories.isServingsAdjustmentEnabled, exercise.setting, exercise.level, exercise.isTraining,
            exercise.healthSyncType, metric.massVolumeUnit, metric.lengthUnit, metric.energyUnit,
            fast?.isEnabled, fast?.startTimeUTC, fast?.endTimeUTC, fast?.lastEnableDateUTC, m.stepPreferences?.target
        )
    }

    /**
     * Every nested preference group is read directly, so none of them may be null when a row is
     * built.
     */
    private fun notificationPreferences(m: NotificationPreferencesModel): List<Any?> {
        val meals = m.mealsNotificationPreferences
        val water = m.waterNotificationPreferences
        val body = m.bodyMeasuresNotificationPreferences
        val weight = m.weightNotificationPreferences
        val fast = m.fastNotificationPreferences
        return listOf(
            m.userID, m.isEnabled, json(m.oneTimeNotificationAlreadySet), json(meals.mealNotifications),
            meals.isQuickRecordNotificationEnabled, water.isEnabled, water.hoursInterval, water.startTime,
            water.endTime, water.startTimeString, water.endTimeString, body.isEnabled, json(body.activeWeekdays),
            body.time, body.timeString, weight.isEnabled, json(weight.activeWeekdays), weight.time,
            weight.timeString, fast.isFastStartTimeNotificationEnabled, fast.isFastEndTimeNotificationEnabled,
            fast.isFastLiveActivityNotificationEnabled
        )
    }

    /**
     * The adapter gets only the column names and a reference to values, and calls values for each
     * entity it writes.
     */
    fun insertAdapter(database: RoomDatabase, table: String): EntityInsertAdapter =
        EntityInsertAdapter.forTable(database, table, columns(table), ::values)

    /**
     * Unlike the insert adapter, the update adapter also needs the table's primary key from
     * TableSpecs to target the existing row.
     */
    fun updateAdapter(database: RoomDatabase, table: String): EntityUpdateAdapter =
        EntityUpdateAdapter(database, table, columns(table), table(table).primaryKey, ::values)

    /**
     * Wraps a fixed SQL string in Room's SharedSQLiteStatement, which callers acquire, bind,
     * execute and release like a generated statement.
     */
    fun statement(database: RoomDatabase, sql: String): SharedSQLiteStatement =
        object : SharedSQLiteStatement(database) {
            override fun createQuery(): String = sql
        }

    /**
     * Runs select (with one `?` per key in place of KEYS) for the keys in chunks of at most 999
     * (SQLite's variable limit) and hands each row to read.
     */
    fun forEachRow(database: RoomDatabase, select: String, keys: Collection<String>, read: (Cursor) -> Unit) {
        // With 2,100 keys the chunks hold 999, 999 and 102 keys, so the select runs three times.
        // An empty key collection runs no query at all.
        for (chunk in keys.chunked(999)) {
            // For a chunk of three keys, KEYS becomes "?,?,?", giving exactly one placeholder per
            // key in the chunk.
            val sql = select.replace("KEYS", chunk.joinToString(",") { "?" })
            // The argument count passed here must equal the number of placeholders just produced,
            // which is why both come from the same chunk.
            val statement = RoomSQLiteQuery.acquire(sql, chunk.size)
            // SQLite bind indexes start at 1, so the key at list index 0 binds to parameter 1.
            chunk.forEachIndexed { index, key -> statement.bindString(index + 1, key) }
            val cursor = query(database, statement, false, null)
            // The finally block closes the cursor and releases the pooled query even when read
            // throws, and it does so once per chunk.
            try {
                while (cursor.moveToNext()) {
                    read(cursor)
                }
            } finally {
                cursor.close()
                statement.release()
            }
        }
    }

    /**
     * getColumnIndexOrThrow fails if the select lacks the column. A non-null value is read as
     * epoch milliseconds, so 0 becomes Date(0). double and string below follow the same pattern.
     */
    fun date(cursor: Cursor, column: String): Date? {
        val index = getColumnIndexOrThrow(cursor, column)
        return if (cursor.isNull(index)) null else Date(cursor.getLong(index))
    }

    fun double(cursor: Cursor, column: String): Double? {
        val index = getColumnIndexOrThrow(cursor, column)
        return if (cursor.isNull(index)) null else cursor.getDouble(index)
    }

    fun string(cursor: Cursor, column: String): String? {
        val index = getColumnIndexOrThrow(cursor, column)
        return if (cursor.isNull(index)) null else cursor.getString(index)
    }
}

/** The UserModel insert adapter (a row with the same id is replaced). */
val UserDao.insertAdapter: EntityInsertAdapter
    get() = ModelRows.insertAdapter(database, "UserModel")

/** The UserModel update adapter, by id. */
val UserDao.updateAdapter: EntityUpdateAdapter
    get() = ModelRows.updateAdapter(database, "UserModel")

/**
 * Same pattern as the UserDao adapters, for the PreferencesModel table.
 */
val PreferencesDao.insertAdapter: EntityInsertAdapter
    get() = ModelRows.insertAdapter(database, "PreferencesModel")

val PreferencesDao.updateAdapter: EntityUpdateAdapter
    get() = ModelRows.updateAdapter(database, "PreferencesModel")

/**
 * Same pattern as the UserDao adapters, for the NotificationPreferencesModel table.
 */
val NotificationPreferencesDao.insertAdapter: EntityInsertAdapter
    get() = ModelRows.insertAdapter(database, "NotificationPreferencesModel")

val NotificationPreferencesDao.updateAdapter: EntityUpdateAdapter
    get() = ModelRows.updateAdapter(database, "NotificationPreferencesModel")

/**
 * The property name is medalInsertAdapter rather than insertAdapter. No update adapter is declared
 * for MedalModel.
 */
val MedalDao.medalInsertAdapter: EntityInsertAdapter
    get() = ModelRows.insertAdapter(database, "MedalModel")

/**
 * Sets the shopping list's needsUpdate flag of the user row (the one boolean column the user's
 * screens toggle outside a full user update; see UpdateMealPercentageUseCase).
 */
val UserDao.updateFlagStatement: SharedSQLiteStatement
    get() = ModelRows.statement(database, "UPDATE UserModel SET needsUpdate = ?")

/**
 * Each of these single-column statements has one placeholder, which the caller binds before
 * executing.
 */
val UserDao.updateProgressCardsStatement: SharedSQLiteStatement
    get() = ModelRows.statement(database, "UPDATE UserModel SET progressCardsOrder = ?")

val UserDao.updateRepetitiveMealStatement: SharedSQLiteStatement
    get() = ModelRows.statement(database, "UPDATE UserModel SET repetitiveMeal = ?")

val UserDao.updateFirebaseTokenStatement: SharedSQLiteStatement
    get() = ModelRows.statement(database, "UPDATE UserModel SET firebaseToken = ?")

/** The profile picture of the user row with id userId. */
fun UserDao.updatePictureUrl(pictureUrl: String, userId: String) =
    executeUpdate("UPDATE UserModel SET pictureURL = ? WHERE id = ?", pictureUrl, userId)

/**
 * Fills map with the preferences (and notification preferences) of each user id in it. The UserModel
 * table holds only the signed-in user (see UserSession), so the rows are read with the session
 * readers of TypedWrapper, which look up that user; an id without a PreferencesModel row stays null.
 */
fun UserDao.fetchPreferencesWithRelations(map: ArrayMap<String, PreferencesWithRelations?>) {
    // An empty map needs no lookup, so the function returns before any database or session work.
    if (map.isEmpty()) return
    // The cast throws ClassCastException if this DAO's database is not a DraletoDatabase.
    val db = database as DraletoDatabase
    val session = TypedWrapper(this, MedalDao(db))
    val currentId = currentUserId()
    // Only the signed-in user's entry is ever filled. When that id is absent from map, every entry
    // keeps its current value.
    if (!map.containsKey(currentId)) return
    // Returns without touching the map when no preferences load, so the entry for currentId stays
    // as it was.
    val preferences = TypedWrapper(db.preferencesDao(), session).loadPreferences() ?: return
    val notifications = TypedWrapper(session, db.notificationPreferencesDao()).loadNotificationPreferences()
    map[currentId] = PreferencesWithRelations(preferences, notifications)
}

/** Adds each user's WeightModel rows to that user's list in map. */
fun UserDao.fetchWeights(map: ArrayMap<String, ArrayList<Any?>>) {
    // The user ids in map become the IN keys, so only rows of those users are read.
    if (map.isEmpty()) return
    ModelRows.forEachRow(database, "SELECT * FROM WeightModel WHERE userID IN (KEYS)", map.keys) { cursor ->
        val userId = ModelRows.string(cursor, "userID") ?: return@forEachRow
        // NULL columns get fallbacks here: uid becomes an empty string, value becomes 0.0 and the
        // date becomes Date(0), the epoch.
        val weight = WeightModel(
            ModelRows.string(cursor, "uid").orEmpty(),
            userId,
            ModelRows.double(cursor, "value") ?: 0.0,
            ModelRows.date(cursor, "registrationDateUTC") ?: Date(0),
            Converters.fromStringToList(ModelRows.string(cursor, "images")),
            ModelRows.string(cursor, "source")
        )
        // The safe call adds only when the map holds a list for this id, which it does for every
        // queried key.
        map[userId]?.add(weight)
    }
}

/** Adds each user's BodyMesureModel rows to that user's list in map. */
fun UserDao.fetchBodyMeasures(map: ArrayMap<String, ArrayList<Any?>>) {
    if (map.isEmpty()) return
    ModelRows.forEachRow(database, "SELECT * FROM BodyMesureModel WHERE userID IN (KEYS)", map.keys) { cursor ->
        val userId = ModelRows.string(cursor, "userID") ?: return@forEachRow
        // bodyFatABM is read as a nullable Int, whereas every measurement before it is a nullable
        // Double.
        val abmIndex = getColumnIndexOrThrow(cursor, "bodyFatABM")
        val measure = BodyMesureModel(
            ModelRows.string(cursor, "uid").orEmpty(),
            userId,
            ModelRows.date(cursor, "registrationDateUTC") ?: Date(0),
            ModelRows.double(cursor, "cadera"),
            ModelRows.double(cursor, "cintura"),
            ModelRows.double(cursor, "cuello"),
            ModelRows.double(cursor, "pecho"),
            ModelRows.double(cursor, "brazo"),
            ModelRows.double(cursor, "muslo"),
            ModelRows.double(cursor, "forearm"),
            ModelRows.double(cursor, "calf"),
            ModelRows.double(cursor, "bodyFat"),
            if (cursor.isNull(abmIndex)) null else cursor.getInt(abmIndex)
        )
        map[userId]?.add(measure)
    }
}

/** Adds each user's MedalModel rows to that user's list in map. */
fun UserDao.fetchMedals(map: ArrayMap<String, ArrayList<Any?>>) {
    if (map.isEmpty()) return
    ModelRows.forEachRow(database, "SELECT * FROM MedalModel WHERE userID IN (KEYS)", map.keys) { cursor ->
        val userId = ModelRows.string(cursor, "userID") ?: return@forEachRow
        // category is read with getInt and has no null check, unlike the other columns, which go
        // through the nullable readers.
        val categoryIndex = getColumnIndexOrThrow(cursor, "category")
        val medal = MedalModel(
            ModelRows.string(cursor, "uid").orEmpty(),
            userId,
            cursor.getInt(categoryIndex),
            ModelRows.date(cursor, "registrationDate") ?: Date(0)
        )
        // The medal is appended to the user's list in the map, after any entries the caller
        // already placed there.
        map[userId]?.add(medal)
    }
}
