// Stands in for androidx.room.RoomSQLiteQuery's acquire as the minifier left it (argument count
// first, then the SQL); it hands on to the real pooled Room query.
package room;

import androidx.room.RoomSQLiteQuery;

public final class RoomSqlQuery {
    private RoomSqlQuery() {}

    /** A pooled query for sql with room for argumentCount bound arguments; release() returns it. */
    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
