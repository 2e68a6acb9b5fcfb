// Stand-in for Room's CursorUtil under the name the minifier left (cursorutil.StringResources): the
// column lookups of the generated DAO code hand on to androidx.room.util.CursorUtil.
package cursorutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class StringResources {
    private StringResources() {
    }

    /** The index of column [name], failing with IllegalArgumentException when the cursor lacks it. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The index of column [name], or -1 when the cursor lacks it. */
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
