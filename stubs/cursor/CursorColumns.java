// Stands in for androidx.room.util.CursorUtil.getColumnIndexOrThrow as the minifier left it.
package cursor;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class CursorColumns {
    private CursorColumns() {}

    /** The index of column name in c; throws IllegalArgumentException when the column is absent. */
    public static int indexOrThrow(Cursor c, String name) {
        return CursorUtil.getColumnIndexOrThrow(c, name);
    }
}
