/*
 * Holds the write side of the MemberProgressRecordModel table on the database. insertionAdapter
 * binds each record's three columns and, through BatchInsertionAdapter, also takes a list;
 * deleteAllStatement empties the table.
 */
package app.feature.common

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.MemberProgressRecordModel
import converters.Converters

/**
 * Room's generated side of the MemberProgressRecordModel DAO, used by DelegateHolder.
 */
class MemberProgressRecordDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val converters: Converters = Converters

    /** A record with a uid already stored replaces it. */
    @JvmField
    val insertionAdapter: BatchInsertionAdapter<MemberProgressRecordModel> =
        object : BatchInsertionAdapter<MemberProgressRecordModel>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `MemberProgressRecordModel` (`uid`,`registrationDateUTC`,`statusCode`) VALUES (?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: MemberProgressRecordModel) {
                val uid = entity.uid
                // A record without a uid is stored with NULL in that column.
                if (uid == null) statement.bindNull(1) else statement.bindString(1, uid)
                val date = converters.toTimestamp(entity.registrationDateUTC)
                // Stores the converter's timestamp for the date, or NULL when it gives none.
                if (date == null) statement.bindNull(2) else statement.bindLong(2, date)
                statement.bindLong(3, entity.statusCode.toLong())
            }
        }

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // No WHERE clause: every stored record is removed.
        override fun createQuery(): String = "DELETE FROM MemberProgressRecordModel"
    }
}
