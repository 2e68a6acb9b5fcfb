package app.errors

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure

/**
 * A failure as a line for the log: the kind of failure (its class) and its message when it has
 * one, e.g. "NetworkConnection: timeout".
 */
fun Throwable.getFailureText(): String {
    val kind = if (this is Failure) javaClass.simpleName else javaClass.name
    return message?.let { "$kind: $it" } ?: kind
}
