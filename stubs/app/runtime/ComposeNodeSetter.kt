// Readable name the decompiled Compose code gives to the node updates of a layout it emits by hand
// (package app.runtime): Updater.set (the measure policy, composition locals and modifier of the
// new node) and the changed branch of the composite-key-hash write. The node type is a type
// parameter, as the library keeps ComposeUiNode internal.
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import composeutil.ComposeShortcuts

object ComposeNodeSetter {

    /** Updater(composer).set(value, block): applies [value] to the current node when it changed. */
    @JvmStatic
    fun <N, T> set(composer: Composer, block: N.(T) -> Unit, value: T) {
        Updater<N>(composer).set(value, block)
    }

    /** The changed branch of the composite-key-hash write: remembers [hash], applies [value]. */
    @JvmStatic
    fun <N> update(hash: Int, composer: Composer, value: Int, block: N.(Int) -> Unit) {
        ComposeShortcuts.applyCompoundHash(hash, composer, value, block)
    }
}
