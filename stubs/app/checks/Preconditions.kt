// Compose's precondition helper (package app.checks): throws IllegalStateException with a message.
package app.checks

object Preconditions {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
