package migrations

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import schema.TableSpecs

/**
 * The open-helper delegate of DraletoDatabase (schema version 49, built with DraletoDatabase_Impl): creates, drops and checks the
 * tables listed in TableSpecs, and hands the opened file to the database.
 */
class SchemaCallback(private val database: RoomDatabase) : RoomOpenHelper.Delegate(49) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        for (table in TableSpecs.TABLES) {
            db.execSQL(table.createSql())
        }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TableSpecs.TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `${table.name}`")
        }
    }

    /**
     * The builder registers no RoomDatabase.Callback, so creation needs nothing past
     * createAllTables.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        // No callbacks to notify.
    }

    /**
     * Does what Room's generated onOpen does: keeps the opened file on the database and starts the
     * invalidation tracker on it, so observed queries are refreshed after writes. Both members are
     * protected in RoomDatabase, which this class does not extend, so they are reached by
     * reflection.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        val field = RoomDatabase::class.java.getDeclaredField("mDatabase")
        field.isAccessible = true
        field.set(database, db)
        val init = RoomDatabase::class.java.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase::class.java)
        init.isAccessible = true
        init.invoke(database, db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    /**
     * Each listed table must exist with every listed column, with the listed NOT NULL and primary
     * key; the first mismatch is reported.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for (table in TableSpecs.TABLES) {
            val existing = TableInfo.read(db, table.name)
            for (column in table.columns) {
                val found = existing.columns[column.name]
                if (found == null || found.notNull != column.notNull ||
                    (column.name == table.primaryKey) != (found.primaryKeyPosition > 0)
                ) {
                    return RoomOpenHelper.ValidationResult(
                        false,
                        "${table.name}(${column.name}).\n Expected:\n${column.definition()}\n Found:\n$found"
                    )
                }
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
