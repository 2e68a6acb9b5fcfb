// Stand-in for Compose UI's ColorResources_androidKt as the minifier left it (md.c_2):
// o(composer, id) is colorResource(id), returned as the packed Color value. The minifier merged the
// app's date helpers into the same class: y0(date) is the start of date's day, Y(date, context) the
// short weekday name in the context's language, F0/L0 LocalDate to Date and back (device time zone),
// h(days, date) date moved by days (app.util.dates.AppUtils). d0 and g0 are Volley's NetworkUtility steps (a 304 answered
// from the cache entry; reading a body through the byte pool).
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

    /**
     * Volley's NetworkUtility.getNotModifiedNetworkResponse: a 304 answered from the request's cache
     * entry (its body; the response's headers, then the entry's headers the response didn't repeat).
     */
    public static S6.g_2 d0(S6.l request, java.util.List<S6.e_2> responseHeaders) {
        S6.b_2 entry = request.getCacheEntry();
        if (entry == null) {
            return new S6.g_2(304, null, true, responseHeaders);
        }
        java.util.List<S6.e_2> combined = new java.util.ArrayList<>(responseHeaders);
        java.util.Set<String> names = new java.util.TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (S6.e_2 header : responseHeaders) {
            names.add(header.a);
        }
        if (entry.h != null) {
            for (S6.e_2 header : entry.h) {
                if (!names.contains(header.a)) {
                    combined.add(header);
                }
            }
        }
        return new S6.g_2(304, entry.a, true, combined);
    }

    /** Volley's NetworkUtility.inputStreamToBytes: the whole body, read through a pooled buffer. */
    public static byte[] g0(java.io.InputStream in, int contentLength, T6.a_2 pool) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(Math.max(contentLength, 256));
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            try {
                in.close();
            } catch (java.io.IOException e) {
                S6.u_2.b("Error occurred when closing InputStream");
            }
            pool.returnBuf(buffer);
        }
    }

    /** The start of date's day in the device's time zone, as a Date. */
    public static Date F0(java.time.LocalDate date) {
        return Date.from(date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
    }

    /** date's day in the device's time zone (app.util.dates.AppUtils.toLocalDateSystem). */
    public static java.time.LocalDate L0(Date date) {
        return app.util.dates.AppUtils.toLocalDateSystem(date);
    }

    /** date moved by days calendar days (app.util.dates.AppUtils.addDays). */
    public static Date h(int days, Date date) {
        return app.util.dates.AppUtils.addDays(days, date);
    }
}
