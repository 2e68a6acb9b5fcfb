// ComposerImpl.end(isNode) under the name the decompiled paywall screens call it
// (endReplaceableGroup(false)): with isNode false it closes the replaceable group, as the real
// endReplaceableGroup() does.
package runtime

import androidx.compose.runtime.Composer

/** ComposerImpl.end(isNode) */
fun Composer.endReplaceableGroup(isNode: Boolean) = end(isNode)
