// Readable name the decompiled code of util/AppUtils.kt gives to kotlinx.coroutines' scope builders:
// coroutineScope is kotlinx.coroutines.coroutineScope.
package coroutines

import kotlinx.coroutines.CoroutineScope

object ScopeBuilders {
    /** kotlinx.coroutines.coroutineScope(block) */
    suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R =
        kotlinx.coroutines.coroutineScope(block)
}
