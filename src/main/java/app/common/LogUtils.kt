package app.common

import android.os.Bundle
import android.util.Log
import app.sync.DraletoEventLogger

/** Analytics events logged on the way (the multiple-days sheet's add). */
object LogUtils {
    /** Writes [message] and [value] to the log under [tag] (the saved suggestions' store answers). */
    fun log(message: String, value: Any?, tag: String) {
        Log.d(tag, "$message $value")
    }

    /** Writes [message] and [bundle] to the log under [tag]; the answer sends the event through [logger]. */
    fun logEvent(message: String, bundle: Bundle, tag: String, logger: DraletoEventLogger): EventSender {
        Log.d(tag, "$message $bundle")
        return EventSender(logger)
    }

    class EventSender(private val logger: DraletoEventLogger) {
        /** Reports the event [name] with [bundle] to analytics. */
        fun sendEvent(bundle: Bundle, name: String) = logger.logEvent(bundle, name)
    }
}
