package diagnostics

import analytics2.CrashLogger
import android.util.Log

/**
 * Reports a failure the code is about to throw for (a when without a matching branch): the message
 * goes to the log and to the crash reports, so it is kept even where the exception is caught.
 */
object Reporter {

    @JvmStatic
    fun report(message: String?) {
        Log.e("Reporter", message.toString())
        CrashLogger.getInstance().log(message.toString())
    }
}
