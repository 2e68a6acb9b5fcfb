// Stands in for kotlinx.coroutines' launch as the minifier left it (package coroutines): the static
// launch(scope, context, block, mask) the Java and Kotlin callers use, with the start argument
// dropped (mask bit 1: context not given, use none; bit 2: default start), and a Kotlin form with a
// trailing block. An instance is a launcher bound to one coroutine context.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CoroutineLauncher(val context: CoroutineContext) {
    /** Launches block in scope on this launcher's context. */
    fun launchIn(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    companion object {
        /** scope.launch(context) { block() }; a null context means the scope's own. */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit): Job =
            scope.launch(context ?: EmptyCoroutineContext, block = block)

        /** The compiled form: block is a suspend lambda object taking (scope, continuation). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job {
            val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
            return scope.launch(ctx, block = block as suspend CoroutineScope.() -> Unit)
        }

        /** The compiled form with a Kotlin suspend block (a suspend lambda class taking the scope). */
        @JvmStatic
        @JvmName("launchSuspend")
        fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            launch(scope, context, block as Function2<*, *, *>, mask)
    }
}
