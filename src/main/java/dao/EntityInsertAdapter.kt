package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Preference
import androidx.work.impl.model.WorkTag
import java.util.Date

/**
 * The insert adapter the minifier merged for several tables (Room's EntityInsertionAdapter): built with
 * a kind for WorkManager's own tables (3 the Preference table, 8 WorkTag), or with an insert statement
 * and the function that gives an entity's column values in the statement's order (the app's model
 * tables, see app.user.repository.ModelRows). i is insert.
 */
class EntityInsertAdapter private constructor(
    database: RoomDatabase,
    private val query: String,
    private val rowValues: (Any?) -> List<Any?>
) : EntityInsertionAdapter<Any?>(database) {

    constructor(database: RoomDatabase, kind: Int) : this(database, workQuery(kind), ::workValues)

    override fun createQuery(): String = query

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        bindValues(statement, rowValues(entity), 1)
    }

    /** insert(entity) */
    fun i(entity: Any?) = insert(entity)

    /** insert(entities), in one statement each, as SaveEntriesAction calls it */
    fun g(entities: Iterable<Any?>) = insert(entities)

    companion object {
        private fun workQuery(kind: Int): String = when (kind) {
            8 -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
            else -> "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"
        }

        private fun workValues(entity: Any?): List<Any?> = when (entity) {
            is Preference -> listOf(entity.key, entity.value)
            is WorkTag -> listOf(entity.tag, entity.workSpecId)
            else -> throw IllegalArgumentException("Not a WorkManager row: $entity")
        }

        /** An INSERT OR REPLACE adapter for table, its columns listed in row order. */
        @JvmStatic
        fun forTable(
            database: RoomDatabase,
            table: String,
            columns: List<String>,
            rowValues: (Any?) -> List<Any?>
        ): EntityInsertAdapter = EntityInsertAdapter(
            database,
            "INSERT OR REPLACE INTO `$table` (" + columns.joinToString(",") { "`$it`" } + ") VALUES (" +
                columns.joinToString(",") { "?" } + ")",
            rowValues
        )

        /**
         * Binds values from index start on: null as NULL, text as text, booleans as 1 or 0, whole
         * numbers and dates (epoch milliseconds) as integers, other numbers as reals.
         */
        @JvmStatic
        fun bindValues(statement: SupportSQLiteStatement, values: List<Any?>, start: Int) {
            values.forEachIndexed { offset, value ->
                val index = start + offset
                when (value) {
                    null -> statement.bindNull(index)
                    is String -> statement.bindString(index, value)
                    is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
                    is Int -> statement.bindLong(index, value.toLong())
                    is Long -> statement.bindLong(index, value)
                    is Short -> statement.bindLong(index, value.toLong())
                    is Byte -> statement.bindLong(index, value.toLong())
                    is Double -> statement.bindDouble(index, value)
                    is Float -> statement.bindDouble(index, value.toDouble())
                    is Date -> statement.bindLong(index, value.time)
                    is ByteArray -> statement.bindBlob(index, value)
                    else -> statement.bindString(index, value.toString())
                }
            }
        }
    }
}
