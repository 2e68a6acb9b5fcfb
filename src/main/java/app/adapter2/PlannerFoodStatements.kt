package app.adapter2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.feature.common.PlannerFoodDao
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.PlannerFoodModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.util.Date

/**
 * The statements of the PlannerFoodModel table that ProxyHandler runs on a PlannerFoodDao: one set
 * per DAO (so per database), built on first use and kept by the DAO (PlannerFoodDao.statements).
 *
 * The table is one of the daily-record tables (schema.TableSpecs, local.DailyRecordRows): a food is
 * keyed by its uniqueID, owned by its meal's mealUID, dated by registrationDate in epoch milliseconds,
 * and stored whole as JSON in `json` (dates as epoch milliseconds), so DailyRecordRows reads back
 * exactly what is written here.
 */
class PlannerFoodStatements(database: RoomDatabase) {

    /** A food with a uniqueID already stored replaces it. */
    val insertAdapter: EntityInsertionAdapter<PlannerFoodModel> = object : EntityInsertionAdapter<PlannerFoodModel>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `PlannerFoodModel` (`uniqueID`,`mealUID`,`registrationDate`,`json`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: PlannerFoodModel) = bindFood(statement, entity)
    }

    /** Matches rows by uniqueID; a food with no stored row updates nothing. */
    val updateAdapter: EntityDeletionOrUpdateAdapter<PlannerFoodModel> = object : EntityDeletionOrUpdateAdapter<PlannerFoodModel>(database) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `PlannerFoodModel` SET `uniqueID` = ?,`mealUID` = ?,`registrationDate` = ?,`json` = ? WHERE `uniqueID` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PlannerFoodModel) {
            bindFood(statement, entity)
            statement.bindString(5, entity.uniqueID)
        }
    }

    /**
     * The update that replaces on conflict (ProxyHandler.replaceFoodList): a food whose new values
     * clash with another row's key replaces that row instead of failing.
     */
    val replaceAdapter: EntityDeletionOrUpdateAdapter<PlannerFoodModel> = object : EntityDeletionOrUpdateAdapter<PlannerFoodModel>(database) {
        override fun createQuery(): String =
            "UPDATE OR REPLACE `PlannerFoodModel` SET `uniqueID` = ?,`mealUID` = ?,`registrationDate` = ?,`json` = ? WHERE `uniqueID` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PlannerFoodModel) {
            bindFood(statement, entity)
            statement.bindString(5, entity.uniqueID)
        }
    }

    private fun bindFood(statement: SupportSQLiteStatement, entity: PlannerFoodModel) {
        statement.bindString(1, entity.uniqueID)
        statement.bindString(2, entity.mealUID)
        statement.bindLong(3, entity.registrationDate.time)
        statement.bindString(4, gson.toJson(entity))
    }

    companion object {
        /** Dates as epoch milliseconds, as DailyRecordRows writes and reads them. */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { date, _, _ -> JsonPrimitive(date.time) })
            .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> Date(json.asLong) })
            .create()
    }
}

/** Updates the stored foods by uniqueID (see PlannerFoodStatements.updateAdapter). */
val PlannerFoodDao.updateAdapter: EntityDeletionOrUpdateAdapter<PlannerFoodModel>
    get() = statements.updateAdapter

/** Updates the stored foods by uniqueID, replacing rows they clash with (see PlannerFoodStatements.replaceAdapter). */
val PlannerFoodDao.deleteAdapter: EntityDeletionOrUpdateAdapter<PlannerFoodModel>
    get() = statements.replaceAdapter

/** The whole list is inserted in one transaction. */
fun PlannerFoodDao.insertFood(plannerFood: List<PlannerFoodModel>) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
        statements.insertAdapter.insert(plannerFood)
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
        val id = statements.insertAdapter.insertAndReturnId(plannerFood)
        database.setTransactionSuccessful()
        return id
    } finally {
        database.endTransaction()
    }
}
