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

    /** One table: [key] and [owner] give the values of the key and owner columns of a row. */
    inner class Table<T : Any>(
        val name: String,
        private val keyColumn: String,
        private val ownerColumn: String,
        private val type: Class<T>,
        private val key: (T) -> String,
        private val owner: (T) -> String,
        private val date: (T) -> Date?
    ) {
        private fun ensure() {
            ensureTable(name, keyColumn, ownerColumn)
        }

        private fun values(item: T): ContentValues = ContentValues().apply {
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
                items.forEach { sql.insert(name, SQLiteDatabase.CONFLICT_REPLACE, values(it)) }
            }
        }

        /** Rewrites the stored rows with the same keys; items with no stored row are skipped. */
        fun updateAll(items: List<T>) {
            if (items.isEmpty()) return
            ensure()
            inTransaction { sql ->
                items.forEach {
                    sql.update(name, SQLiteDatabase.CONFLICT_REPLACE, values(it), "`$keyColumn` = ?", arrayOf(key(it)))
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
                "SELECT `json` FROM `$name` WHERE `$ownerColumn` = ? AND `registrationDate` >= ? AND `registrationDate` <= ? ORDER BY `registrationDate`",
                arrayOf(ownerValue, from.time, to.time)
            )
        }

        private fun select(column: String, values: List<String>): List<T> {
            if (values.isEmpty()) return emptyList()
            ensure()
            // SQLite takes at most 999 bound values in one statement.
            return values.distinct().chunked(900).flatMap { chunk ->
                read(
                    "SELECT `json` FROM `$name` WHERE `$column` IN (" + chunk.joinToString(",") { "?" } + ")",
                    chunk.toTypedArray()
                )
            }
        }

        private fun read(sql: String, args: Array<out Any?>): List<T> {
            val cursor = db.query(sql, args)
            try {
                val rows = ArrayList<T>(cursor.count)
                while (cursor.moveToNext()) {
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
        { it.uniqueID }, { it.mealUID }, { it.registrationDate })
    val singleExercises = Table("SingleExerciseModel", "uniqueID", "dailyRecordID", SingleExerciseModel::class.java,
        { it.uniqueID }, { it.dailyRecordID }, { it.creationDateUTC })
    val defaultExercises = Table("DefaultExerciseModel", "uniqueID", "dailyRecordID", DefaultExerciseModel::class.java,
        { it.uniqueID }, { it.dailyRecordID }, { it.creationDateUTC })
    val recurrentExercises = Table("RecurrentExerciseModel", "uniqueID", "dailyRecordID", RecurrentExerciseModel::class.java,
        { it.uniqueID }, { it.dailyRecordID }, { it.creationDateUTC })
    val syncExercises = Table("SyncExerciseModel", "uniqueID", "dailyRecordID", SyncExerciseModel::class.java,
        { it.uniqueID }, { it.dailyRecordID }, { it.creationDateUTC })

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

        private val stores = java.util.WeakHashMap<RoomDatabase, DailyRecordRows>()

        /** One store per database, so the tables are created once per open database. */
        @JvmStatic
        fun of(db: RoomDatabase): DailyRecordRows = synchronized(stores) {
            stores.getOrPut(db) { DailyRecordRows(db) }
        }
    }
}
