// Compose UI's focus target node (FocusTargetNode, internal in the library) under the name the
// minifier left (m1.t_2), for app.observers.DispatchAction kind 14: j1(node) is its requestFocus(),
// handed on to the public FocusTargetModifierNode.requestFocus().
package m1

import androidx.compose.ui.focus.FocusTargetModifierNode

object t_2 {
    /** node.requestFocus() */
    @JvmStatic
    fun j1(node: FocusTargetModifierNode): Boolean = node.requestFocus()
}
