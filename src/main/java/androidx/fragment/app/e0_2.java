package androidx.fragment.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * App helpers that the minifier merged under this name: today's date and dates relative to it,
 * one-entry bundles, typed reads from loosely typed maps and an int preference write.
 */
public final class e0_2 {

    private e0_2() {
    }

    /** A bundle holding one string entry. */
    public static Bundle h(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Today at 00:00 in the device time zone. */
    public static Date r() {
        return s(0);
    }

    /** The start of the day that lies days after today (before it when negative). */
    public static Date s(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /** The map's value under key as a boolean; a missing or non-boolean value reads false. */
    public static boolean B(String key, Map<String, ?> map) {
        Object value = map.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    /** The map's value under key as a double (Firestore gives Long or Double); missing reads 0. */
    public static double d(String key, Map<String, ?> map) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    /** Stores an int under key; apply() writes it in the background. */
    public static void w(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
