package F7

/**
 * Helpers the minifier merged into one class (F7.f_2); h0 is Kotlin's stackTraceToString, as the
 * SDK code copied into DispatchCallback logs a failed request with it.
 */
object f_2 {
    @JvmStatic
    fun h0(throwable: Throwable): String = throwable.stackTraceToString()
}
