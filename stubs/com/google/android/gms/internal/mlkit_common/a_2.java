// Stand-in for the bag of app helpers the minifier merged into an ML Kit internal class
// (com.google.android.gms.internal.mlkit_common.a_2). w(message, tag, flag) is the app's debug log
// of a boolean flag: the message followed by the flag's value, under the tag. o(color, window)
// gives a custom dialog's window a plain background of that color (0: transparent), so only the
// dialog's own layout shows. c() is the start of today (milliseconds); b(date) tells how many days
// date's day lies after today's (negative before today, 0 today); n(field, value, field, value) is
// a Calendar at the current time with the two fields set (a time of today, e.g. HOUR_OF_DAY 9 and
// MINUTE 0). s(preferences, key, value) saves a string under key (null removes the key's value).
// z(user) tells whether the user reads energy in kilojoules (metric preferences' energy
// unit "kj"), so calories are shown and typed as kJ. e(value, composer) is IntStateFactory's
// remembered mutableIntStateOf(value), the outlined step the composables call when their slot is empty.
package com.google.android.gms.internal.mlkit_common;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import java.util.Calendar;
import java.util.Date;

public final class a_2 {
    private a_2() {
    }

    /** Logs message + flag at debug level under tag; a null flag is logged as "null". */
    public static void w(String message, String tag, Boolean flag) {
        Log.d(tag, message + flag);
    }

    /** Sets window's background to the plain color (0: transparent). */
    public static void o(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** The start of today (local time), in milliseconds. */
    public static long c() {
        return startOfDay(new Date()).getTimeInMillis();
    }

    /** Days from the start of today to the start of date's day: negative before today, 0 today. */
    public static int b(Date date) {
        long diff = startOfDay(date).getTimeInMillis() - c();
        return (int) Math.round(diff / 86_400_000.0);
    }

    /** Days from date to today (a calendar's day cell): positive for past days, 0 today. */
    public static int b(java.time.LocalDate date) {
        return (int) java.time.temporal.ChronoUnit.DAYS.between(date, java.time.LocalDate.now());
    }

    /** A Calendar at the current time with field1 set to value1 and field2 to value2. */
    public static Calendar n(int field1, int value1, int field2, int value2) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(field1, value1);
        calendar.set(field2, value2);
        return calendar;
    }

    /**
     * Whether user (the app's User) reads energy in kilojoules: its preferences' metric preferences
     * answer isKj(). False for null, for a user without preferences and for any other object. The
     * members are looked up by name because the stubs are built without the app's classes.
     */
    public static boolean z(Object user) {
        if (user == null) {
            return false;
        }
        try {
            Object preferences = user.getClass().getMethod("getPreferences").invoke(user);
            if (preferences == null) {
                return false;
            }
            Object metric = preferences.getClass().getMethod("getMetricPreferences").invoke(preferences);
            return metric != null && Boolean.TRUE.equals(metric.getClass().getMethod("isKj").invoke(metric));
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** Saves value under key in preferences. */
    public static void s(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * An outlined piece of compiled layout code (util/AppUtils.kt): the end of the current group (a node
     * group when isNode), then Spacer(modifier.height(height)) as the next child.
     */
    public static void r(androidx.compose.runtime.Composer composer, boolean isNode,
            androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer spacerComposer) {
        runtime.ComposerCallsKt.end(composer, isNode);
        androidx.compose.foundation.layout.SpacerKt.Spacer(
                androidx.compose.foundation.layout.c_2.h(modifier, height), spacerComposer, 0);
    }

    /** IntStateFactory.rememberIntState(value, composer) */
    public static androidx.compose.runtime.MutableIntState e(int value, androidx.compose.runtime.Composer composer) {
        return IntStateFactory.rememberIntState(value, composer);
    }
}
