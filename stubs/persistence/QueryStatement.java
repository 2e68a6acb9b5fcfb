// Stand-in for Room's RoomSQLiteQuery.acquire (androidx.room.RoomSQLiteQuery) with its arguments in
// the order the code passes them (argument count first): hands on to the real pooled query, which
// the caller binds, runs through DBUtil.query and releases.
package persistence;

import androidx.room.RoomSQLiteQuery;

public final class QueryStatement {
    private QueryStatement() {
    }

    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
