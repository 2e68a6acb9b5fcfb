package unnamed

import app.sync.DraletoEventLogger

/** Events without parameters, as the fasting screens log them through the app's logger. */
object AnalyticsEvents {
    @JvmStatic
    fun logEvent(logger: DraletoEventLogger, name: String) {
        logger.logEvent(null, name)
    }
}
