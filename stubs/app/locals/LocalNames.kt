// Compose UI's ModifierLocalManager in the shape the minifier left it (package app.locals): the
// modifier nodes that provided (inserted) or stopped providing (removed) a modifier local since the
// last pass, with their keys; the nodes that read a changed local are refreshed.
package app.locals

import app.collections.ItemVector
import app.node.CompatNode

/** A modifier local's key. */
class LocalKey(val name: String)

class LocalManager {
    var invalidated = false
    val insertedNodes = ItemVector()
    val insertedKeys = ItemVector()
    val removedNodes = ItemVector()
    val removedKeys = ItemVector()

    /** Every node that reads modifier locals, by the node providing them. */
    val readers = HashMap<Any, MutableList<CompatNode>>()

    companion object {
        /** Adds to [into] the readers below [node] that read [key]; [node] itself when it reads it. */
        @JvmStatic
        fun collectDependents(node: Any, key: LocalKey, into: MutableSet<CompatNode>) {
            if (node is CompatNode && key in node.readKeys) {
                into.add(node)
            }
        }
    }
}
