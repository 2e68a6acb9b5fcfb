// The order Compose's DepthSortedSet keeps layout nodes in (package G1, a name the minified code
// left; androidx.compose.ui.node's DepthComparator is private to the library): shallower nodes
// first, nodes of equal depth by their hash codes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package G1

import androidx.compose.ui.node.LayoutNode

object NodeOrder {
    @JvmField
    val comparator: Comparator<Any?> = Comparator { a, b ->
        val first = a as LayoutNode
        val second = b as LayoutNode
        val depthDiff = first.depth.compareTo(second.depth)
        if (depthDiff != 0) depthDiff else first.hashCode().compareTo(second.hashCode())
    }
}
