// Stands in for androidx.room.util.DBUtil.query as the minifier left it; hands on to Room.
package storage;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryRunner {
    private QueryRunner() {}

    /** Runs the query on db; maybeCopy copies a windowed cursor into memory when it fits. */
    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }
}
