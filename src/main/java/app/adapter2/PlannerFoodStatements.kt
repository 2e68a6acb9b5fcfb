package app.adapter2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.feature.common.PlannerFoodDao
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.google.gson.Gson
import converters.Converters
import java.util.WeakHashMap

/**
 * The statements of the PlannerFoodModel table that ProxyHandler runs on a PlannerFoodDao: one set
 * per DAO (so per database), built on first use and kept while the DAO lives.
 *
 * Columns follow the entity (schema.TableSpecs): dates are epoch milliseconds, the serving lists, the
 * nutrition label and the string lists are JSON text. A uid of 0 lets SQLite pick the row id.
 */
class PlannerFoodStatements(database: RoomDatabase) {
    private val gson = Gson()

    /** A food with a uid already stored replaces it. */
    val insertAdapter: EntityInsertionAdapter<PlannerFoodModel> = object : EntityInsertionAdapter<PlannerFoodModel>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PlannerFoodModel` ($COLUMN_LIST) VALUES (nullif(?, 0)" + ",?".repeat(COLUMNS.size - 1) + ")"

        override fun bind(statement: SupportSQLiteStatement, entity: PlannerFoodModel) = bindFood(statement, entity)
    }

    /** Matches rows by uid; a food with no stored row updates nothing. */
    val updateAdapter: EntityDeletionOrUpdateAdapter<PlannerFoodModel> = object : EntityDeletionOrUpdateAdapter<PlannerFoodModel>(database) {
        override fun createQuery(): String = "UPDATE OR ABORT `PlannerFoodModel` SET $SET_LIST WHERE `uid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PlannerFoodModel) {
            bindFood(statement, entity)
            statement.bindLong(COLUMNS.size + 1, entity.uid.toLong())
        }
    }

    /**
     * The update that replaces on conflict (ProxyHandler.replaceFoodList): a food whose new values
     * clash with another row's key replaces that row instead of failing.
     */
    val replaceAdapter: EntityDeletionOrUpdateAdapter<PlannerFoodModel> = object : EntityDeletionOrUpdateAdapter<PlannerFoodModel>(database) {
        override fun createQuery(): String = "UPDATE OR REPLACE `PlannerFoodModel` SET $SET_LIST WHERE `uid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PlannerFoodModel) {
            bindFood(statement, entity)
            statement.bindLong(COLUMNS.size + 1, entity.uid.toLong())
        }
    }

    private fun bindFood(statement: SupportSQLiteStatement, entity: PlannerFoodModel) {
        statement.bindLong(1, entity.uid.toLong())
        statement.bindString(2, entity.uniqueID)
        statement.bindString(3, entity.mealUID)
        statement.bindString(4, entity.name)
        statement.bindLong(5, Converters.toTimestamp(entity.registrationDate)!!)
        statement.bindLong(6, if (entity.isEaten) 1L else 0L)
        statement.bindLong(7, entity.order.toLong())
        statement.bindString(8, entity.category)
        statement.bindString(9, entity.country)
        bindNullable(statement, 10, entity.firestoreId)
        statement.bindLong(11, if (entity.isCreatedByUser) 1L else 0L)
        statement.bindLong(12, if (entity.isFavorite) 1L else 0L)
        statement.bindString(13, entity.objectId)
        statement.bindString(14, entity.selectedNumberOfServingsRaw)
        statement.bindString(15, entity.servingUnit)
        statement.bindString(16, entity.totalServingName)
        statement.bindDouble(17, entity.totalServingSize)
        statement.bindString(18, gson.toJson(entity.servingsCustom))
        statement.bindString(19, gson.toJson(entity.servings))
        statement.bindString(20, gson.toJson(entity.nutritionLabel))
        statement.bindString(21, entity.selectedNumberOfServingType)
        statement.bindString(22, entity.language)
        statement.bindString(23, entity.brand)
        bindNullable(statement, 24, entity.cookingState)
        statement.bindString(25, entity.selectedCokkingState)
        statement.bindString(26, Converters.fromListToString(entity.neverWith))
        statement.bindString(27, Converters.fromListToString(entity.onlyWith))
        bindNullable(statement, 28, entity.imgURL)
    }

    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    companion object {
        /** The columns in entity order, as schema.TableSpecs lists them. */
        val COLUMNS = listOf(
            "uid", "uniqueID", "mealUID", "name", "registrationDate", "isEaten", "order", "category", "country",
            "firestoreId", "isCreatedByUser", "isFavorite", "objectId", "selectedNumberOfServingsRaw", "servingUnit",
            "totalServingName", "totalServingSize", "servingsCustom", "servings", "nutritionLabel",
            "selectedNumberOfServingType", "language", "brand", "cookingState", "selectedCokkingState", "neverWith",
            "onlyWith", "imgURL"
        )
        private val COLUMN_LIST = COLUMNS.joinToString(",") { "`$it`" }
        private val SET_LIST = COLUMNS.joinToString(",") { "`$it` = ?" }

        private val byDao = WeakHashMap<PlannerFoodDao, PlannerFoodStatements>()

        /** The statements of that DAO's database, built on first use. */
        fun of(dao: PlannerFoodDao): PlannerFoodStatements = synchronized(byDao) {
            byDao.getOrPut(dao) { PlannerFoodStatements(dao.database) }
        }
    }
}

/** Updates the stored foods by uid (see PlannerFoodStatements.updateAdapter). */
val PlannerFoodDao.updateAdapter: EntityDeletionOrUpdateAdapter<PlannerFoodModel>
    get() = PlannerFoodStatements.of(this).updateAdapter

/** Updates the stored foods by uid, replacing rows they clash with (see PlannerFoodStatements.replaceAdapter). */
val PlannerFoodDao.deleteAdapter: EntityDeletionOrUpdateAdapter<PlannerFoodModel>
    get() = PlannerFoodStatements.of(this).replaceAdapter

/** The whole list is inserted in one transaction. */
fun PlannerFoodDao.insertFood(plannerFood: List<PlannerFoodModel>) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        PlannerFoodStatements.of(this).insertAdapter.insert(plannerFood)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}

/** Returns the row id of the inserted food. */
fun PlannerFoodDao.insertSingle(plannerFood: PlannerFoodModel): Long {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        val id = PlannerFoodStatements.of(this).insertAdapter.insertAndReturnId(plannerFood)
        database.setTransactionSuccessful()
        return id
    } finally {
        database.endTransaction()
    }
}
