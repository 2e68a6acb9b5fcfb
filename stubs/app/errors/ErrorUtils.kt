// Readable name the decompiled Compose code gives to the foundation library's error helper
// (throwIllegalStateException, package app.errors): it throws IllegalStateException with the message.
package app.errors

object ErrorUtils {
    /** Throws IllegalStateException(message), as Kotlin's error(message) does. */
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = error(message)
}
