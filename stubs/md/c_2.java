// Stand-in for Compose UI's ColorResources_androidKt as the minifier left it (md.c_2):
// o(composer, id) is colorResource(id), returned as the packed Color value. The minifier merged the
// app's date helpers into the same class: y0(date) is the start of date's day, Y(date, context) the
// short weekday name in the context's language.
package md;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class c_2 {
    private c_2() {
    }

    /** colorResource(id) */
    public static long o(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    /** The start (00:00:00.000, device time zone) of the day date falls on. */
    public static Date y0(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The short weekday name of date ("lun.", "Mon") in the context's language, first letter upper case. */
    public static String Y(Date date, Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String name = new SimpleDateFormat("EEE", locale).format(date);
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
