package app.compose.util

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs the statements one after another, in the order given, as separate execSQL calls; the
 * migrations use it for the steps that change several tables or columns.
 */
fun SupportSQLiteDatabase.execAll(vararg statements: String) {
    for (statement in statements) {
        execSQL(statement)
    }
}
