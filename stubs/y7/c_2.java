// Stand-in for a class the minifier merged from several libraries (y7.c_2): Compose's
// StringResources_androidKt, Room's CursorUtil, Hilt's Preconditions and FragmentGetContextFix,
// and DataStore's dataStoreFile. Each member hands on to the library; the composer argument that
// the minifier moved to the front of stringResource goes back to its place.
package y7;

import android.content.Context;
import android.database.Cursor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.datastore.DataStoreFile;
import androidx.room.util.CursorUtil;

import java.io.File;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public final class c_2 {
    private c_2() {
    }

    /** Cursor column index by name, failing when it is missing (CursorUtil.getColumnIndexOrThrow). */
    public static int D(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** stringResource(id) inside a composition. */
    public static String N(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, *formatArgs) inside a composition. */
    public static String M(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** Hilt's Preconditions.checkState. */
    public static void w(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /** Whether Hilt's fragment getContext fix is disabled for this context. */
    public static boolean F(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** The file a DataStore of this name keeps its data in (DataStoreFile.dataStoreFile). */
    public static File x(Context context, String fileName) {
        return DataStoreFile.dataStoreFile(context, fileName);
    }

    /**
     * A composable without arguments called in compiled form (composer, changed flags). Plain
     * stand-in: no caller shows what it draws, so it draws nothing.
     */
    public static void n(Composer composer, int changed) {
    }

    /** A sheet shown while visible, closed through onDismiss (ui.widgets.DismissibleSheet), as DismissCallbackLambda calls it. */
    public static void l(boolean visible, kotlin.jvm.functions.Function0<?> onDismiss, androidx.compose.runtime.Composer composer,
            int changed) {
        ui.widgets.DismissibleSheetKt.dismissibleSheet(visible, (kotlin.jvm.functions.Function0<Object>) onDismiss, composer, changed);
    }
}
