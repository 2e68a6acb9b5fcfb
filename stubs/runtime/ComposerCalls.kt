// Composer members as the decompiled Compose code of util/AppUtils.kt calls them (package runtime): the
// compiled ComposerImpl.end(isNode), the restart scope's block and shouldExecute with its arguments in the
// compiled order, each handing on to the real member of androidx.compose.runtime.Composer.
package runtime

import androidx.compose.runtime.Composer

/** ComposerImpl.end(isNode): closes the current node group (endNode) or other group (endReplaceGroup). */
fun Composer.end(isNode: Boolean) = endGroup(isNode)

/**
 * The block a restart scope runs again on recomposition, as the compiled code sets it; setting it is
 * ScopeUpdateScope.updateScope. The scope keeps the block to itself, so it cannot be read back.
 */
var androidx.compose.runtime.ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the recompose block of a scope is write-only")
    @Suppress("UNCHECKED_CAST")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** Composer.shouldExecute(parametersChanged, flags) with the arguments in the compiled order. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
