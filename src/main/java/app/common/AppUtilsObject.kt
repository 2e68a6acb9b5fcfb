package app.common

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.sync.DraletoEventLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The helpers of this package as the callers name them (AppUtils.logEvent(...) from Kotlin and
 * Java): the log-then-analytics steps of the event logger, the small bundle builders, the log
 * and text helpers. They behave like the file-level functions of AppUtils.kt with the same names.
 */
object AppUtils {

    /** Writes prefix and bundle to logcat under tag, then gives the logger's analytics instance. */
    @JvmStatic
    fun logEvent(prefix: String, bundle: Bundle?, tag: String?, logger: DraletoEventLogger): FirebaseAnalytics {
        Log.d(tag, prefix + bundle)
        return logger.firebaseAnalytics
    }

    /** Appends suffix to the builder, writes it to logcat under tag, then gives the analytics. */
    @JvmStatic
    fun logWithBuilder(builder: StringBuilder, suffix: String?, tag: String?, logger: DraletoEventLogger): FirebaseAnalytics {
        builder.append(suffix)
        Log.d(tag, builder.toString())
        return logger.firebaseAnalytics
    }

    /** A bundle with two boolean entries. */
    @JvmStatic
    fun booleanBundle(key1: String, key2: String, value1: Boolean, value2: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(key1, value1)
        bundle.putBoolean(key2, value2)
        return bundle
    }

    /** The same two-flag bundle, under the name the fragment arguments use. */
    @JvmStatic
    fun makeBundle(key1: String, key2: String, value1: Boolean, value2: Boolean): Bundle =
        booleanBundle(key1, key2, value1, value2)

    @JvmStatic
    fun formatBoolean(prefix: String, value: Boolean): String = prefix + value

    @JvmStatic
    fun formatLong(value: Long, prefix: String): String = prefix + value

    @JvmStatic
    fun logInt(value: Int, prefix: String, tag: String?) {
        Log.d(tag, prefix + value)
    }

    /** One step of a data class hash: (hash of value + running hash) * prime. */
    @JvmStatic
    fun hashFloat(value: Float, hash: Int, prime: Int): Int = (value.hashCode() + hash) * prime

    /** Appends value and suffix and returns the whole builder text (a data class toString end). */
    @JvmStatic
    fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /** Throws NullPointerException with message when value is 0 (no value given); else returns it. */
    @JvmStatic
    fun checkNotNull(value: Int, message: String?): Int {
        if (value == 0) throw NullPointerException(message.toString())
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
