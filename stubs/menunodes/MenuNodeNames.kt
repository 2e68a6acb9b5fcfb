// Compose foundation's text context menu nodes under the names the decompiled menu code
// (app.observers.ActionDispatcher kinds 9-11) gives them (package menunodes). The copied code is of an
// older foundation, whose data node kept its builder as `collector`; in the foundation in use
// (1.10.5) that node is AddTextContextMenuDataComponentsNode and the member is its builder.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package menunodes

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode
import androidx.compose.ui.node.DelegatableNode

/** androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode */
typealias MenuDataNode = AddTextContextMenuDataComponentsNode

/** The node's builder: adds its items to the menu being collected. */
val AddTextContextMenuDataComponentsNode.collector: (TextContextMenuBuilderScope) -> Unit
    get() = builder

/**
 * The node whose ancestors are walked when the menu's data is collected (the traversal starts from
 * a DelegatableNode); ActionDispatcher's wrapping constructor is handed one and keeps nothing of it.
 */
typealias MenuTraverser = DelegatableNode
