package logging

import android.util.Log

/** Logs [prefix] followed by [value] at debug level under [tag] (as app.common.logInt does). */
fun logInt(value: Int, prefix: String, tag: String?) {
    Log.d(tag, prefix + value)
}

/** The same log line with the value as receiver, as the pager callbacks write it. */
@JvmName("logIntValue")
fun Int.logInt(prefix: String, tag: String?) {
    Log.d(tag, prefix + this)
}
