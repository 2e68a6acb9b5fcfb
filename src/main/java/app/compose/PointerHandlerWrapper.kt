/*
 * Wraps a suspend block as a PointerInputEventHandler, so calling the handler runs the block on
 * the given PointerInputScope.
 */
package app.compose

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a suspend function to [PointerInputEventHandler]. */
class PointerHandlerWrapper(@JvmField val function: suspend PointerInputScope.() -> Unit) :
    PointerInputEventHandler, FunctionAdapter {
    override suspend fun PointerInputScope.invoke() = function(this)
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both come from the wrapped function, so two wrappers around the
        // same function compare equal.
        if (other is PointerInputEventHandler && other is FunctionAdapter) return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }
    override fun getFunctionDelegate(): Function<*> { return function }
    override fun hashCode(): Int { return getFunctionDelegate().hashCode() }
}
