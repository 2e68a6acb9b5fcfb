// Stand-in for Room's cursor helpers (androidx.room.util.CursorUtil, a Kotlin file facade that
// Kotlin code can't name) under the name the code calls them by: hands on to the real CursorUtil.
package cursors;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class CursorHelper {
    private CursorHelper() {
    }

    /** The index of the column, throwing IllegalArgumentException when the cursor has none by that name. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
