// Compose foundation's lazy-layout prefetch node as the minifier left its names (package prefetch): the node
// that holds a nested lazy layout's prefetch state (foundation's TraversablePrefetchStateNode, internal to the
// library) and that state (LazyLayoutPrefetchState). The progress actions' traversal only collects the states,
// so the state is kept as the object the node holds; the node is a TraversableNode whose prefetchState is read
// by reflection (the node class is internal).
package prefetch

import androidx.compose.ui.node.TraversableNode

/** A nested lazy layout's prefetch state (foundation's LazyLayoutPrefetchState), as collected. */
typealias PrefetchState = Any

/** The traversable node that holds a prefetch state (foundation's TraversablePrefetchStateNode). */
typealias PrefetchStateNode = TraversableNode

/** The node's prefetch state: its prefetchState property, read through the node's getter. */
val TraversableNode.prefetchState: PrefetchState
    get() = prefetchStateOf(this)

/** [node]'s prefetch state (its getPrefetchState getter); a node without one fails. */
fun prefetchStateOf(node: TraversableNode): PrefetchState =
    node.javaClass.getMethod("getPrefetchState").invoke(node)
        ?: throw IllegalStateException("${node.javaClass.name} holds no prefetch state")
