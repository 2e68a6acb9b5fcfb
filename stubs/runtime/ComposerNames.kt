// Readable names the decompiled Compose code (app/navigation/UiHelpers.kt) gives to Compose runtime
// types and Composer members (package runtime): each type is the real runtime type and each member
// hands on to the real member of androidx.compose.runtime.Composer.
@file:Suppress("UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** androidx.compose.runtime.Composer, as the composable functions receive it. */
typealias ComposerApi = Composer

/** androidx.compose.runtime.ComposerImpl, seen through its public interface Composer. */
typealias ComposerEngine = Composer

/** The compiled end(isNode): endNode() closes a node group, endReplaceGroup() any other group. */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Composer.compositeKeyHashCode */
val Composer.compoundKeyHash: Long get() = compositeKeyHashCode

/**
 * The block a restart scope runs again on recomposition; setting it is ScopeUpdateScope.updateScope.
 * The scope keeps the block to itself, so it cannot be read back.
 */
var ScopeUpdateScope.updateBlock: Function2<*, *, *>
    get() = throw UnsupportedOperationException("the recompose block of a scope is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)
