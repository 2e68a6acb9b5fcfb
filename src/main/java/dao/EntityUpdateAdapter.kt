package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The update adapter of an app model table (Room's EntityDeletionOrUpdateAdapter): every column is
 * set from the entity's row values and the row is found by its primary key. f is handle.
 */
class EntityUpdateAdapter(
    database: RoomDatabase,
    private val table: String,
    private val columns: List<String>,
    private val primaryKey: String,
    private val rowValues: (Any?) -> List<Any?>
) : EntityDeletionOrUpdateAdapter<Any?>(database) {

    override fun createQuery(): String =
        "UPDATE OR ABORT `$table` SET " + columns.joinToString(",") { "`$it` = ?" } + " WHERE `$primaryKey` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val values = rowValues(entity)
        EntityInsertAdapter.bindValues(statement, values, 1)
        EntityInsertAdapter.bindValues(statement, listOf(values[columns.indexOf(primaryKey)]), values.size + 1)
    }

    /** handle(entity): the number of rows updated. */
    fun f(entity: Any?): Int = handle(entity)
}
