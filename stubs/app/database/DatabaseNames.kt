// sqlite-framework's FrameworkSQLiteOpenHelper parts in the shape the minifier left them (package
// app.database): the factory's settings, the callback that creates and upgrades the schema, the open
// helper and the holder of the opened database.
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Creates and upgrades the schema of one database version. */
abstract class DatabaseCallback(val version: Int) {
    abstract fun onCreate(db: SQLiteDatabase)

    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)

    open fun onOpen(db: SQLiteDatabase) {}
}

/** Holds the database once it is open. */
class DatabaseHolder {
    var database: SQLiteDatabase? = null
}

class DatabaseHelper(
    context: Context,
    name: String?,
    private val holder: DatabaseHolder,
    private val callback: DatabaseCallback,
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) {
        holder.database = db
        callback.onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        holder.database = db
        callback.onUpgrade(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        holder.database = db
        callback.onOpen(db)
    }
}

class DatabaseFactory(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val useNoBackupDirectory: Boolean,
    val writeAheadLoggingEnabled: Boolean,
)
