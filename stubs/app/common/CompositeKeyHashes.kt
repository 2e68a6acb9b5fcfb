// Readable name the decompiled Compose code gives to the changed branch of a hand-emitted layout's
// composite-key-hash write (package app.common): the same step as app.runtime.ComposeNodeSetter.update.
package app.common

import androidx.compose.runtime.Composer
import app.runtime.ComposeNodeSetter

object CompositeKeyHashes {
    /** Remembers [hash] and applies [value] to the current node (ComposeNodeSetter.update). */
    @JvmStatic
    fun <N> update(hash: Int, composer: Composer, value: Int, block: N.(Int) -> Unit) =
        ComposeNodeSetter.update(hash, composer, value, block)
}
