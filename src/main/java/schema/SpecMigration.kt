package schema

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps of DraletoDatabase that VersionMigration does not cover. Each step brings the
 * file to the table specs of TableSpecs: a missing table is created and a missing column is added
 * (NOT NULL columns with a 0 or '' default for the rows already there). Tables and columns already
 * present are left as they are, so a step can run on a file that is already up to date. `step` is
 * the position of the step in the spec list and only names it in the log.
 */
class SpecMigration(
    startVersion: Int,
    endVersion: Int,
    private val step: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        for (table in TableSpecs.TABLES) {
            val present = HashSet<String>()
            db.query("PRAGMA table_info(`${table.name}`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                while (cursor.moveToNext()) {
                    present.add(cursor.getString(nameIndex))
                }
            }
            if (present.isEmpty()) {
                db.execSQL(table.createSql())
                continue
            }
            for (column in table.columns) {
                if (column.name !in present) {
                    db.execSQL("ALTER TABLE `${table.name}` ADD COLUMN ${column.addDefinition()}")
                }
            }
        }
        Log.d("SpecMigration", "step $step: $startVersion -> $endVersion")
    }
}
