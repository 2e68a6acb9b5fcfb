// Compose ui's traversable modifier node under the name the minifier left (G1.G0_2), as the copy of a
// node traversal in app.analytics.flags.SwitchLambda (kind 24) receives it.
package G1

/** androidx.compose.ui.node.TraversableNode */
typealias G0_2 = androidx.compose.ui.node.TraversableNode
