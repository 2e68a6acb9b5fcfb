package logging

import android.util.Log

/**
 * Debug log of the native-library lookup (SharedHelpers.findNativeLibraryEntry): messages are
 * String.format patterns, written to the Android log under [TAG].
 */
open class DebugLogger {
    /** Writes one formatted message through this logger. */
    open fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        const val TAG: String = "DebugLogger"

        /** Formats [format] with [args] (String.format) and writes it to the debug log. */
        @JvmStatic
        fun debug(
            format: String,
            vararg args: Any?,
        ) {
            Log.d(TAG, String.format(java.util.Locale.US, format, *args))
        }
    }
}
