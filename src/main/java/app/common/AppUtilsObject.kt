package app.common

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.sync.DraletoEventLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The helpers of this package as the callers name them (AppUtils.logEvent(...) from Kotlin and
 * Java): the log-then-analytics steps of the event logger, the small bundle builders, the log
 * and text helpers. Where AppUtils.kt has the same helper as a file-level function, the member hands
 * on to it, so each behaviour is written once.
 */
object AppUtils {

    /** Writes prefix and bundle to logcat under tag, then gives the logger's analytics instance. */
    @JvmStatic
    fun logEvent(prefix: String, bundle: Bundle?, tag: String?, logger: DraletoEventLogger): FirebaseAnalytics =
        app.common.logEvent(prefix, bundle, tag, logger)

    /** Appends suffix to the builder, writes it to logcat under tag, then gives the analytics. */
    @JvmStatic
    fun logWithBuilder(builder: StringBuilder, suffix: String?, tag: String?, logger: DraletoEventLogger): FirebaseAnalytics =
        logBuilder(builder, suffix, tag, logger)

    /** A bundle with two boolean entries. */
    @JvmStatic
    fun booleanBundle(key1: String, key2: String, value1: Boolean, value2: Boolean): Bundle =
        app.common.makeBundle(key1, key2, value1, value2)

    /** The same two-flag bundle, under the name the fragment arguments use. */
    @JvmStatic
    fun makeBundle(key1: String, key2: String, value1: Boolean, value2: Boolean): Bundle =
        booleanBundle(key1, key2, value1, value2)

    @JvmStatic
    fun formatBoolean(prefix: String, value: Boolean): String = app.common.formatBoolean(prefix, value)

    @JvmStatic
    fun formatLong(value: Long, prefix: String): String = app.common.formatLong(value, prefix)

    @JvmStatic
    fun logInt(value: Int, prefix: String, tag: String?) = app.common.logInt(value, prefix, tag)

    /** One step of a data class hash: (hash of value + running hash) * prime. */
    @JvmStatic
    fun hashFloat(value: Float, hash: Int, prime: Int): Int = app.common.hashFloat(value, hash, prime)

    /** Appends value and suffix and returns the whole builder text (a data class toString end). */
    @JvmStatic
    fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String = builder.appendFloatChar(value, suffix)

    /** Throws NullPointerException with message when value is 0 (no value given); else returns it. */
    @JvmStatic
    fun checkNotNull(value: Int, message: String?): Int {
        checkArgumentString(value, message)
        return value
    }

    /** The date of time as dd_MM_yyyy, as the daily record ids use it. */
    @JvmStatic
    fun formatDayMonthYear(time: Long): String = app.util.dates.AppUtils.formatDayMonthYear(time)

    /** Observes liveData for as long as owner is alive. */
    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }
}
