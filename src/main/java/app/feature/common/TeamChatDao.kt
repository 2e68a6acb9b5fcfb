/*
 * Holds the write side of the TeamChatMessageModel table on the database. insertionAdapter stores
 * a message's seven columns, with the sent date turned into a timestamp by converters, and
 * deleteAllStatement removes every message. SharedSQLiteStatement compiles the delete once and
 * reuses it.
 */
package app.feature.common

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessageModel
import converters.Converters

/**
 * Room's generated side of the TeamChatMessageModel DAO, used by DelegateHolder.
 */
class TeamChatDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val converters: Converters = Converters

    /** A message with a uid already stored replaces it. */
    @JvmField
    val insertionAdapter: EntityInsertionAdapter<TeamChatMessageModel> =
        object : EntityInsertionAdapter<TeamChatMessageModel>(database) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `TeamChatMessageModel` (`uid`,`senderUID`,`sentDate`,`url`,`isVertical`,`body`,`type`) VALUES (?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: TeamChatMessageModel) {
                statement.bindString(1, entity.uid)
                statement.bindString(2, entity.senderUID)
                // A sent date the converter maps to null is stored as NULL; every other column is
                // bound as given.
                val date = converters.toTimestamp(entity.sentDate)
                if (date == null) statement.bindNull(3) else statement.bindLong(3, date)
                statement.bindString(4, entity.url)
                // isVertical is stored as 1 or 0, as SQLite has no boolean type.
                statement.bindLong(5, if (entity.isVertical) 1L else 0L)
                statement.bindString(6, entity.body)
                statement.bindLong(7, entity.type.toLong())
            }
        }

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        // No WHERE clause: every stored message is cleared.
        override fun createQuery(): String = "DELETE FROM TeamChatMessageModel"
    }
}
