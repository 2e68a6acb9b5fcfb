/*
 * Keeps a Room database and one insertion adapter for the TemporaryDiscountModel table. The
 * adapter supplies its INSERT OR REPLACE statement once, and for each entity binds the five
 * columns in the order the statement lists them, turning the two dates into numbers through the
 * shared converter.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscountModel
import converters.Converters

/**
 * The TemporaryDiscountModel DAO of DraletoDatabase (DraletoDatabase.foodRecord()): ProxyHandler
 * reads the discounts on [database] and stores them through [insertAdapter].
 */
class TemporaryDiscountDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val converter: Converters = Converters

    /** A discount with a uid already stored replaces it. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<TemporaryDiscountModel> =
        object : EntityInsertionAdapter<TemporaryDiscountModel>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `TemporaryDiscountModel` (`uid`,`startDate`,`userID`,`endDate`,`type`) VALUES (?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: TemporaryDiscountModel) {
                statement.bindLong(1, entity.uid.toLong())
                val start = converter.toTimestamp(entity.startDate)
                // A date that the converter maps to null is stored as SQL NULL rather than a
                // number, so startDate may be empty in the table; endDate follows the same rule at
                // index 4.
                if (start == null) statement.bindNull(2) else statement.bindLong(2, start)
                statement.bindString(3, entity.userID)
                val end = converter.toTimestamp(entity.endDate)
                if (end == null) statement.bindNull(4) else statement.bindLong(4, end)
                statement.bindLong(5, entity.type.toLong())
            }
        }
}
