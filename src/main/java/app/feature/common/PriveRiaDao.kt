package app.feature.common

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.FamilyModel
import converters.FamilyMemberConverters

/**
 * Room's generated side of the FamilyModel DAO. DelegateHolder reads, saves and clears the family
 * plan through these fields.
 */
class PriveRiaDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val converters: FamilyMemberConverters = FamilyMemberConverters

    /** The table holds one family plan: saving a plan with the same id replaces it. */
    @JvmField
    val insertionAdapter: EntityInsertionAdapter<FamilyModel> = object : EntityInsertionAdapter<FamilyModel>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FamilyModel` (`id`,`planType`,`maxCapacity`,`inviteCode`,`members`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FamilyModel) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.planType)
            statement.bindLong(3, entity.maxCapacity.toLong())
            statement.bindString(4, entity.inviteCode)
            val members = converters.fromFamilyMemberList(entity.members)
            if (members == null) statement.bindNull(5) else statement.bindString(5, members)
        }
    }

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM FamilyModel"
    }
}
