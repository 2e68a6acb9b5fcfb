package errors

/**
 * Turns the value a failure callback receives into the throwable to rethrow: a throwable is
 * rethrown as it is, anything else (a message, an error code) becomes an IllegalStateException
 * carrying its text.
 */
object ErrorFactory {

    @JvmStatic
    fun forValue(value: Any?): Throwable =
        value as? Throwable ?: IllegalStateException(value?.toString() ?: "Unknown error")
}
