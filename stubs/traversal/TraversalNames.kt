// Compose UI's traversable-node names as the minifier left them (package traversal): the node a traversal
// visits and the action its visitor answers (TraversableNode.Companion.TraverseDescendantsAction). Each is the
// public library type.
package traversal

import androidx.compose.ui.node.TraversableNode

/** A node a descendants traversal visits. */
typealias LazyLayoutNode = TraversableNode

/** What a traversal visitor answers: continue, skip the subtree, or cancel. */
typealias TraversalResult = TraversableNode.Companion.TraverseDescendantsAction
