// Stand-in for the Room statics the minifier left as w5.f_2: a is CoroutinesRoom.createFlow, the Flow
// that runs callable again each time one of tableNames changes. Hands on to Room.
package w5;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class f_2 {
    private f_2() {
    }

    /** CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable) */
    public static <R> Flow<R> a(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<R> callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable);
    }
}
