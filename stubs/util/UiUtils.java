// Readable names the decompiled Compose content of app/ui/compose2/ComposeContentLambda.kt gives to two
// helpers (package util): colorResource(id) as a packed Color, and the start of the day a date falls on
// (time of day dropped, device time zone). Each hands on to md.c_2.
package util;

import java.util.Date;

import androidx.compose.runtime.Composer;

public final class UiUtils {
    private UiUtils() {
    }

    /** colorResource(id), packed */
    public static long colorResource(Composer composer, int id) {
        return md.c_2.o(composer, id);
    }

    /** The start (00:00:00.000) of the day date falls on. */
    public static Date truncateTime(Date date) {
        return md.c_2.y0(date);
    }
}
