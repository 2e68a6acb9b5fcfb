package app.database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VersionMigrationTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * The helper opens an unnamed, in-memory database at version 1. Opening it runs onCreate,
     * which executes each schema statement in the given order. onUpgrade does nothing because the
     * version never changes. Reading writableDatabase is what triggers the creation.
     */
    private fun database(vararg schema: String): SupportSQLiteDatabase {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = schema.forEach { db.execSQL(it) }
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val configuration = SupportSQLiteOpenHelper.Configuration
            .builder(ApplicationProvider.getApplicationContext()).name(null).callback(callback).build()
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    /**
     * Maps each column name (table_info index 1) to its notnull flag (index 3), so 0 means
     * nullable and 1 means NOT NULL. An unknown table yields an empty map.
     */
    private fun columns(db: SupportSQLiteDatabase, table: String): Map<String, Int> =
        db.query("PRAGMA table_info($table)").use { cursor ->
            buildMap {
                while (cursor.moveToNext()) put(cursor.getString(1), cursor.getInt(3))
            }
        }

    @Test
    fun rebuiltProductsTableKeepsItsRowsAndLetsProductDetailsBeNull() {
        database(
            "CREATE TABLE ProductsBillingClientModel (storeID TEXT PRIMARY KEY NOT NULL, price TEXT NOT NULL, " +
                "priceByMonth TEXT NOT NULL, currencySymbol TEXT NOT NULL, disccount TEXT NOT NULL, " +
                "precioTachado TEXT NOT NULL, productDetails TEXT NOT NULL, priceDouble REAL NOT NULL, token TEXT NOT NULL)"
        ).use { db ->
            db.execSQL("INSERT INTO ProductsBillingClientModel VALUES ('annual', '59.99', '4.99', '$', '50', '119.99', '{}', 59.99, 't1')")

            // The migration runs on a table holding exactly one row. Afterwards the row's values
            // must survive and productDetails must accept null.
            VersionMigration(8, 9, 8).migrate(db)

            // A notnull flag of 0 means the column is now nullable. If the column were missing,
            // the lookup would give null and the assertion would fail.
            assertEquals(0, columns(db, "ProductsBillingClientModel")["productDetails"])
            db.query("SELECT storeID, priceByMonth, priceDouble, token FROM ProductsBillingClientModel").use {
                assertTrue(it.moveToFirst())
                assertEquals("annual", it.getString(0))
                assertEquals("4.99", it.getString(1))
                assertEquals(59.99, it.getDouble(2), 0.0)
                assertEquals("t1", it.getString(3))
                // A count of exactly 1 shows that the rebuild neither dropped nor duplicated the
                // row.
                assertEquals(1, it.count)
            }
        }
    }

    @Test
    fun versionOutsideTheStepsAddsTheShoppingListImage() {
        database("CREATE TABLE ShoppingListItemModel (id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL)").use { db ->
            VersionMigration(48, 49, -1).migrate(db)

            // Only the column's presence is checked, not its type or nullability.
            assertTrue("imageUrl" in columns(db, "ShoppingListItemModel"))
        }
    }
}
