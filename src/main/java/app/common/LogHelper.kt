package app.common

import android.util.Log

object LogHelper {
    /** Writes [message] followed by [value] to the debug log under [tag]. */
    fun debug(message: String, value: String?, tag: String) {
        Log.d(tag, message + value)
    }
}
