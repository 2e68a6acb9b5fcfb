// Readable name the decompiled code gives to small outlined steps it shares (package app.common):
// the default shared preferences, a string resource read in compiled Compose code, a Calendar's
// time and a logged number. Each hands on to the framework or the library.
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Calendar;
import java.util.Date;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** PreferenceManager.getDefaultSharedPreferences(context) (y7.StringResources). */
    public static SharedPreferences getSharedPreferences(Context context) {
        return y7.StringResources.getSharedPreferences(context);
    }

    /** stringResource(id) in compiled Compose code. */
    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** calendar.getTime(); message is the null-check text the compiler wrote beside it. */
    public static Date getCalendarDate(Calendar calendar, String message) {
        Date time = calendar.getTime();
        if (time == null) {
            throw new NullPointerException(message);
        }
        return time;
    }

    /** Log.d(tag, prefix + value). */
    public static void logInt(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }
}
