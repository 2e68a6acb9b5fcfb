// Compose modifier-node roles ClickActionRunner kinds 1 and 13 run (package app.nodes): a node that
// keeps the outline of its shape, and the scroll state of a lazy list.
package app.nodes

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

/** Keeps [outline], built from [shape] for the current size. */
interface OutlineNode {
    var outline: Outline?
    val shape: Shape
}

/** The lazy list's scroll state (LazyListState). */
typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState

/** A modifier node that reads composition locals (CompositionLocalConsumerModifierNode). */
typealias ConsumerNode = androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A modifier node that may be attached to a layout (Modifier.Node, its isAttached). */
typealias AttachableNode = androidx.compose.ui.Modifier.Node
