package local

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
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
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.DailyRecordsWithRelations
import com.dalrivo.technologies.Draleto.refactor.data.local.models.relations.MealsRelations
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.ServingModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import converters.Converters
import schema.TableSpecs
import java.util.Date

/**
 * The daily records of the plan and the rows that hang from them, kept in the Room database file:
 * DailyRecordModel (keyed by dailyRecordID, owned by userID), MealModel (mealID, owned by the
 * day's dailyRecordID), FoodModel, RecipeModel and PlannerFoodModel (uniqueID, owned by the meal's
 * mealUID) and the four exercise tables (uniqueID, owned by dailyRecordID). Each table holds the
 * key and owner columns under their entity names, registrationDate as epoch milliseconds and the
 * whole row as JSON in `json`, so a row comes back exactly as it was written. Quick items live in
 * the QuickItemModel table that ExerciseRecord writes; they are read here by mealUID.
 *
 * Writes run in one transaction per call. Invalidation observers of these table names see every
 * write because the tables carry the names the InvalidationTracker watches.
 */
class DailyRecordRows(private val db: RoomDatabase) {

    /**
     * One table: [key] and [owner] give the values of the key and owner columns of a row. Without
     * [toValues] and [fromCursor] the row is kept as JSON next to those columns (a table created
     * here); with them the table is one with a column per field (schema.TableSpecs), written and
     * read through them. [keyIsPrimary] is false where the key column is not the table's primary
     * key (PlannerFoodModel's is uid): there a row replaces the rows with the same key by deleting
     * them first.
     */
    inner class Table<T : Any>(
        val name: String,
        private val keyColumn: String,
        private val ownerColumn: String,
        private val type: Class<T>,
        private val key: (T) -> String,
        private val owner: (T) -> String,
        private val date: (T) -> Date?,
        private val toValues: ((T) -> ContentValues)? = null,
        private val fromCursor: ((Cursor) -> T)? = null,
        private val keyIsPrimary: Boolean = true
    ) {
        private val isJson: Boolean get() = toValues == null

        private fun ensure() {
            if (isJson) ensureTable(name, keyColumn, ownerColumn)
            else ensureSpecTable(name)
        }

        private fun values(item: T): ContentValues = toValues?.invoke(item) ?: ContentValues().apply {
            put(keyColumn, key(item))
            put(ownerColumn, owner(item))
            val day = date(item)
            if (day == null) putNull("registrationDate") else put("registrationDate", day.time)
            put("json", gson.toJson(item))
        }

        /** Inserts the rows, replacing a stored row with the same key. */
        fun insertAll(items: List<T>) {
            if (items.isEmpty()) return
            ensure()
            inTransaction { sql ->
                items.forEach {
                    if (!keyIsPrimary) sql.delete(name, "`$keyColumn` = ?", arrayOf(key(it)))
                    sql.insert(name, SQLiteDatabase.CONFLICT_REPLACE, values(it))
                }
            }
        }

        /** Rewrites the stored rows with the same keys; items with no stored row are skipped. */
        fun updateAll(items: List<T>) {
            if (items.isEmpty()) return
            ensure()
            inTransaction { sql ->
                items.forEach {
                    val values = values(it)
                    // The row keeps its own primary key where the key column is not it.
                    if (!keyIsPrimary) values.remove("uid")
                    sql.update(name, SQLiteDatabase.CONFLICT_REPLACE, values, "`$keyColumn` = ?", arrayOf(key(it)))
                }
            }
        }

        /** Deletes the stored rows with the keys of the items. */
        fun deleteAll(items: List<T>) {
            if (items.isEmpty()) return
            deleteKeys(items.map(key))
        }

        fun deleteKeys(keys: List<String>) {
            if (keys.isEmpty()) return
            ensure()
            inTransaction { sql ->
                keys.forEach { sql.delete(name, "`$keyColumn` = ?", arrayOf(it)) }
            }
        }

        fun deleteOwners(owners: List<String>) {
            if (owners.isEmpty()) return
            ensure()
            inTransaction { sql ->
                owners.forEach { sql.delete(name, "`$ownerColumn` = ?", arrayOf(it)) }
            }
        }

        fun byKeys(keys: List<String>): List<T> = select(keyColumn, keys)

        fun byOwners(owners: List<String>): List<T> = select(ownerColumn, owners)

        /** Rows of [ownerValue] whose registrationDate lies in [from, to] (both inclusive), oldest first. */
        fun byOwnerBetween(ownerValue: String, from: Date, to: Date): List<T> {
            ensure()
            return read(
                "SELECT ${selected()} FROM `$name` WHERE `$ownerColumn` = ? AND `registrationDate` >= ? AND `registrationDate` <= ? ORDER BY `registrationDate`",
                arrayOf(ownerValue, from.time, to.time)
            )
        }

        /** The row of [ownerValue] with the latest registrationDate; null when it has none. */
        fun lastOfOwner(ownerValue: String): T? {
            ensure()
            return read(
                "SELECT ${selected()} FROM `$name` WHERE `$ownerColumn` = ? ORDER BY `registrationDate` DESC LIMIT 1",
                arrayOf(ownerValue)
            ).firstOrNull()
        }

        private fun selected(): String = if (isJson) "`json`" else "*"

        private fun select(column: String, values: List<String>): List<T> {
            if (values.isEmpty()) return emptyList()
            ensure()
            // SQLite takes at most 999 bound values in one statement.
            return values.distinct().chunked(900).flatMap { chunk ->
                read(
                    "SELECT ${selected()} FROM `$name` WHERE `$column` IN (" + chunk.joinToString(",") { "?" } + ")",
                    chunk.toTypedArray()
                )
            }
        }

        private fun read(sql: String, args: Array<out Any?>): List<T> {
            val cursor = db.query(sql, args)
            try {
                val rows = ArrayList<T>(cursor.count)
                while (cursor.moveToNext()) {
                    val fromColumns = fromCursor
                    if (fromColumns != null) {
                        rows.add(fromColumns(cursor))
                        continue
                    }
                    // A row without JSON (one an older schema wrote, given '' by the migration)
                    // is left out.
                    val json = if (cursor.isNull(0)) null else cursor.getString(0)
                    if (json.isNullOrBlank()) continue
                    gson.fromJson(json, type)?.let { rows.add(it) }
                }
                return rows
            } finally {
                cursor.close()
            }
        }
    }

    val dailyRecords = Table("DailyRecordModel", "dailyRecordID", "userID", DailyRecordModel::class.java,
        { it.dailyRecordID }, { it.userID }, { it.registrationDate })
    val meals = Table("MealModel", "mealID", "dailyRecordID", MealModel::class.java,
        { it.mealID }, { it.dailyRecordID }, { it.registrationDate })
    val foods = Table("FoodModel", "uniqueID", "mealUID", FoodModel::class.java,
        { it.uniqueID }, { it.mealUID }, { it.registrationDate })
    val recipes = Table("RecipeModel", "uniqueID", "mealUID", RecipeModel::class.java,
        { it.uniqueID }, { it.mealUID }, { it.registrationDate })
    val plannerFoods = Table("PlannerFoodModel", "uniqueID", "mealUID", PlannerFoodModel::class.java,
        // Key/owner/date/JSON rows, as TableSpecs creates the table (22d2a5fd).
        { it.uniqueID }, { it.mealUID }, { it.registrationDate })
    val singleExercises = Table("SingleExerciseModel", "uniqueID", "dailyRecordID", SingleExerciseModel::class.java,
        { it.uniqueID }, { it.dailyRecordID }, { it.creationDateUTC })
    val defaultExercises = Table("DefaultExerciseModel", "uniqueID", "dailyRecordID", DefaultExerciseModel::class.java,
        { it.uniqueID }, { it.dailyRecordID }, { it.creationDateUTC })
    val recurrentExercises = Table("RecurrentExerciseModel", "uniqueID", "dailyRecordID", RecurrentExerciseModel::class.java,
        { it.uniqueID }, { it.dailyRecordID }, { it.creationDateUTC }, ::recurrentExerciseValues, ::recurrentExerciseOf)
    val syncExercises = Table("SyncExerciseModel", "uniqueID", "dailyRecordID", SyncExerciseModel::class.java,
        { it.uniqueID }, { it.dailyRecordID }, { it.creationDateUTC }, ::syncExerciseValues, ::syncExerciseOf)

    /** The quick items of the meals, read from the QuickItemModel table, in their stored order. */
    fun quickItemsOf(mealUIDs: List<String>): List<QuickItemModel> {
        if (mealUIDs.isEmpty()) return emptyList()
        return mealUIDs.distinct().chunked(900).flatMap { chunk ->
            val cursor = try {
                db.query(
                    "SELECT `uniqueID`,`mealUID`,`name`,`registrationDate`,`isEaten`,`mOrder`,`calories`,`proteins`,`carbs`,`fats` FROM `QuickItemModel` WHERE `mealUID` IN (" +
                        chunk.joinToString(",") { "?" } + ") ORDER BY `mOrder`",
                    chunk.toTypedArray()
                )
            } catch (e: android.database.sqlite.SQLiteException) {
                // No QuickItemModel table yet: no quick item was ever stored.
                return@flatMap emptyList<QuickItemModel>()
            }
            try {
                val rows = ArrayList<QuickItemModel>(cursor.count)
                while (cursor.moveToNext()) {
                    rows.add(
                        QuickItemModel(
                            cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            Date(cursor.getLong(3)), cursor.getInt(4) != 0, cursor.getInt(5), cursor.getDouble(6),
                            cursor.doubleOrNull(7), cursor.doubleOrNull(8), cursor.doubleOrNull(9)
                        )
                    )
                }
                rows
            } finally {
                cursor.close()
            }
        }
    }

    /** The records with these ids, each with its meals (and their items) and exercises. */
    fun withRelations(records: List<DailyRecordModel>): List<DailyRecordsWithRelations> {
        if (records.isEmpty()) return emptyList()
        val ids = records.map { it.dailyRecordID }
        val mealRows = meals.byOwners(ids)
        val mealIds = mealRows.map { it.mealID }
        val foodsByMeal = foods.byOwners(mealIds).groupBy { it.mealUID }
        val recipesByMeal = recipes.byOwners(mealIds).groupBy { it.mealUID }
        val quickByMeal = quickItemsOf(mealIds).groupBy { it.mealUID }
        val plannerByMeal = plannerFoods.byOwners(mealIds).groupBy { it.mealUID }
        val mealsByRecord = mealRows.groupBy { it.dailyRecordID }
        val single = singleExercises.byOwners(ids).groupBy { it.dailyRecordID }
        val default = defaultExercises.byOwners(ids).groupBy { it.dailyRecordID }
        val recurrent = recurrentExercises.byOwners(ids).groupBy { it.dailyRecordID }
        val sync = syncExercises.byOwners(ids).groupBy { it.dailyRecordID }
        return records.map { record ->
            val id = record.dailyRecordID
            DailyRecordsWithRelations(
                dailyRecord = record,
                recurrentExercises = recurrent[id].orEmpty(),
                defaultExercises = default[id].orEmpty(),
                singleExercises = single[id].orEmpty(),
                syncExerciseModels = sync[id].orEmpty(),
                meals = mealsByRecord[id].orEmpty().sortedBy { it.mealType.id }.map { meal ->
                    MealsRelations(
                        meal,
                        foodsByMeal[meal.mealID].orEmpty(),
                        recipesByMeal[meal.mealID].orEmpty(),
                        quickByMeal[meal.mealID].orEmpty(),
                        plannerByMeal[meal.mealID].orEmpty()
                    )
                }
            )
        }
    }

    /** Deletes the meals with all of their items (quick items included). */
    fun deleteMeals(mealRows: List<MealModel>) {
        if (mealRows.isEmpty()) return
        val ids = mealRows.map { it.mealID }
        foods.deleteOwners(ids)
        recipes.deleteOwners(ids)
        plannerFoods.deleteOwners(ids)
        try {
            inTransaction { sql -> ids.forEach { sql.delete("QuickItemModel", "`mealUID` = ?", arrayOf(it)) } }
        } catch (e: android.database.sqlite.SQLiteException) {
            // No QuickItemModel table: nothing to delete.
        }
        meals.deleteKeys(ids)
    }

    // The tables with a column per field (schema.TableSpecs): dates as epoch milliseconds, booleans
    // as 0/1, serving lists and the nutrition label as JSON, string lists as Converters writes them.

    private fun plannerFoodValues(food: PlannerFoodModel): ContentValues = ContentValues().apply {
        // A uid of 0 is a food not stored yet: SQLite gives it the next row id.
        if (food.uid == 0) putNull("uid") else put("uid", food.uid)
        put("uniqueID", food.uniqueID)
        put("mealUID", food.mealUID)
        put("name", food.name)
        put("registrationDate", food.registrationDate.time)
        put("isEaten", if (food.isEaten) 1 else 0)
        put("order", food.order)
        put("category", food.category)
        put("country", food.country)
        put("firestoreId", food.firestoreId)
        put("isCreatedByUser", if (food.isCreatedByUser) 1 else 0)
        put("isFavorite", if (food.isFavorite) 1 else 0)
        put("objectId", food.objectId)
        put("selectedNumberOfServingsRaw", food.selectedNumberOfServingsRaw)
        put("servingUnit", food.servingUnit)
        put("totalServingName", food.totalServingName)
        put("totalServingSize", food.totalServingSize)
        put("servingsCustom", plainGson.toJson(food.servingsCustom))
        put("servings", plainGson.toJson(food.servings))
        put("nutritionLabel", plainGson.toJson(food.nutritionLabel))
        put("selectedNumberOfServingType", food.selectedNumberOfServingType)
        put("language", food.language)
        put("brand", food.brand)
        put("cookingState", food.cookingState)
        put("selectedCokkingState", food.selectedCokkingState)
        put("neverWith", Converters.fromListToString(food.neverWith))
        put("onlyWith", Converters.fromListToString(food.onlyWith))
        put("imgURL", food.imgURL)
    }

    private fun plannerFoodOf(cursor: Cursor): PlannerFoodModel = PlannerFoodModel(
        cursor.int("uid"), cursor.text("uniqueID"), cursor.text("mealUID"), cursor.text("name"),
        Date(cursor.long("registrationDate")), cursor.int("isEaten") != 0, cursor.int("order"),
        cursor.text("category"), cursor.text("country"), cursor.textOrNull("firestoreId"),
        cursor.int("isCreatedByUser") != 0, cursor.int("isFavorite") != 0, cursor.text("objectId"),
        cursor.text("selectedNumberOfServingsRaw"), cursor.text("servingUnit"), cursor.text("totalServingName"),
        cursor.double("totalServingSize"),
        plainGson.fromJson(cursor.text("servingsCustom"), servingListType) ?: emptyList(),
        plainGson.fromJson(cursor.text("servings"), servingListType) ?: emptyList(),
        plainGson.fromJson(cursor.text("nutritionLabel"), NutritionLabel::class.java) ?: NutritionLabel(),
        cursor.text("selectedNumberOfServingType"), cursor.text("language"), cursor.text("brand"),
        cursor.textOrNull("cookingState"), cursor.text("selectedCokkingState"),
        Converters.fromStringToList(cursor.text("neverWith")), Converters.fromStringToList(cursor.text("onlyWith")),
        cursor.textOrNull("imgURL")
    )

    private fun recurrentExerciseValues(exercise: RecurrentExerciseModel): ContentValues = ContentValues().apply {
        put("uniqueID", exercise.uniqueID)
        put("dailyRecordID", exercise.dailyRecordID)
        put("creationDateUTC", exercise.creationDateUTC.time)
        put("isStrength", if (exercise.isStrength) 1 else 0)
        put("burnedCalories", exercise.burnedCalories)
        put("objectID", exercise.objectID)
        put("name", exercise.name)
        put("category", exercise.category)
        put("duration", exercise.duration)
        put("timeUnit", exercise.timeUnit)
        put("met", exercise.met)
        put("timePerWeek", exercise.timePerWeek)
    }

    private fun recurrentExerciseOf(cursor: Cursor): RecurrentExerciseModel = RecurrentExerciseModel(
        cursor.text("uniqueID"), cursor.text("dailyRecordID"), Date(cursor.long("creationDateUTC")),
        cursor.int("isStrength") != 0, cursor.double("burnedCalories"), cursor.text("objectID"), cursor.text("name"),
        cursor.text("category"), cursor.double("duration"), cursor.int("timeUnit"), cursor.double("met"),
        cursor.int("timePerWeek")
    )

    private fun syncExerciseValues(exercise: SyncExerciseModel): ContentValues = ContentValues().apply {
        put("uniqueID", exercise.uniqueID)
        put("dailyRecordID", exercise.dailyRecordID)
        put("creationDateUTC", exercise.creationDateUTC.time)
        put("isStrength", if (exercise.isStrength) 1 else 0)
        put("burnedCalories", exercise.burnedCalories)
        put("name", exercise.name)
        put("timeInterval", exercise.timeInterval)
        put("typeExerciseHealth", exercise.typeExerciseHealth)
        put("from", exercise.from)
    }

    private fun syncExerciseOf(cursor: Cursor): SyncExerciseModel = SyncExerciseModel(
        cursor.text("uniqueID"), cursor.text("dailyRecordID"), Date(cursor.long("creationDateUTC")),
        cursor.int("isStrength") != 0, cursor.double("burnedCalories"), cursor.text("name"),
        cursor.double("timeInterval"), cursor.text("typeExerciseHealth"), cursor.text("from")
    )

    private fun Cursor.text(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""
    private fun Cursor.textOrNull(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))
    private fun Cursor.double(column: String): Double = getDouble(getColumnIndexOrThrow(column))

    /** A table of schema.TableSpecs, created as listed there when the file does not have it yet. */
    private fun ensureSpecTable(name: String) {
        if (!created.add(name)) return
        val spec = TableSpecs.TABLES.firstOrNull { it.name == name } ?: return
        db.openHelper.writableDatabase.execSQL(spec.createSql())
    }

    private fun Cursor.doubleOrNull(index: Int): Double? = if (isNull(index)) null else getDouble(index)

    private fun ensureTable(name: String, keyColumn: String, ownerColumn: String) {
        if (!created.add(name)) return
        db.openHelper.writableDatabase.execSQL(
            "CREATE TABLE IF NOT EXISTS `$name` (`$keyColumn` TEXT NOT NULL, `$ownerColumn` TEXT NOT NULL, " +
                "`registrationDate` INTEGER, `json` TEXT NOT NULL, PRIMARY KEY(`$keyColumn`))"
        )
    }

    private inline fun inTransaction(block: (androidx.sqlite.db.SupportSQLiteDatabase) -> Unit) {
        val sql = db.openHelper.writableDatabase
        db.beginTransaction()
        try {
            block(sql)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private val created = HashSet<String>()

    companion object {
        /** Dates as epoch milliseconds, so a row reads back to the same instant. */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
            .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> Date(json.asLong) })
            .create()

        /** Gson as PlannerFoodStatements writes the JSON columns of PlannerFoodModel. */
        private val plainGson: Gson = Gson()
        private val servingListType = object : TypeToken<List<ServingModel>>() {}.type

        private val stores = java.util.WeakHashMap<RoomDatabase, DailyRecordRows>()

        /** One store per database, so the tables are created once per open database. */
        @JvmStatic
        fun of(db: RoomDatabase): DailyRecordRows = synchronized(stores) {
            stores.getOrPut(db) { DailyRecordRows(db) }
        }
    }
}
