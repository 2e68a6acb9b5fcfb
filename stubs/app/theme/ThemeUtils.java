// Readable name the decompiled Compose code (app/calendar/week/MealComposablesKt.kt) gives to Compose
// UI's colorResource and to the month and weekday names it shows (package app.theme): colorResource
// is called in compiled form with the composer and returns the packed Color value.
package app.theme;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** colorResource(id), packed. */
    public static long colorResource(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    private static Locale localeOf(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale != null ? locale : Locale.getDefault();
    }

    /** The name of month (Calendar.JANUARY = 0 ...) in the context's language. */
    public static String monthName(int month, Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        return new SimpleDateFormat("MMMM", localeOf(context)).format(calendar.getTime());
    }

    /** The name of dayOfWeek (Calendar.SUNDAY = 1 ...) in the context's language. */
    public static String dayName(int dayOfWeek, Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return new SimpleDateFormat("EEEE", localeOf(context)).format(calendar.getTime());
    }
}
