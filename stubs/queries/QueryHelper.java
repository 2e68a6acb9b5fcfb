// Stand-in for Room's query helper (androidx.room.util.DBUtil, a Kotlin file facade that Kotlin code
// can't name) under the name the code calls it by: hands on to the real DBUtil.query.
package queries;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryHelper {
    private QueryHelper() {
    }

    /** Runs the query on the database; maybeCopy copies a windowed cursor into memory first. */
    @SuppressWarnings("deprecation")
    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy, null);
    }
}
