// Stand-in for the Room utility the minifier left as z7.i_2: J is DBUtil.query (a cursor for the
// query, copied into memory when maybeCopy is set and the query runs outside a transaction).
package z7;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class i_2 {
    private i_2() {
    }

    /** DBUtil.query(db, sqLiteQuery, maybeCopy, null) */
    public static Cursor J(RoomDatabase db, SupportSQLiteQuery sqLiteQuery, boolean maybeCopy) {
        return DBUtil.query(db, sqLiteQuery, maybeCopy, null);
    }
}
