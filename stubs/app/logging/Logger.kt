// Crashlytics' internal Logger in the shape the minifier left it (app.logging.Logger, members
// instance/debug/warn): hands each message on to the Crashlytics logger.
package app.logging

class Logger private constructor(private val logger: com.google.firebase.crashlytics.internal.Logger) {
    fun debug(message: String) = logger.d(message)

    fun warn(message: String, error: Throwable?) = logger.w(message, error)

    companion object {
        @JvmStatic
        val instance: Logger by lazy { Logger(com.google.firebase.crashlytics.internal.Logger.getLogger()) }
    }
}
