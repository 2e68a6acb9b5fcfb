/*
 * Writes QuickItemModel rows. An insert-or-replace adapter and an update adapter bind an item's
 * ten columns through one shared helper, so the column order of both SQL strings must follow
 * bindQuickItem. insertAll and insertItem run the insert adapter inside a transaction on __db, so
 * a failed write leaves nothing behind.
 */
package app.feature.common

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import converters.Converters

/**
 * Room's generated side of the QuickItemModel DAO (QuickItemDaoImpl holds it as quickItemDao).
 */
class ExerciseRecord(@JvmField val __db: RoomDatabase) {
    /**
     * Turns registrationDate into the Long stored in column 4; a null result is stored as SQL
     * NULL.
     */
    @JvmField
    val converter: Converters = Converters

    @JvmField
    val insertAdapter: EntityInsertionAdapter<QuickItemModel> = object : EntityInsertionAdapter<QuickItemModel>(__db) {
        // OR REPLACE: an item that clashes with a stored row's unique key replaces that row
        // instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `QuickItemModel` (`uniqueID`,`mealUID`,`name`,`registrationDate`,`isEaten`,`mOrder`,`calories`,`proteins`,`carbs`,`fats`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: QuickItemModel) = bindQuickItem(statement, entity)
    }

    /** Matches rows by uniqueID; an item with no stored row updates nothing. */
    @JvmField
    val updateAdapter: EntityDeletionOrUpdateAdapter<QuickItemModel> = object : EntityDeletionOrUpdateAdapter<QuickItemModel>(__db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `QuickItemModel` SET `uniqueID` = ?,`mealUID` = ?,`name` = ?,`registrationDate` = ?,`isEaten` = ?,`mOrder` = ?,`calories` = ?,`proteins` = ?,`carbs` = ?,`fats` = ? WHERE `uniqueID` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: QuickItemModel) {
            bindQuickItem(statement, entity)
            // The SET values fill slots 1 to 10, so the WHERE key takes slot 11 and must be bound
            // after them.
            statement.bindString(11, entity.uniqueID)
        }
    }

    /** The whole list is inserted in one transaction. */
    fun insertAll(quickItems: List<QuickItemModel>) {
        // Room's check that this blocking write is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            insertAdapter.insert(quickItems)
            __db.setTransactionSuccessful()
        } finally {
            // setTransactionSuccessful is reached only when the insert did not throw; without it
            // endTransaction rolls back, so no part of the list stays.
            __db.endTransaction()
        }
    }

    /** Returns the row id of the inserted item. */
    fun insertItem(quickItem: QuickItemModel): Long {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val id = insertAdapter.insertAndReturnId(quickItem)
            __db.setTransactionSuccessful()
            return id
        } finally {
            __db.endTransaction()
        }
    }

    private fun bindQuickItem(statement: SupportSQLiteStatement, entity: QuickItemModel) {
        statement.bindString(1, entity.uniqueID)
        statement.bindString(2, entity.mealUID)
        statement.bindString(3, entity.name)
        val date = converter.toTimestamp(entity.registrationDate)
        if (date == null) statement.bindNull(4) else statement.bindLong(4, date)
        // SQLite has no boolean column, so isEaten is stored as 1 or 0.
        statement.bindLong(5, if (entity.isEaten) 1L else 0L)
        statement.bindLong(6, entity.mOrder.toLong())
        statement.bindDouble(7, entity.calories)
        val proteins = entity.proteins
        // Proteins, carbs and fats may be null and are then stored as NULL; calories is always
        // bound as a number.
        if (proteins == null) statement.bindNull(8) else statement.bindDouble(8, proteins)
        val carbs = entity.carbs
        if (carbs == null) statement.bindNull(9) else statement.bindDouble(9, carbs)
        val fats = entity.fats
        if (fats == null) statement.bindNull(10) else statement.bindDouble(10, fats)
    }
}
