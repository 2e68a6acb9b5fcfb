// Compose UI's LayoutNode and its parts in the shape the minifier left them (package app.node): a
// node's children, its lookahead root, its measure passes (flagged for update when the node must be
// measured again) and its modifier chain; NodeCoordinator's shared graphics-layer scope.
package app.node

import app.collections.ItemVector
import app.collections.VectorList
import app.graphics.LayerScope

class UiNode {
    private val children = ItemVector()
    var lookaheadRoot: UiNode? = null
    val layoutState = LayoutState()
    val chain = NodeChain()
    private var attached = false

    fun childList(): Any = VectorList(children)

    fun addChild(child: UiNode) = children.add(child)

    fun isAttached(): Boolean = attached

    fun attach() {
        attached = true
    }

    /** The measure state of a node: whether a measure is pending, and its two passes. */
    class LayoutState {
        var measurePending = false
        val measurePass = Pass()
        var lookaheadPass: Pass? = null
    }

    /** One measure pass: flagged when it must run again. */
    class Pass {
        var needsUpdate = false
    }

    /** The modifier nodes of a layout node; head is the first. */
    class NodeChain {
        var head: Any? = null
    }

    companion object {
        /** Asks for a lookahead measure of [node] (flags both passes; [force] also when one is pending). */
        @JvmStatic
        fun scheduleLookaheadMeasure(node: UiNode, force: Boolean, mask: Int) {
            if (force || !node.layoutState.measurePending) {
                node.layoutState.measurePending = true
                node.layoutState.lookaheadPass?.needsUpdate = true
                node.layoutState.measurePass.needsUpdate = true
            }
        }

        /** Asks for a measure of [node] (flags its measure pass). */
        @JvmStatic
        fun scheduleMeasure(node: UiNode, force: Boolean, mask: Int) {
            if (force || !node.layoutState.measurePending) {
                node.layoutState.measurePending = true
                node.layoutState.measurePass.needsUpdate = true
            }
        }
    }
}

object NodeCoordinator {
    /** The scope a graphics-layer block writes its shape, size and the like into. */
    @JvmField val graphicsScope = LayerScope()
}
