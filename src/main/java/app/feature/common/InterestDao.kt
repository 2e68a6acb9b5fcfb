package app.feature.common

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.InterestModel

/**
 * Room's generated side of the InterestModel DAO; ProxyHandler runs its queries on the database
 * and inserts through the adapter.
 */
class InterestDao(@JvmField val database: RoomDatabase) {
    /** An interest with a uid already stored replaces it. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<InterestModel> = object : EntityInsertionAdapter<InterestModel>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `InterestModel` (`uid`,`name`,`orderNumber`,`status`,`score`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: InterestModel) {
            statement.bindString(1, entity.uid)
            statement.bindString(2, entity.name)
            statement.bindLong(3, entity.orderNumber.toLong())
            statement.bindLong(4, entity.status.toLong())
            statement.bindLong(5, entity.score.toLong())
        }
    }
}
