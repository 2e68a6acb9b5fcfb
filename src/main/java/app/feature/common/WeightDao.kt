package app.feature.common

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import converters.Converters

/**
 * Room's generated side of the WeightModel DAO: the database, the converters, the adapters and
 * the shared statements. WeightDaoImpl runs its queries through these fields.
 */
class WeightDao(@JvmField val __db: RoomDatabase) {
    @JvmField
    val converter: Converters = Converters

    /** A row with an existing uid replaces the stored one. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<WeightModel> = object : EntityInsertionAdapter<WeightModel>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `WeightModel` (`uid`,`userID`,`value`,`registrationDateUTC`,`images`,`source`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: WeightModel) = bindWeight(statement, entity)
    }

    /**
     * Upsert: an insert that aborts on a uid already present falls back to the update by uid.
     */
    @JvmField
    val upsertAdapter: EntityUpsertionAdapter<WeightModel> = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<WeightModel>(__db) {
            override fun createQuery(): String =
                "INSERT INTO `WeightModel` (`uid`,`userID`,`value`,`registrationDateUTC`,`images`,`source`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: WeightModel) = bindWeight(statement, entity)
        },
        object : EntityDeletionOrUpdateAdapter<WeightModel>(__db) {
            override fun createQuery(): String =
                "UPDATE `WeightModel` SET `uid` = ?,`userID` = ?,`value` = ?,`registrationDateUTC` = ?,`images` = ?,`source` = ? WHERE `uid` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: WeightModel) {
                bindWeight(statement, entity)
                statement.bindString(7, entity.uid)
            }
        }
    )

    /** Deletes the weight rows of every user. */
    @JvmField
    val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM WeightModel"
    }

    /** Placeholder 1 is the end bound and placeholder 2 the start bound, both epoch milliseconds. */
    @JvmField
    val deleteBetweenStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "DELETE FROM WeightModel WHERE registrationDateUTC <= ? AND registrationDateUTC >= ?"
    }

    @JvmField
    val deleteByUidStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM WeightModel WHERE uid = ?"
    }

    private fun bindWeight(statement: SupportSQLiteStatement, entity: WeightModel) {
        statement.bindString(1, entity.uid)
        statement.bindString(2, entity.userID)
        statement.bindDouble(3, entity.value)
        val date = converter.toTimestamp(entity.registrationDateUTC)
        if (date == null) statement.bindNull(4) else statement.bindLong(4, date)
        statement.bindString(5, converter.fromListToString(entity.images))
        val source = entity.source
        if (source == null) statement.bindNull(6) else statement.bindString(6, source)
    }
}
