// Stand-ins for the state of Compose foundation's clickable node (AbstractClickableNode and its
// ClickableNode, internal to the library) under the names the minifier left (h0.p_2, h0.H_2), for the
// copy of its tap handler in the app's dispatcher: y whether the node is enabled, z its click action.
package h0

/** A clickable node's state. */
open class p_2(
    /** Whether clicks are handled. */
    @JvmField var y: Boolean,
    /** The click action. */
    @JvmField var z: () -> Unit,
)

/** A plain clickable node's state. */
class H_2(enabled: Boolean, onClick: () -> Unit) : p_2(enabled, onClick)
