// Compose foundation's TextFieldDecoratorModifierNode under the name the minifier left (I0.x0_2), and
// the members the decompiled copies of its code read (app.app.observers.DispatchCollector kind 11,
// app.observers.DispatchAction kind 14), each handing on to the node's own (private) fields, read by
// reflection: L0 its autofillHighlightOn state, B its focusable node; and of that FocusableNode, q
// whether it is attached and y its focus target.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package I0

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusTargetModifierNode

/** androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode */
typealias x0_2 = TextFieldDecoratorModifierNode

private fun privateField(type: Class<*>, name: String, owner: Any): Any? =
    type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

/** TextFieldDecoratorModifierNode.autofillHighlightOn (its state: the autofill highlight is drawn). */
@Suppress("UNCHECKED_CAST")
val TextFieldDecoratorModifierNode.L0: MutableState<Boolean>
    get() = privateField(TextFieldDecoratorModifierNode::class.java, "autofillHighlightOn\$delegate", this)
        as MutableState<Boolean>

/** TextFieldDecoratorModifierNode.focusableNode */
val TextFieldDecoratorModifierNode.B: FocusableNode
    get() = privateField(TextFieldDecoratorModifierNode::class.java, "focusableNode", this) as FocusableNode

/** Modifier.Node.isAttached */
val FocusableNode.q: Boolean get() = isAttached

/** FocusableNode.focusTargetNode */
val FocusableNode.y: FocusTargetModifierNode
    get() = privateField(FocusableNode::class.java, "focusTargetNode", this) as FocusTargetModifierNode
